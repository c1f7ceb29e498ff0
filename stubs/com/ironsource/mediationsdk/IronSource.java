/* Stand-in for the IronSource SDK (not the real SDK): the SDK entry point, for LevelPlay and
 * demand-only ads. Initialization completes and every load is filled, on the main looper. A show
 * of a ready ad reports, on the main looper, opened, the impression data of a LevelPlay ad to the
 * impression listeners, shown for an interstitial, the reward with its placement for a rewarded
 * video, and closed. The listeners that are set are the ones called when a callback is due. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class IronSource {
    private static final Set<ImpressionDataListener> impressionListeners = new CopyOnWriteArraySet<>();
    private static final Set<String> readyInterstitials = ConcurrentHashMap.newKeySet();
    private static final Set<String> readyRewardedVideos = ConcurrentHashMap.newKeySet();
    private static final Map<String, ISDemandOnlyBannerLayout> demandOnlyBanners = new ConcurrentHashMap<>();
    private static volatile LevelPlayInterstitialListener interstitialListener;
    private static volatile LevelPlayRewardedVideoManualListener rewardedVideoListener;
    private static volatile ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    private static volatile ISDemandOnlyRewardedVideoListener demandOnlyRewardedVideoListener;
    private static volatile AdInfo interstitial;
    private static volatile AdInfo rewardedVideo;

    private IronSource() {
    }

    public static String getVersion() {
        return "7.9.0";
    }

    /**
     * The app key is ignored in this stub and initialization always completes, while IronSource
     * uses the key to start the SDK for that app.
     */
    public static void init(Context context, String appKey, InitializationListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    static void reportImpression(AdInfo ad) {
        ImpressionData data = new ImpressionData(ad);
        for (ImpressionDataListener listener : impressionListeners) {
            listener.onImpressionSuccess(data);
        }
    }

    /**
     * The size is ignored in this stub, unlike IronSource, which lays the banner out at the given
     * size.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /**
     * Every load fills in this stub, unlike IronSource, which reports a load failure when no ad is
     * available.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        AdInfo ad = new AdInfo("banner");
        post(() -> banner.onLoaded(ad));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        AdInfo ad = new AdInfo("interstitial");
        post(() -> {
            interstitial = ad;
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onAdReady(ad);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitial != null;
    }

    /**
     * Nothing is put on screen over the activity in this stub, unlike IronSource, which opens the
     * ad; only the callbacks are posted.
     */
    public static void showInterstitial(Activity activity) {
        AdInfo ad = interstitial;
        interstitial = null;
        LevelPlayInterstitialListener listener = interstitialListener;
        if (ad == null || listener == null) {
            return;
        }
        post(() -> {
            listener.onAdOpened(ad);
            reportImpression(ad);
            listener.onAdShowSucceeded(ad);
            listener.onAdClosed(ad);
        });
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        AdInfo ad = new AdInfo("rewardedVideo");
        post(() -> {
            rewardedVideo = ad;
            LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
            if (listener != null) {
                listener.onAdReady(ad);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideo != null;
    }

    /**
     * As with the interstitial, nothing is shown on screen here; only the opened, rewarded and
     * closed callbacks are posted.
     */
    public static void showRewardedVideo(Activity activity) {
        AdInfo ad = rewardedVideo;
        rewardedVideo = null;
        LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
        if (ad == null || listener == null) {
            return;
        }
        post(() -> {
            listener.onAdOpened(ad);
            reportImpression(ad);
            listener.onAdRewarded(new Placement(), ad);
            listener.onAdClosed(ad);
        });
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        post(() -> {
            readyInterstitials.add(instanceId);
            ISDemandOnlyInterstitialListener listener = demandOnlyInterstitialListener;
            if (listener != null) {
                listener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        ISDemandOnlyInterstitialListener listener = demandOnlyInterstitialListener;
        if (!readyInterstitials.remove(instanceId) || listener == null) {
            return;
        }
        post(() -> {
            listener.onInterstitialAdOpened(instanceId);
            listener.onInterstitialAdClosed(instanceId);
        });
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedVideoListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        post(() -> {
            readyRewardedVideos.add(instanceId);
            ISDemandOnlyRewardedVideoListener listener = demandOnlyRewardedVideoListener;
            if (listener != null) {
                listener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        ISDemandOnlyRewardedVideoListener listener = demandOnlyRewardedVideoListener;
        if (!readyRewardedVideos.remove(instanceId) || listener == null) {
            return;
        }
        post(() -> {
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout banner,
            String instanceId) {
        demandOnlyBanners.put(instanceId, banner);
        post(() -> banner.onLoaded(instanceId));
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout banner = demandOnlyBanners.remove(instanceId);
        if (banner != null) {
            banner.destroy();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
