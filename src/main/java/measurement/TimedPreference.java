package measurement;

// A value of the measurement prefs that is kept for a time after it is set.
public class TimedPreference {
    public final MeasurementPrefs prefs;
    public final long delayMillis;

    public TimedPreference(MeasurementPrefs prefs, long delayMillis) {
        this.prefs = prefs;
        this.delayMillis = delayMillis;
    }
}
