/* Stand-in for the Chartboost SDK (not the real SDK): the event of a reward step. */
package com.chartboost.sdk.events;

public class RewardEvent {
    public RewardEvent() {
    }
}
