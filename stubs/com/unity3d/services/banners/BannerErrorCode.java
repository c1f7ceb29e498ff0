/* Stand-in for the Unity Ads SDK (not the real SDK): the kind of a banner load failure. */
package com.unity3d.services.banners;

public enum BannerErrorCode {
    /**
     * Unity Ads also has UNKNOWN, NATIVE_ERROR and WEBVIEW_ERROR.
     */
    NO_FILL
}
