/*
 * One shared concurrent map for the whole process; the class has no instances.
 */
package caches;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SecondaryCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();

    private SecondaryCache() {
    }
}
