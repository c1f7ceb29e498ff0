/* Stand-in for the Google Mobile Ads SDK (not the real SDK): told when the user earned the reward
 * of a rewarded ad. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
