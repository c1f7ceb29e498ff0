/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the SDK entry point. Initialization
 * always completes on the main looper. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    /**
     * Fixed here; the real SDK reports its own version.
     */
    public static String getLibraryVersion() {
        return "5.10.0";
    }
}
