/* Stand-in for the Vungle SDK (not the real SDK): named values that the SDK keeps in its store. */
package com.vungle.warren.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cookie {
    private final String id;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Cookie(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Sets {@code key} to {@code value}; a null value removes it. */
    public void putValue(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public Long getLong(String key) {
        return (Long) values.get(key);
    }

    public Boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }
}
