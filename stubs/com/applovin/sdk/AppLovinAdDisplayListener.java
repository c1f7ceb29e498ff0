/* Stand-in for the AppLovin SDK (not the real SDK): told when a full-screen ad is shown and
 * closed. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
