/*
 * Holds one process-wide concurrent map; the private constructor prevents instances.
 */
package caches;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrimaryCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();

    private PrimaryCache() {
    }
}
