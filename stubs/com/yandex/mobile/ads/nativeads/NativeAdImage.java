/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): an image of a native ad. */
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

public class NativeAdImage {
    private final Bitmap bitmap;

    NativeAdImage(int width, int height) {
        // Blank here, not the ad's picture.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
