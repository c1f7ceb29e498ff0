/* Stand-in for the Chartboost SDK (not the real SDK): the events of a banner ad. */
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
