/* Stand-in for the Inneractive SDK (not the real SDK): an ad spot. Every request or markup is
 * filled: the spot becomes ready and its request listener is told on the main looper, unless it was
 * destroyed first. The ad of a spot whose id (or markup) names "reward" is a rewarded ad. */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InneractiveAdSpot {
    /** Told the result of a request. The stand-in only ever calls the successful one. */
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private final List<InneractiveUnitController> unitControllers = new ArrayList<>();
    private RequestListener requestListener;
    private ImpressionData impressionData;
    private boolean rewarded;
    private boolean destroyed;

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController controller) {
        controller.adSpot = this;
        unitControllers.add(controller);
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    /**
     * No request leaves the device here: the fill is built locally from the spot id alone, where
     * the real SDK fetches an ad from its servers.
     */
    public void requestAd(InneractiveAdRequest request) {
        fill(request.getSpotId());
    }

    public void loadAd(String adMarkup) {
        fill(adMarkup);
    }

    private void fill(String source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            impressionData = new ImpressionData();
            rewarded = source.toLowerCase(Locale.ROOT).contains("reward");
            if (requestListener != null) {
                requestListener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }

    public boolean isReady() {
        return impressionData != null;
    }

    /** The controller that shows the filled ad: the first one added, or null before a fill. */
    public InneractiveUnitController getSelectedUnitController() {
        return isReady() && !unitControllers.isEmpty() ? unitControllers.get(0) : null;
    }

    ImpressionData getImpressionData() {
        return impressionData;
    }

    boolean isRewarded() {
        return rewarded;
    }

    public void destroy() {
        destroyed = true;
        impressionData = null;
        requestListener = null;
        unitControllers.clear();
    }
}
