/* Stand-in for the Chartboost SDK (not the real SDK): a rewarded ad at a location. A show earns the
 * reward after the impression, before the dismiss. */
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;

public class Rewarded extends FullscreenAd {
    private final RewardedCallback callback;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        super(callback);
        this.callback = callback;
    }

    @Override
    void onCompleted() {
        callback.onRewardEarned(new RewardEvent());
    }
}
