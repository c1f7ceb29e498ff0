/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): a rewarded ad. A load is filled on
 * the main looper; a show of the loaded ad reports shown, the impression with its data, the reward
 * and dismissed, on the main looper. */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;

public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdEventListener listener;
    private String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails and ignores the request, unlike the SDK, which can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        RewardedAdEventListener listener = this.listener;
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        // Fires all events at once, unlike the SDK, where they follow the user.
        handler.post(() -> {
            listener.onAdShown();
            listener.onImpression(new ImpressionData());
            listener.onRewarded(new Reward());
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
