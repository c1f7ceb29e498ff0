/* Stand-in for the Inneractive SDK (not the real SDK): told that the user earned the reward of a
 * rewarded ad. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}
