/* Stand-in for the AppLovin SDK (not the real SDK): loads ads, reached through
 * AppLovinSdk.getAdService. Every load is filled: the listener gets a new ad on the main looper. */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        deliverAd(listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        deliverAd(listener);
    }

    /**
     * Size and zone id are ignored and failedToReceiveAd is never called.
     */
    private void deliverAd(AppLovinAdLoadListener listener) {
        AppLovinAd ad = new AppLovinAd();
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(ad));
    }
}
