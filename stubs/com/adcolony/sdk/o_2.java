/* Stand-in for the AdColony SDK (not the real SDK): a zone, with its id, its format (1 a banner),
 * whether it offers a reward and whether it is valid. */
package com.adcolony.sdk;

public final class o_2 {
    private final String zoneId;
    private final int type;
    private final boolean rewarded;
    private final boolean valid;

    public o_2(String zoneId, int type, boolean rewarded, boolean valid) {
        this.zoneId = zoneId;
        this.type = type;
        this.rewarded = rewarded;
        this.valid = valid;
    }

    public String m() {
        return zoneId;
    }

    public int n() {
        return type;
    }

    public boolean o() {
        return rewarded;
    }

    public boolean p() {
        return valid;
    }
}
