/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the reward that a user earned. */
package com.google.android.gms.ads.rewarded;

/**
 * The class is empty here, while the real RewardItem gives the reward's type and amount.
 */
public final class RewardItem {
}
