/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the video of a native ad. The
 * stand-in's ads have none. */
package com.yandex.mobile.ads.nativeads;

public class NativeAdMedia {
    private final float aspectRatio;

    NativeAdMedia(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
