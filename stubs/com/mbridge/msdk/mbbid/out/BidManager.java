/* Stand-in for the Mintegral SDK (not the real SDK): the SDK's own bidder. A bid answers on the
 * main looper with a price one above the floor (the floor is 0 without one), a new bid token and
 * id, in USD. */
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class BidManager {
    private final String floorPrice;
    private BidListennning listener;

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId, params.floorPrice);
    }

    /**
     * Placement and unit ids are dropped here, while the real SDK sends its bid request for that
     * unit.
     */
    public BidManager(String placementId, String unitId, String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        double floor = floorPrice == null ? 0.0 : Double.parseDouble(floorPrice.replace(',', '.'));
        BidResponsed response = new BidResponsed(String.valueOf(floor + 1),
                UUID.randomUUID().toString(), UUID.randomUUID().toString(), "USD");
        BidListennning current = listener;
        new Handler(Looper.getMainLooper()).post(() -> current.onSuccessed(response));
    }
}
