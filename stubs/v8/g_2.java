/* Stand-in for the myTarget SDK (not the real SDK): the reward that a rewarded ad gives. */
package v8;

public final class g_2 {
}
