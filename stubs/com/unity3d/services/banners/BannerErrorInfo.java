/* Stand-in for the Unity Ads SDK (not the real SDK): why a banner failed to load. The stand-in
 * fills every banner, so it never makes one. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    private final BannerErrorCode errorCode;
    private final String errorMessage;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public BannerErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
