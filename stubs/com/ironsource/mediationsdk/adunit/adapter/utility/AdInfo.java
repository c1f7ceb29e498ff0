/* Stand-in for the IronSource SDK (not the real SDK): what the SDK tells of a filled ad. Each ad
 * gets a new auction id, comes from IronSource itself and earns 0.0025 USD an impression. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.UUID;

public class AdInfo {
    private final String auctionId = UUID.randomUUID().toString();
    private final String instanceId;

    public AdInfo(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getAdNetwork() {
        return "ironsource";
    }

    /**
     * The revenue is fixed in this stub for every ad, unlike IronSource, which reports each
     * impression's own revenue.
     */
    public Double getRevenue() {
        return 0.0025;
    }

    public String getEncryptedCPM() {
        return "";
    }
}
