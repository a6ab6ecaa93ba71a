// Stand-in for the SDK's long-valued preference: a() reads the stored value (0 when unset), b() writes it.
package io.sentry.android.core;

import measurement.MeasurementPrefs;

public class o_2 {
    public final MeasurementPrefs prefs;
    public final String key;

    public o_2(MeasurementPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long a() {
        return prefs.getPreferences().getLong(key, 0L);
    }

    public void b(long value) {
        prefs.getPreferences().edit().putLong(key, value).apply();
    }
}
