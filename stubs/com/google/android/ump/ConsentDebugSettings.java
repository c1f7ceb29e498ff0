/* Stand-in for Google's User Messaging Platform (not the real library): the debug settings of a
 * request, with the geography that the consent information follows. Every device is taken for a
 * test device, so forced testing and the test device ids change nothing here. */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    /** The geographies that a debug request may pretend. */
    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    private final int debugGeography;

    private ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public static class Builder {
        private int debugGeography;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            debugGeography = geography;
            return this;
        }

        public Builder setForceTesting(boolean force) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
