package serial;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.dispatch.TaskRunnable;

// Runs the tasks given to it one at a time, in order, on the executor it wraps.
public class SerialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final Executor executor;
    public final Queue<Runnable> queue = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long workerRunCount;
    public final TaskRunnable worker = new TaskRunnable(this);

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    // Queues the task and starts the worker unless one is already draining the queue.
    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (state == WorkerState.RUNNING) {
                return;
            }
        }
        executor.execute(worker);
    }
}
