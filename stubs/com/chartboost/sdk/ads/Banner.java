/* Stand-in for the Chartboost SDK (not the real SDK): the banner, a real android View. cache fills
 * at once and reports the new ad id on the main looper; show reports requested to show, shown and
 * impression at once; the cached ad stays until clearCache. A click on the view, once shown, is a
 * click on the ad; detach stops all reports. */
package com.chartboost.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowEvent;

import java.util.UUID;

public class Banner extends View implements Ad {
    public enum BannerSize {
        STANDARD,
        MEDIUM,
        LEADERBOARD
    }

    private volatile BannerCallback callback;
    private volatile String cachedAdId;
    private boolean shown;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback,
            Mediation mediation) {
        super(context);
        this.callback = callback;
        setOnClickListener(view -> {
            BannerCallback listener = this.callback;
            if (shown && listener != null) {
                listener.onAdClicked(new ClickEvent(), null);
            }
        });
    }

    @Override
    public boolean isCached() {
        return cachedAdId != null;
    }

    @Override
    public void cache() {
        String adId = UUID.randomUUID().toString();
        cachedAdId = adId;
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerCallback listener = callback;
            if (listener != null) {
                listener.onAdLoaded(new CacheEvent(adId), null);
            }
        });
    }

    @Override
    public void show() {
        String adId = cachedAdId;
        BannerCallback listener = callback;
        if (adId == null || listener == null) {
            return;
        }
        shown = true;
        listener.onAdRequestedToShow(new ShowEvent());
        listener.onAdShown(new ShowEvent(), null);
        listener.onImpressionRecorded(new ImpressionEvent(adId));
    }

    @Override
    public void clearCache() {
        cachedAdId = null;
        shown = false;
    }

    public void detach() {
        callback = null;
        shown = false;
    }
}
