/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the view that holds a native ad's
 * asset views. setNativeAd, once the asset views are set, makes a click on any of them a click on
 * the ad; attached to a window, the view makes the ad's impression. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    /**
     * These are plain public fields here; the real view takes its asset views through setters such
     * as setHeadlineView.
     */
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public View advertiserView;
    public View storeView;
    public View priceView;
    public View starRatingView;
    public View imageView;
    public MediaView mediaView;
    public AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        View[] assets = {headlineView, bodyView, callToActionView, iconView, advertiserView,
                storeView, priceView, starRatingView, imageView, mediaView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(view -> ad.performClick());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            nativeAd.recordImpression();
        }
    }
}
