/* Stand-in for the Unity Ads SDK (not the real SDK): its entry point. Initialization completes
 * for a game id of digits and fails for any other, every load is filled, and a show plays to the end: it reports start and then completion with
 * COMPLETED. Every listener is called on the main looper. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    /** Why initialization failed. */
    public enum UnityAdsInitializationError {
        /**
         * Unity Ads also reports INTERNAL_ERROR and AD_BLOCKER_DETECTED.
         */
        INVALID_ARGUMENT
    }

    /** Why a load failed. The stand-in fills every load, so it never reports one. */
    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    /** Why a show failed. The stand-in plays every show, so it never reports one. */
    public enum UnityAdsShowError {
        NOT_READY,
        INTERNAL_ERROR,
        TIMEOUT
    }

    /** How a show ended. */
    public enum UnityAdsShowCompletionState {
        /**
         * Unity Ads also has SKIPPED, for a show the user skipped.
         */
        COMPLETED
    }

    private UnityAds() {
    }

    public static String getVersion() {
        return "4.9.2";
    }

    public static void initialize(Context context, String gameId,
            IUnityAdsInitializationListener listener) {
        if (gameId.matches("[0-9]+")) post(listener::onInitializationComplete);
        else post(() -> listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT,
                "Invalid game id: " + gameId));
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
