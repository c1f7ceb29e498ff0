/* Stand-in for the AdColony SDK (not the real SDK): the listener of an interstitial request and of
 * its show. */
package com.adcolony.sdk;

public abstract class k_2 {
    public abstract void onRequestFilled(j_2 ad);

    public void onRequestNotFilled(o_2 zone) {
    }

    public void onOpened(j_2 ad) {
    }

    public void onExpiring(j_2 ad) {
    }

    public void onLeftApplication(j_2 ad) {
    }

    public void onClosed(j_2 ad) {
    }

    public void onClicked(j_2 ad) {
    }
}
