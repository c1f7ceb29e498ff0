/* Stand-in for the Mintegral SDK (not the real SDK): the interstitial of a bid. It loads and shows
 * as BidFullScreenHandler says; a show reports shown, video complete and closed. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.BidFullScreenHandler;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler extends BidFullScreenHandler {
    private volatile NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        NewInterstitialListener current = listener;
        if (current != null) {
            current.onLoadCampaignSuccess(ids);
            current.onResourceLoadSuccess(ids);
        }
    }

    @Override
    protected void onShown() {
        NewInterstitialListener current = listener;
        if (current != null) {
            current.onAdShow(ids);
            current.onVideoComplete(ids);
            current.onAdClose(ids, new RewardInfo(false));
        }
    }
}
