/* Stand-in for the Pangle SDK (not the real SDK): the assets of a native ad: its texts, an icon
 * from the platform's resources, an image media view and the ad logo view. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public final class PAGNativeAdData {
    public enum PAGNativeMediaType {
        PAGNativeMediaTypeImage,
        PAGNativeMediaTypeVideo
    }

    private final ImageView mediaView;
    private final ImageView adLogoView;

    PAGNativeAdData(Context context) {
        mediaView = new ImageView(context);
        mediaView.setImageDrawable(new ColorDrawable(Color.GRAY));
        adLogoView = new ImageView(context);
        adLogoView.setImageDrawable(new ColorDrawable(Color.BLACK));
    }

    public String getTitle() {
        return "Stand-in title";
    }

    public String getDescription() {
        return "Stand-in description";
    }

    public String getButtonText() {
        return "Install";
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem("android.resource://android/drawable/sym_def_app_icon");
    }

    public PAGNativeMediaType getMediaType() {
        return PAGNativeMediaType.PAGNativeMediaTypeImage;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdLogoView() {
        return adLogoView;
    }
}
