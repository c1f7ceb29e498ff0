/* Stand-in for the Google Mobile Ads SDK (not the real SDK): told the value of each paid
 * impression. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
