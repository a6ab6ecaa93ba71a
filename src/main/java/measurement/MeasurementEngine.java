package measurement;

import java.util.HashMap;
import java.util.Map;

// The service side's store: the metadata of each app that reported, and its user properties.
public class MeasurementEngine {
    public final Map<String, AppMetadata> apps = new HashMap<>();
    public final Map<String, Map<String, Object>> properties = new HashMap<>();
    public boolean started;

    public synchronized void ensureStarted() {
        started = true;
    }

    public synchronized void handleAppMetadata(AppMetadata appMetadata) {
        apps.put(appMetadata.appId, appMetadata);
    }

    public synchronized AppMetadata findAppMetadata(String appId) {
        return apps.get(appId);
    }

    public synchronized void storeEntry(PropertyEntry entry, AppMetadata appMetadata) {
        properties.computeIfAbsent(appMetadata.appId, id -> new HashMap<>()).put(entry.value.name, entry.value.getValue());
    }

    public synchronized void removeEntry(PropertyEntry entry, AppMetadata appMetadata) {
        Map<String, Object> stored = properties.get(appMetadata.appId);
        if (stored != null) {
            stored.remove(entry.value.name);
        }
    }

    // Drops every app and property, as when the app's ids change.
    public synchronized void reset() {
        apps.clear();
        properties.clear();
    }
}
