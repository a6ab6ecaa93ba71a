/*
 * Writes usage events to the Android log as the event, a space, then the payload.
 */
package shared;

import android.util.Log;

import logtasks.EventPayload;

// Logs usage events under its tag.
public class UsageLogger {
    public final String tag;

    public UsageLogger(String tag) {
        this.tag = tag;
    }

    public String tag() {
        return tag;
    }

    /**
     * Logs under the tag and priority passed in.
     */
    public void log(UsageEvent event, EventPayload payload, String tag, int priority) {
        Log.println(priority, tag, event + " " + payload);
    }
}
