/* Stand-in for the IronSource SDK (not the real SDK): the data of one impression, with the
 * instance and the revenue of its ad, priced by bid. */
package com.ironsource.mediationsdk.impressionData;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class ImpressionData {
    private final AdInfo ad;

    public ImpressionData(AdInfo ad) {
        this.ad = ad;
    }

    public String getInstanceId() {
        return ad.getInstanceId();
    }

    public Double getRevenue() {
        return ad.getRevenue();
    }

    public String getPrecision() {
        // The precision is always BID in this stub, while IronSource reports each impression's own
        // precision.
        return "BID";
    }
}
