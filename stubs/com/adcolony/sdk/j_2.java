/* Stand-in for the AdColony SDK (not the real SDK): a filled interstitial of a zone. It shows once:
 * on the main looper it reports opened, the reward where its zone offers one and a reward listener
 * is set, then closed; after that, or once destroyed, it is expired. */
package com.adcolony.sdk;

public final class j_2 {
    private final String zoneId;
    private volatile k_2 listener;
    private volatile boolean expired;

    j_2(String zoneId, k_2 listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String B() {
        return zoneId;
    }

    public boolean E() {
        return expired;
    }

    /** Shows the interstitial; false when it is expired. */
    public boolean R() {
        k_2 current = listener;
        if (expired || current == null) {
            return false;
        }
        expired = true;
        a_2.post(() -> {
            current.onOpened(this);
            o_2 zone = a_2.A(zoneId);
            m rewards = a_2.rewardListener;
            if (zone != null && zone.o() && rewards != null) {
                rewards.onReward(new l_2());
            }
            current.onClosed(this);
        });
        return true;
    }

    /** Destroys the interstitial. */
    public boolean u() {
        listener = null;
        expired = true;
        return true;
    }
}
