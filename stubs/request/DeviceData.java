/* Stand-in for the Vungle SDK (not the real SDK): the device in a request body, with its app. */
package request;

public class DeviceData {
    public final String model;
    public final String language;
    public final String timeZone;
    public final String osVersion;
    public final String aid;
    public final DeviceExtension amazonExt;
    public final DeviceExtension ext;
    public final AppInfo app;

    public DeviceData(String model, String language, String timeZone, String osVersion, String aid,
            DeviceExtension amazonExt, DeviceExtension ext, AppInfo app) {
        this.model = model;
        this.language = language;
        this.timeZone = timeZone;
        this.osVersion = osVersion;
        this.aid = aid;
        this.amazonExt = amazonExt;
        this.ext = ext;
        this.app = app;
    }
}
