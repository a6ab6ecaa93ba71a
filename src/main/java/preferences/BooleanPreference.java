/*
 * Wraps one boolean key in the measurement prefs as three states: true, false, or absent, which
 * reads as null.
 */
package preferences;

import measurement.MeasurementPrefs;

// A flag kept under one key of the measurement prefs; null removes it.
public class BooleanPreference {
    public final MeasurementPrefs prefs;
    public final String key;

    public BooleanPreference(MeasurementPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public Boolean get() {
        // The contains check tells an unset key, which gives null, apart from a stored false.
        return prefs.getPreferences().contains(key) ? prefs.getPreferences().getBoolean(key, false) : null;
    }

    public void set(Boolean value) {
        if (value == null) {
            prefs.getPreferences().edit().remove(key).apply();
        } else {
            prefs.getPreferences().edit().putBoolean(key, value).apply();
        }
    }
}
