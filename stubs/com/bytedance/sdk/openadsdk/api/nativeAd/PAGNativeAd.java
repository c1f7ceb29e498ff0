/* Stand-in for the Pangle SDK (not the real SDK): a native ad with its assets. The container that
 * registers for interaction reports shown once attached, and its click and creative views report
 * clicks. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import java.util.ArrayList;
import java.util.List;

public final class PAGNativeAd extends PAGBaseAd {
    private final PAGNativeAdData nativeAdData = new PAGNativeAdData(context());

    /**
     * The slot id and request are ignored here.
     */
    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        fill(listener, PAGNativeAd::new);
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    /**
     * The dislike view is ignored here.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        track(container, views, () -> listener);
    }
}
