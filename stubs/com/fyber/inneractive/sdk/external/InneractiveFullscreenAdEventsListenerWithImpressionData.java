/* Stand-in for the Inneractive SDK (not the real SDK): the events of a full-screen ad. The
 * stand-in calls onAdDismissed after the impression. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData
        extends InneractiveUnitController.EventsListener {
    void onAdDismissed(InneractiveAdSpot spot);
}
