/* Stand-in for the Pangle SDK (not the real SDK): a loaded ad that is told how its price fared in
 * the mediation's auction. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}
