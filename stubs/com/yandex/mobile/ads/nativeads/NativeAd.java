/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): a loaded native ad. Bound into its
 * views, its media view shows the ad's image, a click on any of them is a click on the ad, and the
 * impression is reported when the ad view is attached to a window. */
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;

import com.yandex.mobile.ads.common.ImpressionData;

public class NativeAd {
    private final NativeAdAssets adAssets;
    private NativeAdEventListener listener;

    NativeAd(String adUnitId) {
        adAssets = new NativeAdAssets(adUnitId);
    }

    public NativeAdAssets getAdAssets() {
        return adAssets;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        // Only the media view gets content here; the real SDK also fills the bound text and image
        // views with the ad's assets.
        for (View view : binder.assetViews) {
            if (view instanceof MediaView) {
                ImageView image = new ImageView(view.getContext());
                image.setImageBitmap(adAssets.getImage().getBitmap());
                ((MediaView) view).addView(image);
            }
            view.setOnClickListener(clicked -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        binder.nativeAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (listener != null) {
                    listener.onImpression(new ImpressionData());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
