/* Stand-in for the Vungle SDK (not the real SDK): what identifies the app and the device in a
 * request body. */
package identity;

public class IdentityProvider {
    private final String appId;
    private final String appVersion;
    private final String appName;
    private final AdvertisingInfo advertisingInfo;
    private final String canonicalAndroidId;
    private final String androidId;
    private final String deviceModel;
    private final String osVersion;

    public IdentityProvider(String appId, String appVersion, String appName, AdvertisingInfo advertisingInfo,
            String canonicalAndroidId, String androidId, String deviceModel, String osVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.appName = appName;
        this.advertisingInfo = advertisingInfo;
        this.canonicalAndroidId = canonicalAndroidId;
        this.androidId = androidId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public AdvertisingInfo getAdvertisingInfo() {
        return advertisingInfo;
    }

    public String getCanonicalAndroidId() {
        return canonicalAndroidId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
