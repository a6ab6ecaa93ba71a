package measurement;

import android.util.Log;

// One level of the measurement log, written under the "FA" tag.
public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(String message, Object value) {
        Log.println(priority, "FA", message + ", " + value);
    }
}
