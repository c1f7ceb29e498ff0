/* Stand-in for the Chartboost SDK (not the real SDK): names the mediation that requests an ad; every
 * ad object is created with one. */
package com.chartboost.sdk;

public class Mediation {
    private final String mediationType;
    private final String adapterVersion;

    public Mediation(String mediationType, String adapterVersion) {
        this.mediationType = mediationType;
        this.adapterVersion = adapterVersion;
    }
}
