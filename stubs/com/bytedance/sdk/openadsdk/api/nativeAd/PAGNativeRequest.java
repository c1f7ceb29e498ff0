/* Stand-in for the Pangle SDK (not the real SDK): the request of a native ad. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

public final class PAGNativeRequest {
}
