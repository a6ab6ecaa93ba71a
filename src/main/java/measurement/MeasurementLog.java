/*
 * Gives each of four Android log levels, error, warn, info and verbose, its own channel, created
 * with the component; callers log by picking the field for the level.
 */
package measurement;

import android.util.Log;

import components.Component;

// The measurement log, one channel per level.
public class MeasurementLog extends Component {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public MeasurementLog(MeasurementHost host) {
        super(host);
    }
}
