/* Stand-in for the Chartboost SDK (not the real SDK): the events of a full-screen ad, which the user
 * dismisses. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.DismissEvent;

public interface DismissibleAdCallback extends AdCallback {
    void onAdDismiss(DismissEvent event);
}
