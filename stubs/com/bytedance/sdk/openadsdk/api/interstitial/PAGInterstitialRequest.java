/* Stand-in for the Pangle SDK (not the real SDK): the request of an interstitial. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public final class PAGInterstitialRequest {
}
