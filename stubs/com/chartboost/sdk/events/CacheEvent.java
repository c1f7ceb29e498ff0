/* Stand-in for the Chartboost SDK (not the real SDK): the event of a cache step, carrying the id of
 * the ad. */
package com.chartboost.sdk.events;

public class CacheEvent {
    private final String adID;

    public CacheEvent(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }
}
