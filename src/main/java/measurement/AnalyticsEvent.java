/*
 * An event as one immutable value: its name, parameter Bundle, origin and timestamp, each set once
 * by the constructor.
 */
package measurement;

import android.os.Bundle;

public class AnalyticsEvent {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public AnalyticsEvent(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
