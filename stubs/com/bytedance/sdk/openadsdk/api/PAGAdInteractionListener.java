/* Stand-in for the Pangle SDK (not the real SDK): the listener of a shown ad. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
