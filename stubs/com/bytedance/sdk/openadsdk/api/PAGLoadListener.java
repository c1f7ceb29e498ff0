/* Stand-in for the Pangle SDK (not the real SDK): the listener of one ad load. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
