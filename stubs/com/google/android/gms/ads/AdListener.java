/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the events of a banner or native ad
 * load; each does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
