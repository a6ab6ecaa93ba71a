package runners;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the host's requests one at a time on its own thread.
public class HostDispatcher {
    public final Queue queue = new Queue();

    public static class Queue {
        private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "HostDispatcher"));

        public void enqueue(Runnable runnable) {
            thread.execute(runnable);
        }
    }
}
