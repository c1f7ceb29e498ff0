/* Stand-in for the Pangle SDK (not the real SDK): a banner, whose view is a real android View of
 * the requested size. Once attached it reports shown, its clicks are clicks on the ad, and destroy
 * stops all reports. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import java.util.Collections;

public final class PAGBannerAd extends PAGBaseAd {
    private final View bannerView;
    private volatile PAGBannerAdInteractionListener listener;

    private PAGBannerAd(PAGBannerSize size) {
        bannerView = new View(context());
        float density = bannerView.getResources().getDisplayMetrics().density;
        bannerView.setMinimumWidth(Math.round(size.width * density));
        bannerView.setMinimumHeight(Math.round(size.height * density));
        track(bannerView, Collections.singletonList(bannerView), () -> listener);
    }

    /**
     * The slot id is ignored and the view draws no creative.
     */
    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        fill(listener, () -> new PAGBannerAd(request.size));
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
