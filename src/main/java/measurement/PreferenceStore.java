/*
 * Opens the measurement SharedPreferences file in private mode once, in the constructor, and hands
 * that same instance out through sharedPreferences().
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

import components.Component;

// The measurement SharedPreferences.
public class PreferenceStore extends Component {
    public SharedPreferences preferences;

    public PreferenceStore(MeasurementHost host) {
        super(host);
        preferences = host.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences sharedPreferences() {
        return preferences;
    }
}
