// Stand-in for the SDK's trigger URI registration callback (V the trigger URI, W the frontend), also a description entry.
package io.sentry;

import android.util.Log;

public class e1_2 extends k1_2 {
    public boolean succeeded;
    public Throwable failure;

    public e1_2() {
        super(0, false);
    }

    public e1_2(Object triggerUri, Object frontend) {
        super(triggerUri, 0, frontend);
    }

    // Marks the registration done.
    public void D() {
        succeeded = true;
    }

    // Takes the registration's failure; the frontend queues the URI again.
    public void N(Throwable cause) {
        failure = cause;
        Log.w("FA", "Failed to register trigger URI " + V, cause);
        ((measurement.Frontend) W).retryTrigger((measurement.TriggerUri) V);
    }
}
