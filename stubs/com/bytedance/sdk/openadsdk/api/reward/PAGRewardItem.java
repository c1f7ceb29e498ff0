/* Stand-in for the Pangle SDK (not the real SDK): the reward that the user earned. */
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
}
