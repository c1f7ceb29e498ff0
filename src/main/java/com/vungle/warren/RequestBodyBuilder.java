/*
 * Builds the JSON body for an ad request from device, app, privacy and placement data, then gzips
 * it, Base64-encodes it and prefixes it with "3:". encodeBody delegates to gzipEncode, which calls
 * buildRequestJson. That method combines user info, COPPA and CCPA privacy data, device
 * identifiers and a payload of placement IDs, which loadPlacementIds limits to a storage byte
 * budget. The cookies and the config extension are held in mutable fields, loaded lazily from
 * storage and reused on later calls. The constructor initializes the PrivacyManager singleton,
 * which the build step queries afterwards.
 */
package com.vungle.warren;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.vungle.warren.locale.LocaleProvider;
import com.vungle.warren.model.Cookie;
import com.vungle.warren.model.DeviceInfo;
import com.vungle.warren.model.RequestBody;
import com.vungle.warren.persistence.PersistenceStore;
import com.vungle.warren.utility.AppEnvironment;
import com.vungle.warren.utility.Clock;

import identity.IdentityProvider;
import request.AppInfo;
import request.CoppaInfo;
import request.DeviceData;
import request.DeviceExtension;
import request.PrivacyInfo;
import request.RequestInfo;
import request.RequestPayload;
import request.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

public class RequestBodyBuilder {

    public final PersistenceStore storage;
    public final Clock clock;
    public final LocaleProvider localeProvider;
    public final IdentityProvider identityProvider;
    public final Gson gson;

    public Cookie cookie;
    public Cookie ccpaCookie;
    public String configExtension;

    public RequestBodyBuilder(
            PersistenceStore storage,
            Clock clock,
            LocaleProvider localeProvider,
            IdentityProvider identityProvider,
            Gson gson,
            AppEnvironment appEnvironment) {
        this.gson = gson;
        this.clock = clock;
        this.storage = storage;
        this.localeProvider = localeProvider;
        this.identityProvider = identityProvider;
        // PrivacyManager has to be initialized here because getCoppaInfo and the advertising-ID
        // checks in buildRequestJson query it.
        PrivacyManager.getInstance().init(appEnvironment.getExecutor(), storage);
    }

    @VisibleForTesting
    public static int maxBodyLength(int maxStorageSizeBytes, String reqId, String batchSize) {
        // Example: 1000 bytes with reqId "2" and ":" gives (1000 - 1 - 1) / 4 = 249 in integer
        // division.
        final int maxBase64 = (maxStorageSizeBytes - reqId.getBytes().length - ":".getBytes().length) / 4;

        // bytes left for the compressed body once the separator and batch size are taken off
        final int maxRequestBodyCompressed =
                (int) (Math.floor(maxBase64) * 3.0 - ":".getBytes().length - batchSize.getBytes().length);

        // Continuing the example with batch size "10": 249 * 3 - 1 - 2 = 744, and round(744 / 4.0)
        // * 4 = 744. Rounding goes to the nearest multiple of 4, so 746 would become 748, and a
        // negative result is clamped to 0.
        return (int) Math.max(Math.round(maxRequestBodyCompressed / 4.0) * 4L, 0L);
    }

    /**
     * A missing cookie, or any status other than "opted_out", reports "opted_in".
     */
    public static String getCcpaStatus(@Nullable Cookie ccpaCookie) {
        if (ccpaCookie == null) {
            return "opted_in";
        }
        else if ("opted_out".equals(ccpaCookie.getString("ccpa_status"))) {
            return "opted_out";
        } else {
            return "opted_in";
        }
    }

    @Nullable
    public String encodeBody(String placementReferenceId, int maxStorageSizeBytes, int batchSize) {
        return gzipEncode(placementReferenceId, maxStorageSizeBytes, batchSize);
    }

