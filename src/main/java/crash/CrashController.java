package crash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import metadata.MetadataStore;
import settings.SettingsSource;

// Keeps the crash reporter's internal keys, flags and user metadata, and records handled errors.
public class CrashController {
    public SettingsSource settingsProvider;
    public final MetadataStore userMetadata;
    public final Map<String, String> internalKeys = new ConcurrentHashMap<>();
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();

    public CrashController(MetadataStore userMetadata) {
        this.userMetadata = userMetadata;
    }

    public void setInternalKey(String key, String value) {
        internalKeys.put(key, value);
    }

    public void markFlag(String key, Boolean value) {
        flags.put(key, value);
    }

    // Records the error with the thread, the internal keys and the settings in force.
    public synchronized void handleException(SettingsSource settings, Thread thread, Throwable error, boolean onDemand) {
        Map<String, Object> report = new HashMap<>();
        report.put("thread", thread.getName());
        report.put("error", error);
        report.put("onDemand", onDemand);
        report.put("keys", new HashMap<>(internalKeys));
        report.put("settings", new HashMap<>(settings.values));
        reports.add(report);
    }
}
