/*
 * Handles two broadcast actions and ignores all others. Trigger availability queues
 * processTriggers on the hub's scheduler thread. Batch availability schedules an upload using the
 * delay read from the flag.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.MeasurementFlags;
import measurement.MeasurementHub;

// Takes the broadcasts that new trigger URIs or upload batches are available.
public class AppReceiver extends BroadcastReceiver {
    public final MeasurementHub hub;

    public AppReceiver(MeasurementHub hub) {
        this.hub = hub;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction())) {
            hub.scheduler.executor.execute(hub.api::processTriggers);
        } else if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(intent.getAction())) {
            // The flag value is cast to Long, and scheduleUpload unboxes it, so a null value
            // throws there.
            hub.getUploader().scheduleUpload((Long) MeasurementFlags.uploadDelay.get(null));
        }
    }
}
