/* Stand-in for the Pangle SDK (not the real SDK): what every ad of a fill holds. Its media extra
 * carries the fill's price (1.5 USD) and tag id; a load is filled on the main looper; the views it
 * tracks report the ad shown once attached to a window and clicked when clicked. The auction result
 * goes to no ad server. */
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public abstract class PAGBaseAd implements PangleAd, PAGClientBidding {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    protected PAGBaseAd() {
        mediaExtraInfo.put("price", 1.5);
        mediaExtraInfo.put("tag_id", UUID.randomUUID().toString());
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winner) {
    }

    protected static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The context of the started SDK, which the ad's views are built on. */
    protected static Context context() {
        return PAGSdk.context;
    }

    /** Fills a load: the listener gets the ad, made on the main looper. */
    protected static <T> void fill(PAGLoadListener<T> listener, Supplier<T> ad) {
        // Every load is filled and onError is never called, while the SDK reports a failed or
        // empty load there.
        post(() -> listener.onAdLoaded(ad.get()));
    }

    /** Reports the ad shown when {@code container} is attached, and clicked through {@code clickViews}. */
    protected static void track(View container, List<View> clickViews, Supplier<? extends PAGAdInteractionListener> listener) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                PAGAdInteractionListener current = listener.get();
                if (current != null) current.onAdShowed();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(clicked -> {
                PAGAdInteractionListener current = listener.get();
                if (current != null) current.onAdClicked();
            });
        }
    }
}
