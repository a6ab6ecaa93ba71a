/*
 * A shared executor that queues tasks and runs them one at a time, in the order they were
 * submitted, on a single thread.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// One background thread for work that nobody waits for.
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread background = new Thread(runnable, "background");
        // A daemon thread doesn't keep the JVM alive, so tasks still queued at exit may never run.
        background.setDaemon(true);
        return background;
    });

    private BackgroundExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
