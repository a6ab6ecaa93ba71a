package measurement;

import java.util.concurrent.TimeUnit;

// Api work run on the hub's worker after a delay: kind 0 processes trigger URIs, kind 2
// refreshes the TCF data.
public class DelayedTask extends ScheduledTask {
    public final MeasurementHub hub;

    public DelayedTask(AnalyticsApi api, MeasurementHub hub, int kind) {
        super(kind == 2 ? (Runnable) api::refreshTcfData : api::processTriggers);
        this.hub = hub;
    }

    public void schedule(long delayMillis) {
        scheduledTime = System.currentTimeMillis() + delayMillis;
        hub.scheduler.executor.schedule(() -> {
            // Calls made before it fires share one run.
            if (scheduledTime != 0L) {
                scheduledTime = 0L;
                fire();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
