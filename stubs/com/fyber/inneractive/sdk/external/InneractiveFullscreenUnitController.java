/* Stand-in for the Inneractive SDK (not the real SDK): the full-screen controller. A show reports
 * the impression with its data, the reward when the spot's ad is rewarded, and the dismissal, on
 * the main looper. */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenVideoContentController contentController;
    private InneractiveFullscreenAdEventsListenerWithImpressionData eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController contentController) {
        this.contentController = contentController;
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListenerWithImpressionData eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    /**
     * Opens no screen and plays nothing: the activity and the content controller are ignored, and
     * only the callbacks run.
     */
    public void show(Activity activity) {
        InneractiveAdSpot spot = adSpot;
        ImpressionData data = spot.getImpressionData();
        InneractiveFullscreenAdEventsListenerWithImpressionData listener = eventsListener;
        if (listener == null || data == null) {
            return;
        }
        boolean rewarded = spot.isRewarded();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdImpression(spot, data);
            if (rewarded && rewardedListener != null) {
                rewardedListener.onAdRewarded(spot);
            }
            listener.onAdDismissed(spot);
        });
    }
}
