/* Stand-in for the Vungle SDK (not the real SDK): the Android ids of the device in a request body. */
package request;

public class DeviceExtension {
    public String canonicalAndroidId;
    public String androidId;
}
