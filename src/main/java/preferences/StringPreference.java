package preferences;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import measurement.MeasurementPrefs;

// A string kept under one key of the measurement prefs; null removes it.
public class StringPreference {
    public final MeasurementPrefs prefs;
    public final String key;

    public StringPreference(MeasurementPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getPreferences().getString(key, null);
    }

    public void set(String value) {
        if (value == null) {
            prefs.getPreferences().edit().remove(key).apply();
        } else {
            prefs.getPreferences().edit().putString(key, value).apply();
        }
    }

    // The value read as a JSON object of string parameters; empty when unset or unreadable.
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        String json = get();
        if (json == null) {
            return bundle;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                bundle.putString(name, object.getString(name));
            }
        } catch (JSONException e) {
            prefs.getLogger().error.logWithArg("Error reading default event parameters", e);
        }
        return bundle;
    }
}
