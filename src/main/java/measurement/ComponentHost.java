package measurement;

import android.os.Handler;
import android.os.HandlerThread;

import checks.Checks;

// Runs scheduled component work on its own worker thread.
public class ComponentHost {
    private final HandlerThread worker;
    private final Handler scheduler;

    public ComponentHost(String name) {
        this.worker = new HandlerThread(name);
        this.worker.start();
        this.scheduler = new Handler(this.worker.getLooper());
    }

    public Handler getScheduler() {
        return this.scheduler;
    }

    // Work posted after the worker has quit would never run.
    public void verify() {
        Checks.checkCondition("Component host has shut down", this.worker.isAlive());
    }

    public void quit() {
        this.worker.quitSafely();
    }
}
