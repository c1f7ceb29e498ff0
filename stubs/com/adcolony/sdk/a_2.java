/* Stand-in for the AdColony SDK (not the real SDK): its entry point, under the obfuscated name that
 * the adapters import. configure with an app id starts the SDK at once with its zones, each valid
 * and offering a reward; every view or interstitial request is filled on the main looper, and the
 * bid signals are collected from the configuration. */
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    private static volatile Context context;
    private static volatile String appId = "";
    private static final Map<String, o_2> zones = new ConcurrentHashMap<>();
    static volatile m rewardListener;

    private a_2() {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Starts the SDK for the app and its zones; false without an app id. */
    public static boolean configure(Context context, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        a_2.context = context.getApplicationContext();
        for (String zoneId : zoneIds) {
            zones.put(zoneId, new o_2(zoneId, 0, true, true));
        }
        a_2.appId = appId;
        return true;
    }

    /** The SDK version, empty until the SDK is configured. */
    public static String z() {
        return appId.isEmpty() ? "" : "4.8.0";
    }

    /** The configured zone of the id, or null. */
    public static o_2 A(String zoneId) {
        return zones.get(zoneId);
    }

    /** Requests a banner view of the zone. */
    public static void D(String zoneId, e listener, c_2 size, b_2 options) {
        post(() -> listener.onRequestFilled(new d_2(context, zoneId, size, listener)));
    }

    /** Requests an interstitial of the zone. */
    public static void F(String zoneId, k_2 listener, b_2 options) {
        post(() -> listener.onRequestFilled(new j_2(zoneId, listener)));
    }

    /** Sets the listener of the rewards of shown interstitials. */
    public static void H(m listener) {
        rewardListener = listener;
    }

    /** Collects the bid signals: the app and its zones, or a failure before configure. */
    public static void r(n listener) {
        String app = appId;
        post(() -> {
            if (app.isEmpty()) {
                listener.onFailure();
            } else {
                JSONObject signals = new JSONObject();
                try {
                    signals.put("app_id", app).put("zones", new JSONArray(zones.keySet()));
                } catch (org.json.JSONException ignored) {
                }
                listener.onSuccess(signals.toString());
            }
        });
    }
}
