package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.regex.Pattern;

import components.Component;

// Event building and the measurement service's version.
public class MeasurementUtils extends Component {
    private static final Pattern EVENT_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0,39}");

    public MeasurementUtils(MeasurementHost host) {
        super(host);
    }

    // No name gives no event; an invalid name throws when validated.
    public AnalyticsEvent createEvent(String name, Bundle params, String origin, long timestamp, boolean validate) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (validate && !EVENT_NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        return new AnalyticsEvent(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }

    // The installed service package's version code in thousands; 0 when it is not installed.
    public int serviceVersion() {
        try {
            return host.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
