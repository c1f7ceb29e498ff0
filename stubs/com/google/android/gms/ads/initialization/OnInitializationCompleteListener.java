/* Stand-in for the Google Mobile Ads SDK (not the real SDK): told when MobileAds.initialize has
 * completed. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * The real listener receives an InitializationStatus, while this one takes no argument.
     */
    void onInitializationComplete();
}
