/* Stand-in for the Chartboost SDK (not the real SDK): the SDK entry point. A start with an app id
 * and signature always completes: the callback gets no error on the main looper. */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.StartCallback;

public final class Chartboost {
    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature,
            StartCallback callback) {
        // Ignores the credentials and never reports a StartError, unlike the real start.
        new Handler(Looper.getMainLooper()).post(() -> callback.onStartCompleted(null));
    }

    public static String getSDKVersion() {
        return "9.7.0";
    }
}
