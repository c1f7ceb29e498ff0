/* Stand-in for the Vungle SDK (not the real SDK): banners. A banner loads like any ad; its view is
 * given once for each load. */
package com.vungle.warren;

public final class Banners {
    private Banners() {
    }

    /** Loads a banner. */
    public static void loadBanner(String id, String markup, BannerAdConfig config, LoadAdCallback callback) {
        Vungle.loadAd(id, markup, config, callback);
    }

    /** The view of the loaded banner, or null where none is loaded. */
    public static VungleBanner getBanner(String id, String markup, BannerAdConfig config, PlayAdCallback callback) {
        return Vungle.takeAd(id, markup) ? new VungleBanner(Vungle.context, id, callback) : null;
    }
}
