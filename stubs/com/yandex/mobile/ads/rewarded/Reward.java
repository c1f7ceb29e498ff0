/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the reward that the user earned. */
package com.yandex.mobile.ads.rewarded;

/**
 * Holds no amount or type, unlike the SDK's Reward, which reports both.
 */
public class Reward {
}
