package measurement;

import android.content.SharedPreferences;

// Refreshes the TCF data shortly after a consent tool changes an IABTCF_ value.
public class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AnalyticsApi api;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            api.tcfTask.schedule(500L);
        }
    }
}
