/* Stand-in for the Pangle SDK (not the real SDK): an interstitial. A show reports shown and then
 * dismissed on the main looper. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public final class PAGInterstitialAd extends PAGBaseAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        fill(listener, PAGInterstitialAd::new);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored: nothing appears on screen and no click is ever reported.
     */
    public void show(Activity activity) {
        PAGInterstitialAdInteractionListener listener = this.listener;
        post(() -> {
            listener.onAdShowed();
            listener.onAdDismissed();
        });
    }
}
