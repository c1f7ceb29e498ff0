/* Stand-in for the AppLovin SDK (not the real SDK): settings passed to AppLovinSdk.getInstance. */
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkSettings {
    private boolean muted;
    private boolean verboseLogging;
    private boolean creativeDebuggerEnabled;
    private List<String> initializationAdUnitIds = new ArrayList<>();

    public AppLovinSdkSettings(Context context) {
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Stored only: no log output follows, unlike the SDK, where verbose logging prints its debug
     * output.
     */
    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public void setInitializationAdUnitIds(List<String> initializationAdUnitIds) {
        this.initializationAdUnitIds = new ArrayList<>(initializationAdUnitIds);
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
        this.creativeDebuggerEnabled = creativeDebuggerEnabled;
    }
}
