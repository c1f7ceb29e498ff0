/* Stand-in for the Chartboost SDK (not the real SDK): the events of an interstitial ad. */
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback extends DismissibleAdCallback {
}
