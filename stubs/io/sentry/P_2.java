// Stand-in for the monitoring SDK's client: sends on one background thread; l waits up to a timeout for what is queued.
package io.sentry;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class P_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor();

    public void l(long timeoutMillis) {
        try {
            a.submit(() -> { }).get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Log.w("Client", "Flush did not finish within " + timeoutMillis + " ms", e);
        }
    }
}
