/* Stand-in for the AppLovin SDK (not the real SDK): told when an ad is clicked. The stand-in does
 * not simulate clicks, so it never calls this. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
