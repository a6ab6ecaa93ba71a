/*
 * Holds named values kept in the measurement SharedPreferences and helpers that read and write
 * them. Some keys are wrapped as fields; others, such as the consent pair, the deferred-collection
 * flag and the trigger timestamps, are read and written directly by key. Writes use apply(), so a
 * read right after a write sees the new value in memory. Consent source and settings are written
 * together by setConsent and read back together by getConsent.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import io.sentry.android.core.o_2;
import preferences.BooleanPreference;
import preferences.StringPreference;

// The measurement prefs with the values start-up and sessions keep in them.
public class MeasurementPrefs extends PreferenceStore {
    // A session ends after this long without activity.
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public boolean hasBeenOpened;
    public TimedPreference timedPreference;
    public final o_2 firstOpen = new o_2(this, "first_open_time");
    public final o_2 sessionId = new o_2(this, "session_id");
    public final o_2 lastActivity = new o_2(this, "last_activity_time");
    /**
     * ServiceClient.fetchValue stores the service's app instance id here.
     */
    public final StringPreference storedId = new StringPreference(this, "app_instance_id");
    public final StringPreference featureRollouts = new StringPreference(this, "feature_rollouts");
    public final StringPreference personalizedAds = new StringPreference(this, "allow_personalized_ads");
    /**
     * Kept as a JSON object of string parameters, which StringPreference.getBundle reads back into
     * a Bundle.
     */
    public final StringPreference defaultParameters = new StringPreference(this, "default_event_parameters");
    public final BooleanPreference pendingFlag = new BooleanPreference(this, "consent_sync_pending");
    public final BooleanPreference startupFlag = new BooleanPreference(this, "startup_complete");

    public MeasurementPrefs(MeasurementHost host) {
        super(host);
    }

    public SharedPreferences getPreferences() {
        return sharedPreferences();
    }

    public ConsentSettings getConsent() {
        // When nothing is stored, the source defaults to 100 and the settings default to an empty
        // string.
        return new ConsentSettings(getPreferences().getInt("consent_source", 100), getPreferences().getString("consent_settings", ""));
    }

    public void setConsent(ConsentSettings consent) {
        getPreferences().edit().putInt("consent_source", consent.source).putString("consent_settings", ConsentSettings.encode(consent.states)).apply();
    }

    public boolean isSessionExpired(long now) {
        // The comparison is strict. A gap of exactly 30 minutes, 1,800,000 ms, is not expired;
        // 1,800,001 ms is.
        return now - lastActivity.a() > SESSION_TIMEOUT_MILLIS;
    }

    public void setDeferredCollection(boolean deferred) {
        getPreferences().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    // The app's default SharedPreferences, where consent tools keep their IABTCF_ values.
    public SharedPreferences getTcfPreferences() {
        return host.context.getSharedPreferences(host.context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // The newest trigger time seen per source, kept as "source:time" pairs separated by commas.
    public SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        // With no stored value, the split gives one empty piece. It has one part, not two, so it
        // is skipped and the result is empty.
        for (String pair : getPreferences().getString("trigger_timestamps", "").split(",")) {
            String[] parts = pair.split(":");
            if (parts.length == 2) {
                // Each piece with exactly two parts must hold numbers, or parsing throws
                // NumberFormatException.
                timestamps.put(Integer.parseInt(parts[0]), Long.parseLong(parts[1]));
            }
        }
        return timestamps;
    }

    public void setTriggerTimestamps(SparseArray<Long> timestamps) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < timestamps.size(); i++) {
            // SparseArray keeps its keys in ascending order. For example, {7→250, 3→100} is
            // written as "3:100,7:250", which getTriggerTimestamps reads back as the same pairs.
            text.append(i == 0 ? "" : ",").append(timestamps.keyAt(i)).append(':').append(timestamps.valueAt(i));
        }
        getPreferences().edit().putString("trigger_timestamps", text.toString()).apply();
    }
}
