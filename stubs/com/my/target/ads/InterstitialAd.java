/* Stand-in for the myTarget SDK (not the real SDK): the interstitial ad. A show reports display,
 * video completed and dismiss to its listener. */
package com.my.target.ads;

import android.content.Context;

public final class InterstitialAd extends FullscreenAd<InterstitialAd.InterstitialAdListener> {
    /** Told what happens to an interstitial ad. The stand-in never calls onNoAd or onClick. */
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onClick(InterstitialAd ad);
    }

    public InterstitialAd(int slotId, Context context) {
        super(slotId, context);
    }

    @Override
    void onLoaded(InterstitialAdListener listener) {
        listener.onLoad(this);
    }

    @Override
    void onShown(InterstitialAdListener listener) {
        listener.onDisplay(this);
        listener.onVideoCompleted(this);
        listener.onDismiss(this);
    }
}
