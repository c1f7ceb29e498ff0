/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the AdMob adapter class, the key under
 * which a request carries the AdMob network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
