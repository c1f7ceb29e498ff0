/* Stand-in for the Pangle SDK (not the real SDK): a rewarded ad. A show reports shown, the earned
 * reward and then dismissed on the main looper. */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public final class PAGRewardedAd extends PAGBaseAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        fill(listener, PAGRewardedAd::new);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing in the activity; it only reports the events.
     */
    public void show(Activity activity) {
        PAGRewardedAdInteractionListener listener = this.listener;
        post(() -> {
            listener.onAdShowed();
            listener.onUserEarnedReward(new PAGRewardItem());
            listener.onAdDismissed();
        });
    }
}
