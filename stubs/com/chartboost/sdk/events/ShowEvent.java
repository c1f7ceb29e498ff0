/* Stand-in for the Chartboost SDK (not the real SDK): the event of a show step. */
package com.chartboost.sdk.events;

public class ShowEvent {
    public ShowEvent() {
    }
}
