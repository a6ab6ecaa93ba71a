package measurement;

import java.util.concurrent.TimeUnit;

import startup.StartupTask;

// Api work run on the hub's worker after a delay: kind 0 processes trigger URIs, kind 2
// refreshes the TCF data.
public class DelayedTask extends ScheduledTask {
    public final MeasurementHub hub;

    public DelayedTask(AnalyticsApi api, MeasurementHub hub, int kind) {
        super(kind == 2 ? (Runnable) api::refreshTcfData : api::processTriggers);
        this.hub = hub;
    }

    // StartupTask kind 9 fires it once on the worker; calls made before it fires share one run.
    public void schedule(long delayMillis) {
        scheduledTime = System.currentTimeMillis() + delayMillis;
        hub.scheduler.executor.schedule(new StartupTask(hub.componentHost, 9, this), delayMillis, TimeUnit.MILLISECONDS);
    }
}
