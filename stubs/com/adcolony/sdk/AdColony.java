/* Stand-in for the AdColony SDK (not the real SDK): its entry point, the class that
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

public final class AdColony {
    private static volatile Context context;
    private static volatile String appId = "";
    private static final Map<String, AdColonyZone> zones = new ConcurrentHashMap<>();
    static volatile AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Starts the SDK for the app and its zones; false without an app id. */
    public static boolean configure(Context context, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        AdColony.context = context.getApplicationContext();
        for (String zoneId : zoneIds) {
            zones.put(zoneId, new AdColonyZone(zoneId, 0, true, true));
        }
        AdColony.appId = appId;
        return true;
    }

    /** The SDK version, empty until the SDK is configured. */
    public static String getSDKVersion() {
        return appId.isEmpty() ? "" : "4.8.0";
    }

    /** The configured zone of the id, or null. */
    public static AdColonyZone getZone(String zoneId) {
        return zones.get(zoneId);
    }

    /** Requests a banner view of the zone. */
    public static void requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        // Always filled on the main looper, with the options ignored, whereas the AdColony SDK
        // fetches an ad over the network and can report that the request was not filled.
        post(() -> listener.onRequestFilled(new AdColonyAdView(context, zoneId, size, listener)));
    }

    /** Requests an interstitial of the zone. */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        post(() -> listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener)));
    }

    /** Sets the listener of the rewards of shown interstitials. */
    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    /** Collects the bid signals: the app and its zones, or a failure before configure. */
    public static void collectSignals(AdColonySignalsListener listener) {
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
