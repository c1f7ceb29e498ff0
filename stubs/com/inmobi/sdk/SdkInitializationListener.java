/* Stand-in for the InMobi SDK (not the real SDK): told when the SDK's initialization is over. */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** [error] is null when the SDK started. */
    void onInitializationComplete(Error error);
}
