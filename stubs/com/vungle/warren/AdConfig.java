/* Stand-in for the Vungle SDK (not the real SDK): the options of a load or a play. */
package com.vungle.warren;

public class AdConfig {
    /** The sizes of a banner. */
    public enum AdSize {
        BANNER,
        /**
         * Vungle adds VUNGLE_DEFAULT and BANNER_SHORT.
         */
        BANNER_LEADERBOARD,
        VUNGLE_MREC
    }

    private boolean muted;

    /** Plays the ad with its sound off when {@code muted}. */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
