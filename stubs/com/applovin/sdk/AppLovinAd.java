/* Stand-in for the AppLovin SDK (not the real SDK): a loaded ad. Each ad gets the next id number,
 * starting at 1. */
package com.applovin.sdk;

import java.util.concurrent.atomic.AtomicLong;

public class AppLovinAd {
    private static final AtomicLong NEXT_ID_NUMBER = new AtomicLong(1);

    private final long adIdNumber = NEXT_ID_NUMBER.getAndIncrement();

    AppLovinAd() {
    }

    public long getAdIdNumber() {
        return adIdNumber;
    }
}
