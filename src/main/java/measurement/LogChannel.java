/*
 * Writes messages to Android's log at one fixed priority under the tag "FA"; logValue appends ",
 * value" and logWithArgs appends ": first, second".
 */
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

    /**
     * Same output as logValue; ("x", 5) writes "x, 5".
     */
    public void logWithArg(String message, Object value) {
        logValue(message, value);
    }

    public void logWithArgs(Object first, Object second, String message) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}
