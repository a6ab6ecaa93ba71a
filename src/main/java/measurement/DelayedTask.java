package measurement;

import java.util.concurrent.TimeUnit;

// Api work run on the hub's worker after a delay: kind 0 processes trigger URIs, kind 2
// refreshes the TCF data.
public class DelayedTask extends ScheduledTask {
    public final AnalyticsApi api;
    public final MeasurementHub hub;
    public final int kind;

    public DelayedTask(AnalyticsApi api, MeasurementHub hub, int kind) {
        super(null);
        this.api = api;
        this.hub = hub;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        scheduledTime = System.currentTimeMillis() + delayMillis;
        hub.scheduler.executor.schedule(() -> {
            // A time cleared in the meantime means the task was cancelled.
            if (scheduledTime != 0L) {
                scheduledTime = 0L;
                fire();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void fire() {
        if (kind == 2) {
            api.refreshTcfData();
        } else {
            api.processTriggers();
        }
    }
}
