/* Stand-in for the IronSource SDK (not the real SDK): hears the data of each impression. */
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData data);
}
