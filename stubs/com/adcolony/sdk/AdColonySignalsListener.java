/* Stand-in for the AdColony SDK (not the real SDK): the listener of the collected bid signals. */
package com.adcolony.sdk;

public abstract class AdColonySignalsListener {
    public abstract void onSuccess(String signals);

    public void onFailure() {
    }
}
