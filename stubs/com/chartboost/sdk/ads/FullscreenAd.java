/* Stand-in for the Chartboost SDK (not the real SDK): what the interstitial and rewarded ads share.
 * cache fills at once and reports the new ad id on the main looper; show uses the cached ad up and
 * reports, on the main looper, requested to show, shown, impression, the reward hook and dismiss. */
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowEvent;

import java.util.UUID;

abstract class FullscreenAd implements Ad {
    private final DismissibleAdCallback callback;
    private volatile String cachedAdId;

    FullscreenAd(DismissibleAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCached() {
        return cachedAdId != null;
    }

    @Override
    public void cache() {
        String adId = UUID.randomUUID().toString();
        cachedAdId = adId;
        post(() -> callback.onAdLoaded(new CacheEvent(adId), null));
    }

    @Override
    public void show() {
        String adId = cachedAdId;
        if (adId == null) {
            return;
        }
        cachedAdId = null;
        post(() -> {
            callback.onAdRequestedToShow(new ShowEvent());
            callback.onAdShown(new ShowEvent(), null);
            callback.onImpressionRecorded(new ImpressionEvent(adId));
            onCompleted();
            callback.onAdDismiss(new DismissEvent());
        });
    }

    @Override
    public void clearCache() {
        cachedAdId = null;
    }

    /** Runs between the impression and the dismiss of a show. */
    void onCompleted() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
