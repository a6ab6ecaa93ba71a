/*
 * Runs measurement work on one daemon thread and lets callers assert that they are on it.
 */
package measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import components.Component;

// The single worker thread that measurement state is changed on.
public class Worker extends Component {
    public volatile Thread thread;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        // Set only when the executor creates its thread, on the first task. Until then
        // checkOnWorker throws on every thread.
        thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });

    public Worker(MeasurementHost host) {
        super(host);
    }

    @Override
    public void checkOnWorker() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
