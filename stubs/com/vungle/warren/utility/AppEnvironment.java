/* Stand-in for the Vungle SDK (not the real SDK): the SDK's environment, with the executor that its
 * background work runs on. */
package com.vungle.warren.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppEnvironment {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "vungle");
        thread.setDaemon(true);
        return thread;
    });

    public ExecutorService getExecutor() {
        return executor;
    }
}
