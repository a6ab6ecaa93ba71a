package measurement;

import android.os.Handler;
import android.os.HandlerThread;

// Runs scheduled component work on its own worker thread.
public class ComponentHost {
    public final String name;
    private Handler scheduler;

    public ComponentHost(String name) {
        this.name = name;
    }

    // Starts the worker thread on first use.
    public synchronized void verify() {
        if (this.scheduler == null) {
            HandlerThread worker = new HandlerThread(this.name);
            worker.start();
            this.scheduler = new Handler(worker.getLooper());
        }
    }

    public synchronized Handler getScheduler() {
        return this.scheduler;
    }
}
