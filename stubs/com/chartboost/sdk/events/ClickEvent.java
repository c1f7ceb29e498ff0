/* Stand-in for the Chartboost SDK (not the real SDK): the event of a click step. */
package com.chartboost.sdk.events;

public class ClickEvent {
    public ClickEvent() {
    }
}
