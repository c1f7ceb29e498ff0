/* Stand-in for the AdColony SDK (not the real SDK): the listener of a banner view request. */
package com.adcolony.sdk;

public abstract class e {
    public abstract void onRequestFilled(d_2 view);

    public void onRequestNotFilled(o_2 zone) {
    }

    public void onClicked(d_2 view) {
    }
}
