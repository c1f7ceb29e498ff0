/* Stand-in for the InMobi SDK (not the real SDK): what a filled ad tells about itself, its
 * creative id and its bid (2.0 USD). */
package com.inmobi.ads;

import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class AdMetaInfo {
    private final String creativeID = UUID.randomUUID().toString();
    /**
     * The bid is fixed in this stub, while InMobi reports each ad's actual bid.
     */
    private final double bid = 2.0;

    public String getCreativeID() {
        return creativeID;
    }

    public double getBid() {
        return bid;
    }

    public JSONObject getBidInfo() {
        return new JSONObject(Collections.singletonMap("bidValue", bid));
    }
}
