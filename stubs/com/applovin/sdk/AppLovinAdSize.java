/* Stand-in for the AppLovin SDK (not the real SDK): the kind of ad asked for by size. */
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER,
    LEADER,
    INTERSTITIAL
}
