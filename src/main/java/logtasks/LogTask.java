/*
 * All arguments are fixed at construction so the call can be queued on an executor. run passes
 * them to the logger as event, payload, tag and priority, an order that differs from the
 * constructor's.
 */
package logtasks;

import shared.UsageEvent;
import shared.UsageLogger;

// Logs one usage event through the usage logger, at the given log priority.
public class LogTask implements Runnable {
    public final UsageLogger usageLogger;
    public final EventPayload payload;
    public final UsageEvent event;
    public final String tag;
    public final int priority;

    public LogTask(UsageLogger usageLogger, EventPayload payload, UsageEvent event, String tag, int priority) {
        this.usageLogger = usageLogger;
        this.payload = payload;
        this.event = event;
        this.tag = tag;
        this.priority = priority;
    }

    @Override
    public void run() {
        usageLogger.log(event, payload, tag, priority);
    }
}
