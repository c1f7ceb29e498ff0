/* Stand-in for the Vungle SDK (not the real SDK): told when the SDK has started. */
package com.vungle.warren;

public interface InitCallback {
    /**
     * Vungle's callback also has onError and onAutoCacheAdAvailable.
     */
    void onSuccess();
}
