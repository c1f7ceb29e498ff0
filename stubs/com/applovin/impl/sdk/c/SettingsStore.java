/* Stand-in for the AppLovin SDK (not the real SDK): the values of internal settings (class b),
 * one store per SDK object. */
package com.applovin.impl.sdk.c;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    private final Map<b<?>, Object> values = new HashMap<>();

    public SettingsStore() {
    }

    /** Sets the value of an internal setting. */
    public synchronized <T> void a(b<T> property, T value) {
        values.put(property, value);
    }
}
