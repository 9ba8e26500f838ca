/*
 * Holds named clearable entries; clearAll clears each entry, then empties the map.
 */
package unnamed;

import java.util.HashMap;

public final class CacheRegistry {
    public final HashMap<String, ClearableEntry> caches = new HashMap<>();

    public final void clearAll() {
        for (ClearableEntry entry : caches.values()) {
            entry.clear();
        }
        caches.clear();
    }
}
