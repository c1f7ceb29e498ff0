/* Stand-in for the Chartboost SDK (not the real SDK): an interstitial ad at a location. */
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public class Interstitial extends FullscreenAd {
    /**
     * Location and mediation are ignored here.
     */
    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        super(callback);
    }
}
