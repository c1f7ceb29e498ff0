/* Stand-in for the AppLovin SDK (not the real SDK): an internal setting, identified by its key.
 * The static field b maps each key to its setting; class a defines the settings. */
package com.applovin.impl.sdk.c;

import java.util.HashMap;
import java.util.Map;

public class b<T> {
    private static final Map<String, b<?>> b = new HashMap<>();

    private final String key;

    b(String key) {
        this.key = key;
        b.put(key, this);
    }

    /** The key of this setting. */
    public String a() {
        return key;
    }
}
