/* Stand-in for the Chartboost SDK (not the real SDK): told when the SDK start has completed; the error
 * is null on success. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    void onStartCompleted(StartError error);
}
