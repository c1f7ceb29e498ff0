/* Stand-in for the InMobi SDK (not the real SDK): the two steps of a banner or interstitial load.
 * preload fetches an ad and reports its meta info; load readies the fetched ad (or a new one when
 * none was fetched) and reports it loaded. Both report on the main looper. */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class PreloadManager {
    private final Consumer<AdMetaInfo> onFetched;
    private final Consumer<AdMetaInfo> onLoaded;
    private AdMetaInfo fetched;

    PreloadManager(Consumer<AdMetaInfo> onFetched, Consumer<AdMetaInfo> onLoaded) {
        this.onFetched = onFetched;
        this.onLoaded = onLoaded;
    }

    /**
     * This stub never fails, unlike InMobi, which reports onAdFetchFailed when no ad is fetched.
     */
    public void preload() {
        AdMetaInfo info = new AdMetaInfo();
        fetched = info;
        post(() -> onFetched.accept(info));
    }

    public void load() {
        AdMetaInfo info = fetched != null ? fetched : new AdMetaInfo();
        fetched = null;
        post(() -> onLoaded.accept(info));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
