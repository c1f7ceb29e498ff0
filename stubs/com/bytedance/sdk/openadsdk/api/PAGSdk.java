/* Stand-in for the Pangle SDK (not the real SDK): the SDK entry point. init keeps the application
 * context, which the ads build their views on, and always succeeds on the main looper. */
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    static volatile Context context;

    private PAGSdk() {
    }

    /**
     * The config is ignored and fail is never called.
     */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.context = context.getApplicationContext();
        PAGBaseAd.post(callback::success);
    }

    public static String getSDKVersion() {
        return "5.7.0.2";
    }
}
