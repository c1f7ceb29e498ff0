/* Stand-in for the Tapjoy SDK (not the real SDK): the SDK entry. connect always completes: the
 * listener is told on the main looper, and from then on the SDK counts as connected. */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();
    private static volatile boolean connected;
    private static volatile boolean debugEnabled;
    private static volatile Activity activity;

    private Tapjoy() {
    }

    public static String getVersion() {
        return "13.1.2";
    }

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, String> flags,
                               TJConnectListener listener) {
        // The context, SDK key and flags are ignored here; Tapjoy connects with them and can call
        // onConnectFailure.
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onConnectSuccess();
        });
    }

    /** A new placement of the given name, reporting to the listener. */
    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
