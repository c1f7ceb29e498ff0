/* Stand-in for the Vungle SDK (not the real SDK): the options of a banner, with its size. */
package com.vungle.warren;

public class BannerAdConfig extends AdConfig {
    private final AdSize size;

    public BannerAdConfig(AdSize size) {
        this.size = size;
    }
}
