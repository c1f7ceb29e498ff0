/* Stand-in for the Chartboost SDK (not the real SDK): the event of a dismiss step. */
package com.chartboost.sdk.events;

public class DismissEvent {
    public DismissEvent() {
    }
}
