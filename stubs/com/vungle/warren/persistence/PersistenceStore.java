/* Stand-in for the Vungle SDK (not the real SDK): the SDK's store, in memory. It keeps cookies by
 * id and the placements whose ads were loaded; its reads run on the SDK's executor. */
package com.vungle.warren.persistence;

import com.vungle.warren.model.Cookie;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class PersistenceStore {
    private final ExecutorService executor;
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();
    private final Set<String> placements = new LinkedHashSet<>();

    public PersistenceStore(ExecutorService executor) {
        this.executor = executor;
    }

    public void save(Cookie cookie) {
        cookies.put(cookie.getId(), cookie);
    }

    public synchronized void savePlacement(String placementId) {
        placements.add(placementId);
    }

    /** The item of {@code id}, null where there is none of {@code type}. */
    public <T> FutureResult<T> load(String id, Class<T> type) {
        return new FutureResult<>(executor.submit(() -> {
            Cookie cookie = cookies.get(id);
            return type.isInstance(cookie) ? type.cast(cookie) : null;
        }));
    }

    /**
     * The placement ids for a request about {@code placementReferenceId}: that one first, then the
     * loaded ones in order, as many as fit in {@code maxBytes} with {@code separatorBytes} between
     * two ids.
     */
    public FutureResult<List<String>> findPlacementIds(String placementReferenceId, int maxBytes, int separatorBytes) {
        return new FutureResult<>(executor.submit(() -> {
            List<String> ids = new ArrayList<>();
            if (placementReferenceId != null) {
                ids.add(placementReferenceId);
            }
            synchronized (this) {
                for (String id : placements) {
                    if (!id.equals(placementReferenceId)) {
                        ids.add(id);
                    }
                }
            }
            List<String> found = new ArrayList<>();
            long length = 0;
            for (String id : ids) {
                length += (found.isEmpty() ? 0 : separatorBytes) + id.getBytes().length;
                if (length > maxBytes) {
                    break;
                }
                found.add(id);
            }
            return found;
        }));
    }
}
