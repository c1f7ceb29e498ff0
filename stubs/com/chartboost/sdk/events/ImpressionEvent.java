/* Stand-in for the Chartboost SDK (not the real SDK): the event of a impression step, carrying the id of
 * the ad. */
package com.chartboost.sdk.events;

public class ImpressionEvent {
    private final String adID;

    public ImpressionEvent(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }
}
