/* Stand-in for the Mintegral SDK (not the real SDK): what the interstitial and rewarded handlers
 * of a bid share. A load by bid token fills on the main looper with a new request id; a show uses
 * the ad up and reports on the main looper. The stand-in plays no sound, so muting changes
 * nothing. */
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public abstract class BidFullScreenHandler {
    protected final MBridgeIds ids;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String requestId;
    private volatile boolean ready;

    protected BidFullScreenHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** Tells the listener that the ad is loaded. */
    protected abstract void onLoaded();

    /** Tells the listener that the ad was shown, played and closed. */
    protected abstract void onShown();

    public void playVideoMute(int mute) {
    }

    public void loadFromBid(String token) {
        ids.setBidToken(token);
        main.post(() -> {
            requestId = UUID.randomUUID().toString();
            ready = true;
            onLoaded();
        });
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isBidReady() {
        return ready;
    }

    /**
     * This stub shows even when no bid ad is ready and never calls onShowFail, unlike the real
     * SDK, which reports a failed show.
     */
    public void showFromBid() {
        ready = false;
        main.post(this::onShown);
    }
}
