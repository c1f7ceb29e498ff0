/* Stand-in for the Chartboost SDK (not the real SDK): an ad that is cached (loaded), then shown.
 * A cached ad stays cached until it is shown or its cache is cleared. */
package com.chartboost.sdk.ads;

public interface Ad {
    boolean isCached();

    void cache();

    void show();

    void clearCache();
}
