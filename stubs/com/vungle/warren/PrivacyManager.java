/* Stand-in for the Vungle SDK (not the real SDK): the user's COPPA status, kept in the SDK's store.
 * A child's advertising id is not sent. */
package com.vungle.warren;

import com.vungle.warren.model.Cookie;
import com.vungle.warren.persistence.PersistenceStore;

import java.util.concurrent.ExecutorService;

public final class PrivacyManager {
    private static final PrivacyManager instance = new PrivacyManager();

    /** Whether the user is under COPPA; null where it is not known. */
    public enum CoppaStatus {
        COPPA_ENABLED(true),
        COPPA_DISABLED(false),
        COPPA_NOTSET(null);

        private final Boolean value;

        CoppaStatus(Boolean value) {
            this.value = value;
        }

        public Boolean getValue() {
            return value;
        }
    }

    private ExecutorService executor;
    private PersistenceStore storage;
    private volatile CoppaStatus coppaStatus = CoppaStatus.COPPA_NOTSET;

    private PrivacyManager() {
    }

    public static PrivacyManager getInstance() {
        return instance;
    }

    /** Reads the status that {@code storage} holds, and saves later updates there. */
    public void init(ExecutorService executor, PersistenceStore storage) {
        this.executor = executor;
        this.storage = storage;
        Cookie cookie = storage.load("coppa_cookie", Cookie.class).get();
        Boolean isCoppa = cookie == null ? null : cookie.getBoolean("is_coppa");
        coppaStatus = isCoppa == null ? CoppaStatus.COPPA_NOTSET
                : isCoppa ? CoppaStatus.COPPA_ENABLED : CoppaStatus.COPPA_DISABLED;
    }

    void updateCoppaStatus(boolean isUserCoppa) {
        coppaStatus = isUserCoppa ? CoppaStatus.COPPA_ENABLED : CoppaStatus.COPPA_DISABLED;
        Cookie cookie = new Cookie("coppa_cookie");
        cookie.putValue("is_coppa", isUserCoppa);
        PersistenceStore storage = this.storage;
        executor.execute(() -> storage.save(cookie));
    }

    public CoppaStatus getCoppaStatus() {
        return coppaStatus;
    }

    public boolean shouldSendAdvertisingId() {
        return coppaStatus != CoppaStatus.COPPA_ENABLED;
    }
}
