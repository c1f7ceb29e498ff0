/* Stand-in for the Vungle SDK (not the real SDK): the device's advertising id, null where unknown. */
package identity;

public class AdvertisingInfo {
    public final String advertisingId;

    public AdvertisingInfo(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}
