/* Stand-in for the Vungle SDK (not the real SDK): the SDK entry point. Init completes on the main
 * looper and sets up the SDK's request body builder over an in-memory store that holds the device
 * and privacy cookies. Every load is filled on the main looper and its placement is recorded in the
 * store; a play reports start, view, the reward where the placement's id names "reward", and end.
 * It knows no placement config, so its list of valid placements is empty. A bid token is the request
 * body that RequestBodyBuilder encodes. */
package com.vungle.warren;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.vungle.warren.locale.LocaleProvider;
import com.vungle.warren.model.Cookie;
import com.vungle.warren.model.DeviceInfo;
import com.vungle.warren.persistence.PersistenceStore;
import com.vungle.warren.utility.AppEnvironment;
import com.vungle.warren.utility.Clock;

import identity.AdvertisingInfo;
import identity.IdentityProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Vungle {
    public static final String VERSION_NAME = "6.12.1";
    /** How many ads of a placement one request asks for. */
    private static final int BATCH_SIZE = 1;
    private static final AppEnvironment environment = new AppEnvironment();
    /** The placements and markups whose loaded ads have not been played. */
    private static final Set<String> readyAds = ConcurrentHashMap.newKeySet();
    static Context context;
    static PersistenceStore storage;
    private static RequestBodyBuilder bodyBuilder;
    private static volatile boolean initialized;

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        Context app = context.getApplicationContext();
        Vungle.context = app;
        readyAds.clear();
        storage = new PersistenceStore(environment.getExecutor());
        storage.save(new DeviceInfo(app).toCookie());
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        String version;
        try {
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // No advertising id service here: the Android id is the canonical one.
        IdentityProvider identity = new IdentityProvider(appId, version,
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                new AdvertisingInfo(null), androidId, androidId, Build.MODEL, Build.VERSION.RELEASE);
        bodyBuilder = new RequestBodyBuilder(storage, new Clock(), new LocaleProvider(), identity,
                new Gson(), environment);
        post(() -> {
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Opted out of the sale of the user's data under CCPA, or opted in. */
    public static void updateCCPAStatus(boolean optedOut) {
        // Takes a boolean here; Vungle's updateCCPAStatus takes a Vungle.Consent value.
        Cookie cookie = new Cookie("ccpaIsImportantToVungle");
        cookie.putValue("ccpa_status", optedOut ? "opted_out" : "opted_in");
        storage.save(cookie);
        bodyBuilder.setCcpaCookie(cookie);
    }

    public static void updateUserCoppaStatus(boolean isUserCoppa) {
        PrivacyManager.getInstance().updateCoppaStatus(isUserCoppa);
    }

    public static Collection<String> getValidPlacements() {
        return Collections.emptyList();
    }

    /** The encoded request body for {@code placementId}, at most {@code size} bytes of storage (0: any). */
    public static String getAvailableBidTokens(Context context, String placementId, int size) {
        return bodyBuilder == null ? null : bodyBuilder.encodeBody(placementId, size, BATCH_SIZE);
    }

    public static boolean canPlayAd(String id, String markup) {
        return readyAds.contains(key(id, markup));
    }

    public static void loadAd(String id, String markup, AdConfig config, LoadAdCallback callback) {
        // No init check here; Vungle reports a load made before init to the callback's onError.
        post(() -> {
            storage.savePlacement(id);
            readyAds.add(key(id, markup));
            callback.onAdLoad(id);
        });
    }

    public static void playAd(String id, String markup, AdConfig config, PlayAdCallback callback) {
        // An ad that was never loaded still plays here; Vungle reports it to the callback's
        // onError instead.
        readyAds.remove(key(id, markup));
        post(() -> {
            callback.onAdStart(id);
            callback.onAdViewed(id);
            if (id.contains("reward")) {
                callback.onAdRewarded(id);
            }
            callback.onAdEnd(id);
        });
    }

    /** Takes the loaded ad of {@code id} and {@code markup}; false where there is none. */
    static boolean takeAd(String id, String markup) {
        return readyAds.remove(key(id, markup));
    }

    private static String key(String id, String markup) {
        return id + "\n" + markup;
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
