/* Stand-in for the Inneractive SDK (not the real SDK): the base of the unit controllers, which
 * show the ad of the spot they were added to, and of their events listeners. */
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {
    /** An error met while the ad is displayed. */
    public static class AdDisplayError extends Exception {
    }

    /** The events of every ad format. The stand-in calls onAdClicked and the onAdImpression that
     * carries the data. */
    public interface EventsListener {
        void onAdImpression(InneractiveAdSpot spot);

        void onAdImpression(InneractiveAdSpot spot, ImpressionData impressionData);

        void onAdClicked(InneractiveAdSpot spot);

        void onAdWillCloseInternalBrowser(InneractiveAdSpot spot);

        void onAdWillOpenExternalApp(InneractiveAdSpot spot);

        void onAdEnteredErrorState(InneractiveAdSpot spot, AdDisplayError error);
    }

    InneractiveAdSpot adSpot;
}
