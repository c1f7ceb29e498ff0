/* Stand-in for the Google Mobile Ads SDK (not the real SDK): why a load failed; the codes are the
 * ERROR_CODE_ constants of AdRequest. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
