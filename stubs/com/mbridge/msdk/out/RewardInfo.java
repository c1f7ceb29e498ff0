/* Stand-in for the Mintegral SDK (not the real SDK): how a full-screen ad ended. */
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    /** The user watched the ad to its end and earned the reward. */
    public boolean isCompleteView() {
        return completeView;
    }
}
