/* Stand-in for the myTarget SDK (not the real SDK): an image of a native ad, its address and size
 * and the bitmap drawn for it. */
package com.my.target.nativeads.banners;

import android.graphics.Bitmap;

/**
 * Blank bitmap here; myTarget's is the downloaded image, null until loaded.
 */
public final class AdImage {
    private final String url;
    private final Bitmap bitmap;

    AdImage(String url, int width, int height) {
        this.url = url;
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** The bitmap of the image. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
