/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the video options of a native
 * request. The stand-in's ads have no video, so they change nothing. */
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
