/* Stand-in for the Mintegral SDK (not the real SDK): the rewarded video of a bid. It loads and
 * shows as BidFullScreenHandler says; a show reports shown, video complete and closed with the
 * reward earned. */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends BidFullScreenHandler {
    private volatile RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        RewardVideoListener current = listener;
        if (current != null) {
            current.onLoadSuccess(ids);
            current.onVideoLoadSuccess(ids);
        }
    }

    @Override
    protected void onShown() {
        RewardVideoListener current = listener;
        if (current != null) {
            current.onAdShow(ids);
            current.onVideoComplete(ids);
            current.onAdClose(ids, new RewardInfo(true));
        }
    }
}
