/* Stand-in for the AppLovin SDK (not the real SDK): the type of the video playback slot of
 * AppLovinIncentivizedInterstitial.show. The adapters pass null there, so it has no methods. */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