    public final String gzipEncode(String placementReferenceId, int maxStorageSizeBytes, int batchSize) {
        String json = buildRequestJson(placementReferenceId, maxStorageSizeBytes, batchSize);

        // The buffer is sized to the JSON's character count only as an initial capacity; it grows
        // if needed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(json.length());
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bytes);
            // getBytes() uses the platform default charset.
            gzip.write(json.getBytes());
            // The gzip stream must be closed before toByteArray so that the trailer is written
            // into the buffer.
            gzip.close();
            byte[] compressed = bytes.toByteArray();
            String encoded = Base64.encodeToString(compressed, Base64.NO_WRAP);
            bytes.close();
            return "3:" + encoded;
        } catch (IOException ex) {
            // Any IOException turns into a null body, which is why encodeBody is marked @Nullable.
            return null;
        }
    }

    public final String buildRequestJson(String placementReferenceId, int maxStorageSizeBytes, int batchSize) {
        if (ccpaCookie == null) {
            // This blocks for up to clock.getTimeout() milliseconds; the cookie is cached after
            // the first successful load, and it is retried on the next call while still null.
            ccpaCookie = storage.load("ccpaIsImportantToVungle", Cookie.class).get(clock.getTimeout(), TimeUnit.MILLISECONDS);
        }
        PrivacyInfo privacy = new PrivacyInfo(getCcpaStatus(ccpaCookie));

        UserInfo user = getUserInfo();
        CoppaInfo coppa = getCoppaInfo();
        RequestInfo request = new RequestInfo(privacy, user, coppa);

        AppInfo app = new AppInfo(identityProvider.getAppId(), identityProvider.getAppVersion(), identityProvider.getAppName());

        // Only an exact "Amazon" manufacturer selects the Amazon extension; exactly one of ext and
        // amazonExt is non-null afterwards.
        boolean amazonFireDevice = "Amazon".equals(Build.MANUFACTURER);
        DeviceExtension ext = amazonFireDevice ? null : new DeviceExtension();
        DeviceExtension amazonExt = amazonFireDevice ? new DeviceExtension() : null;

        // aid stays null when the advertising ID may not be sent.
        String aid = null;
        if(PrivacyManager.getInstance().shouldSendAdvertisingId()) {
            String canonicalAndroidId = "";
            aid = identityProvider.getAdvertisingInfo().advertisingId;
            // The canonical Android ID is fetched only when no advertising ID is available. It
            // then becomes the aid fallback and is also recorded in the active extension; if both
            // are empty, aid ends up as "".
            if (TextUtils.isEmpty(aid)) {
                canonicalAndroidId = identityProvider.getCanonicalAndroidId();
            }
            if (TextUtils.isEmpty(aid)) {
                aid = canonicalAndroidId;
            }
            if (!TextUtils.isEmpty(canonicalAndroidId)) {
                if (amazonFireDevice) {
                    amazonExt.canonicalAndroidId = canonicalAndroidId;
                } else {
                    ext.canonicalAndroidId = canonicalAndroidId;
                }
            }
        }
        // The Android ID is withheld with the advertising ID.
        String androidId = PrivacyManager.getInstance().shouldSendAdvertisingId() ? identityProvider.getAndroidId() : null;

        if (amazonFireDevice) {
            amazonExt.androidId = androidId;
        } else {
            ext.androidId = androidId;
        }

        DeviceData device =
                new DeviceData(
                        identityProvider.getDeviceModel(),
                        localeProvider.getLanguage(),
                        localeProvider.getTimeZone(),
                        identityProvider.getOsVersion(),
                        aid,
                        amazonExt,
                        ext,
                        app);

        // The placement IDs are limited by the storage budget, computed from the same
        // maxStorageSizeBytes and batchSize.
        RequestPayload payload = new RequestPayload(getConfigExtension(), batchSize, loadPlacementIds(placementReferenceId, maxStorageSizeBytes, batchSize), VungleApiClient.getRequestHeader());

        RequestBody body = new RequestBody(device, payload, request);

        return gson.toJson(body);
    }

    public final List<String> loadPlacementIds(
            @Nullable String placementReferenceId, int maxStorageBytes, int minBatchSize) {
        if (maxStorageBytes <= 0) {
            // A non-positive budget means effectively unlimited.
            maxStorageBytes = Integer.MAX_VALUE - 1;
        }

        // A one-byte request id "2" and the batch size's decimal length are reserved when
        // computing the budget. The length of the "," separator is passed so that storage can
        // count it between IDs.
        int maxBodySize = maxBodyLength(maxStorageBytes, "2", Integer.toString(minBatchSize));
        return storage.findPlacementIds(placementReferenceId, maxBodySize, ",".getBytes().length).get();
    }

    public void setCookie(Cookie cookie) {
        // Null is ignored so that an already cached cookie is never cleared.
        if (cookie != null) this.cookie = cookie;
    }

    public void setCcpaCookie(Cookie ccpaCookie) {
        if (ccpaCookie != null) this.ccpaCookie = ccpaCookie;
    }

    public void setConfigExtension(String configExtension) {
        this.configExtension = configExtension;
    }

    @NonNull
    public final String getConfigExtension() {
        // While the value is empty, each call tries storage again; the first non-empty value is
        // kept.
        if (TextUtils.isEmpty(configExtension)) {
            final Cookie cookie =
                    storage.load("config_extension", Cookie.class)
                            .get(clock.getTimeout(), TimeUnit.MILLISECONDS);
            if (cookie != null) {
                configExtension = cookie.getString("config_extension");
            }
        }

        return configExtension;
    }

    @Nullable
    public final CoppaInfo getCoppaInfo() {
        final PrivacyManager.CoppaStatus coppaStatus = PrivacyManager.getInstance().getCoppaStatus();
        // When no COPPA choice has been set, null is returned and the request carries no COPPA
        // section.
        if (coppaStatus == PrivacyManager.CoppaStatus.COPPA_NOTSET) {
            return null;
        }
        return new CoppaInfo(coppaStatus.getValue());
    }

    public final UserInfo getUserInfo() {
        DeviceInfo deviceInfo;
        if (cookie == null) {
            // Device info is read from storage and cached as a cookie only when its model is
            // known, so an "unknown" model is read again on the next call.
            deviceInfo = new DeviceInfo(storage, clock);
            if (!"unknown".equals(deviceInfo.getModel())) {
                cookie = deviceInfo.toCookie();
            }
        } else {
            // Once a cookie is cached, user info comes from it alone and storage is not read
            // again.
            deviceInfo = new DeviceInfo(cookie);
        }

        String ua = deviceInfo.getUserAgent();
        String model = deviceInfo.getModel();
        Long storageValue = deviceInfo.getStorageValue();
        String connectionType = deviceInfo.getConnectionType();
        return new UserInfo(model, ua, connectionType, storageValue);
    }
}
