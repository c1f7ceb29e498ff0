/* Stand-in for the IronSource SDK (not the real SDK): holds the Activity that the SDK shows on. */
package com.ironsource.environment;

import android.app.Activity;

public final class ContextProvider {
    private static final ContextProvider instance = new ContextProvider();
    private volatile Activity activity;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return instance;
    }

    public void updateActivity(Activity activity) {
        this.activity = activity;
    }
}
