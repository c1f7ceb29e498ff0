/* Stand-in for the AppLovin SDK (not the real SDK): the internal core returned by
 * AppLovinSdk.a(). H() gives its internal settings store. */
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.SettingsStore;

public class SdkCore {
    private final SettingsStore settingsStore = new SettingsStore();

    public SdkCore() {
    }

    public SettingsStore H() {
        return settingsStore;
    }
}
