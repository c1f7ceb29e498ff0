/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the SDK entry point. Initialization
 * always completes: the listener is told on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static String getVersion() {
        return "22.6.0";
    }
}
