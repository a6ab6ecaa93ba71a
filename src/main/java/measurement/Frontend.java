package measurement;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import app.dispatch.PendingFuture;
import app.dispatch.TaskRunnable;
import components.Component;
import io.sentry.e1_2;
import io.sentry.l_2;

// The app-facing side of measurement: the event interceptor and trigger URI registration.
public class Frontend extends Component {
    public l_2 eventInterceptor;
    public boolean triggerPending;
    public long triggerBackoff = 1;
    public final Deque<TriggerUri> triggerUris = new ArrayDeque<>();

    public Frontend(MeasurementHost host) {
        super(host);
    }

    // Registers the next queued trigger URI unless one is still pending; TaskRunnable type 0 takes
    // the outcome on the worker.
    public void registerNextTrigger() {
        checkOnWorker();
        if (triggerPending || triggerUris.isEmpty()) {
            return;
        }
        triggerPending = true;
        TriggerUri next = triggerUris.poll();
        logger().verbose.logValue("Registering trigger URI", next.uri);
        PendingFuture result = new PendingFuture();
        result.whenComplete((value, error) -> host.worker.executor.execute(new TaskRunnable(result, 0, new e1_2(next, this))));
        AttributionService.registerTrigger(next.uri, result);
    }

    // A failed registration goes back to the head of the queue and is retried after the doubled
    // backoff, in seconds.
    public void retryTrigger(TriggerUri failed) {
        triggerPending = false;
        triggerBackoff *= 2;
        triggerUris.addFirst(failed);
        host.worker.executor.schedule(this::registerNextTrigger, triggerBackoff, TimeUnit.SECONDS);
    }
}
