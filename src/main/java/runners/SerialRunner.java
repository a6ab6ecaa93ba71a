package runners;

import androidx.camera.core.impl.L_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs its tasks on the executor one after another; each task schedules the next when it ends.
public class SerialRunner implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(new L_2(this, 27, task));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
