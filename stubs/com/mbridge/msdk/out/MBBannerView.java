/* Stand-in for the Mintegral SDK (not the real SDK): the banner, a real android View. A load by
 * bid token fills on the main looper with a new request id and makes the view visible; a click on
 * the view, once loaded, is a click on the ad. The stand-in never refreshes and has no close
 * button. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.UUID;

public class MBBannerView extends View {
    private MBridgeIds ids;
    private volatile BannerAdListener listener;
    private volatile String requestId;

    public MBBannerView(Context context) {
        super(context);
        setOnClickListener(view -> {
            BannerAdListener current = listener;
            if (requestId != null && current != null) {
                current.onClick(ids);
            }
        });
    }

    /**
     * The banner size is ignored here, while the real SDK loads a banner of that size.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        ids.setBidToken(token);
        new Handler(Looper.getMainLooper()).post(() -> {
            requestId = UUID.randomUUID().toString();
            setVisibility(VISIBLE);
            BannerAdListener current = listener;
            if (current != null) {
                current.onLoadSuccessed(ids);
            }
        });
    }

    public String getRequestId() {
        return requestId;
    }

    public void release() {
        listener = null;
        requestId = null;
    }
}
