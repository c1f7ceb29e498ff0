/* Stand-in for the AdColony SDK (not the real SDK): the reward of a completed interstitial. */
package com.adcolony.sdk;

public final class AdColonyReward {
    /**
     * Holds no data, unlike the SDK's reward.
     */
    AdColonyReward() {
    }
}
