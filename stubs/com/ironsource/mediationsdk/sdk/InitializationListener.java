/* Stand-in for the IronSource SDK (not the real SDK): hears that initialization is complete. */
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
