/* Stand-in for the Mintegral SDK (not the real SDK): a bid request for a banner of a size in dp. */
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    final String placementId;
    final String unitId;
    final String floorPrice;

    /**
     * Width and height are dropped here, unlike the real SDK, which bids for that banner size.
     */
    public BannerBidRequestParams(String placementId, String unitId, String floorPrice, int width,
            int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }
}
