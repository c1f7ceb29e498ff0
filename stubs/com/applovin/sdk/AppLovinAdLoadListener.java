/* Stand-in for the AppLovin SDK (not the real SDK): told the result of an ad load. The stand-in
 * only ever calls adReceived. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
