/* Stand-in for the Vungle SDK (not the real SDK): banners. A banner loads like any ad; its view is
 * given once for each load. */
package com.vungle.warren;

public final class g_2 {
    private g_2() {
    }

    /** Loads a banner. */
    public static void h(String id, String markup, f_2 config, b0_2 callback) {
        Vungle.loadAd(id, markup, config, callback);
    }

    /** The view of the loaded banner, or null where none is loaded. */
    public static l0_2 f(String id, String markup, f_2 config, s_2 callback) {
        return Vungle.takeAd(id, markup) ? new l0_2(Vungle.context, id, callback) : null;
    }
}
