/* Stand-in for the AdColony SDK (not the real SDK): a zone, with its id, its format (1 a banner),
 * whether it offers a reward and whether it is valid. */
package com.adcolony.sdk;

public final class AdColonyZone {
    private final String zoneId;
    private final int type;
    private final boolean rewarded;
    private final boolean valid;

    public AdColonyZone(String zoneId, int type, boolean rewarded, boolean valid) {
        this.zoneId = zoneId;
        this.type = type;
        this.rewarded = rewarded;
        this.valid = valid;
    }

    public String getZoneID() {
        return zoneId;
    }

    public int getZoneType() {
        return type;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isValid() {
        return valid;
    }
}
