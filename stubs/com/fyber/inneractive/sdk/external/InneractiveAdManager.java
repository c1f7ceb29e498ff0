/* Stand-in for the Inneractive SDK (not the real SDK): the SDK entry. Its initialization always
 * completes: the listener is told on the main looper. */
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InneractiveAdManager {
    /** Told when initialize has completed. */
    public interface OnInitializedListener {
        void onSdkInitialized();
    }

    private InneractiveAdManager() {
    }

    public static String getVersion() {
        return "8.2.4";
    }

    /**
     * The app id is ignored here.
     */
    public static void initialize(Context context, String appId, OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSdkInitialized);
    }
}
