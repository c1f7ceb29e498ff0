/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): an interstitial ad. A load is filled
 * on the main looper; a show of the loaded ad reports shown, the impression with its data and
 * dismissed, on the main looper. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdEventListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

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
        InterstitialAdEventListener listener = this.listener;
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        // Shown, impression and dismissed are reported together here; the real SDK calls
        // onAdDismissed only when the user closes the ad.
        handler.post(() -> {
            listener.onAdShown();
            listener.onImpression(new ImpressionData());
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
