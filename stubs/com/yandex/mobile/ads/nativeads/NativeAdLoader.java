/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): loads native ads. Every load is filled
 * on the main looper with an ad of the requested block. */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        // Never fails here; the real loader may call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new NativeAd(configuration.adUnitId));
            }
        });
    }
}
