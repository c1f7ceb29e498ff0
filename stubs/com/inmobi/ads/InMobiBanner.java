/* Stand-in for the InMobi SDK (not the real SDK): the banner, a real android View. Its loads fill
 * through its PreloadManager; once an ad is loaded, a click on the view is a click on the ad. */
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType {
        ANIMATION_OFF
    }

    private BannerAdEventListener listener;
    private boolean loaded;

    private final PreloadManager preloadManager = new PreloadManager(
            info -> listener.onAdFetchSuccessful(this, info),
            info -> {
                loaded = true;
                listener.onAdLoadSucceeded(this, info);
            });

    public InMobiBanner(Context context, long placementId) {
        super(context);
        setOnClickListener(view -> {
            if (loaded && listener != null) {
                listener.onAdClicked(this, new HashMap<>());
            }
        });
    }

    public void setExtras(Map<String, String> extras) {
    }

    /**
     * This is ignored in this stub, so the banner never refreshes on its own, unlike InMobi, which
     * refreshes banners automatically unless this is set to false.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    public void load() {
        preloadManager.load();
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
