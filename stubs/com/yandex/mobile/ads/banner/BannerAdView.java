/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the banner view. It is an empty
 * android View; a load is filled on the main looper, the impression is reported when the loaded
 * view is attached to a window, a click on the view is a click on the banner, and destroy drops
 * the listener. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;

public class BannerAdView extends View {
    private BannerAdEventListener listener;
    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public BannerAdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (loaded && listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Every load succeeds here, with no request sent; the real SDK fetches an ad and may instead
     * call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onImpression(new ImpressionData());
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
