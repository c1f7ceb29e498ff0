/* Stand-in for the InMobi SDK (not the real SDK): the SDK entry. Initialization with an account id
 * always completes on the main looper and makes the bid token of this run, which getToken hands out
 * from then on (null before). */
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public final class InMobiSdk {
    private static volatile String token;

    private InMobiSdk() {
    }

    public static String getVersion() {
        return "10.7.4";
    }

    /**
     * The account id is ignored and success is always reported, unlike InMobi, which passes an
     * Error when initialization fails.
     */
    public static void init(Context context, String accountId, SdkInitializationListener listener) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }

    public static String getToken(Map<String, String> extras, String keywords) {
        return token;
    }
}
