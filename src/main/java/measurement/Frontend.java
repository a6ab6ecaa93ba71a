package measurement;

import java.util.ArrayDeque;
import java.util.Queue;

import components.Component;
import io.sentry.l_2;

// The app-facing side of measurement: the event interceptor and trigger URI registration.
public class Frontend extends Component {
    public l_2 eventInterceptor;
    public boolean triggerPending;
    public long triggerBackoff = 1;
    public final Queue<TriggerUri> triggerUris = new ArrayDeque<>();

    public Frontend(MeasurementHost host) {
        super(host);
    }

    // Takes the next queued trigger URI for registration unless one is still pending.
    public void registerNextTrigger() {
        checkOnWorker();
        if (triggerPending || triggerUris.isEmpty()) {
            return;
        }
        triggerPending = true;
        logger().verbose.logValue("Registering trigger URI", triggerUris.poll().uri);
    }
}
