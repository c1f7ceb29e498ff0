/* Stand-in for the myTarget SDK (not the real SDK): the rewarded ad. A show reports display, the
 * reward and dismiss to its listener. */
package com.my.target.ads;

import android.content.Context;

public final class RewardedAd extends FullscreenAd<RewardedAd.RewardedAdListener> {
    /** Told what happens to a rewarded ad. The stand-in never calls onNoAd or onClick. */
    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        void onNoAd(String reason, RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);

        void onClick(RewardedAd ad);
    }

    public RewardedAd(int slotId, Context context) {
        super(slotId, context);
    }

    @Override
    void onLoaded(RewardedAdListener listener) {
        listener.onLoad(this);
    }

    @Override
    void onShown(RewardedAdListener listener) {
        listener.onDisplay(this);
        listener.onReward(new Reward(), this);
        listener.onDismiss(this);
    }
}
