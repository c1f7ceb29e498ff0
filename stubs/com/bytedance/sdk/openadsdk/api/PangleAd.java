/* Stand-in for the Pangle SDK (not the real SDK): a loaded ad and the extra data of its fill. */
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public interface PangleAd {
    Map<String, Object> getMediaExtraInfo();
}
