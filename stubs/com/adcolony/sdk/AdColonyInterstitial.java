/* Stand-in for the AdColony SDK (not the real SDK): a filled interstitial of a zone. It shows once:
 * on the main looper it reports opened, the reward where its zone offers one and a reward listener
 * is set, then closed; after that, or once destroyed, it is expired. */
package com.adcolony.sdk;

public final class AdColonyInterstitial {
    private final String zoneId;
    private volatile AdColonyInterstitialListener listener;
    private volatile boolean expired;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Shows the interstitial; false when it is expired. */
    public boolean show() {
        AdColonyInterstitialListener current = listener;
        if (expired || current == null) {
            return false;
        }
        expired = true;
        // Unlike the SDK, the stub never reports onExpiring, onClicked or onLeftApplication, and
        // the reward it hands over carries no name or amount.
        AdColony.post(() -> {
            current.onOpened(this);
            AdColonyZone zone = AdColony.getZone(zoneId);
            AdColonyRewardListener rewards = AdColony.rewardListener;
            if (zone != null && zone.isRewarded() && rewards != null) {
                rewards.onReward(new AdColonyReward());
            }
            current.onClosed(this);
        });
        return true;
    }

    /** Destroys the interstitial. */
    public boolean destroy() {
        listener = null;
        expired = true;
        return true;
    }
}
