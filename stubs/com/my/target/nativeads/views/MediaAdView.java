/* Stand-in for the myTarget SDK (not the real SDK): the media view of a native ad, which shows the
 * ad's image once the ad is registered with it. */
package com.my.target.nativeads.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaAdView extends FrameLayout {
    private float mediaAspectRatio;

    public MediaAdView(Context context) {
        super(context);
    }

    /** Width over height of the media; 0 until an image is shown. */
    public float getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public void setImage(Bitmap bitmap) {
        removeAllViews();
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(bitmap);
        addView(view);
        mediaAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
    }
}
