/* Stand-in for the myTarget SDK (not the real SDK): the reward that a rewarded ad gives. */
package com.my.target.ads;

public final class Reward {
}
