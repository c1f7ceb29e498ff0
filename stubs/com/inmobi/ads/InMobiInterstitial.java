/* Stand-in for the InMobi SDK (not the real SDK): the interstitial and rewarded ad. Its loads fill
 * through its PreloadManager; a show of the loaded ad reports, on the main looper, displayed, the
 * unlocked reward where the placement is a rewarded one (an odd placement id), and dismissed. */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
    private final long placementId;
    private InterstitialAdEventListener listener;
    private AdMetaInfo ready;

    private final PreloadManager preloadManager = new PreloadManager(
            info -> listener.onAdFetchSuccessful(this, info),
            info -> {
                ready = info;
                listener.onAdLoadSucceeded(this, info);
            });

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    public void load() {
        preloadManager.load();
    }

    public boolean isReady() {
        return ready != null;
    }

    /**
     * Nothing is put on screen in this stub, unlike InMobi, which opens the ad full screen; only
     * the callbacks are posted.
     */
    public void show() {
        AdMetaInfo info = ready;
        if (info == null) {
            return;
        }
        ready = null;
        PreloadManager.post(() -> {
            listener.onAdDisplayed(this, info);
            if (placementId % 2 == 1) {
                listener.onRewardsUnlocked(this, new HashMap<>());
            }
            listener.onAdDismissed(this);
        });
    }
}
