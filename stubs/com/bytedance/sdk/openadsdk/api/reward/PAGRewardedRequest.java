/* Stand-in for the Pangle SDK (not the real SDK): the request of a rewarded ad. */
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardedRequest {
}
