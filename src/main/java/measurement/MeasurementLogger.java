package measurement;

import android.util.Log;

// The measurement log with the levels start-up writes beyond the base ones.
public class MeasurementLogger extends MeasurementLog {
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel notice = new LogChannel(Log.WARN);
    public final LogChannel internalError = new LogChannel(Log.ERROR);

    public MeasurementLogger(MeasurementHost host) {
        super(host);
    }

    public static SafeLogArg safeArg(String value) {
        return value == null ? null : new SafeLogArg(value);
    }
}
