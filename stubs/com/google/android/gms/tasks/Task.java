// Stand-in for the SDK's task: holds a result, an exception or cancellation once it completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import checks.Checks;
import taskapi.TaskListener;
import tasks.WrappedExecutionException;

public class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    // Listener calls waiting for the task to complete.
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    // isCanceled
    public boolean j() {
        synchronized (lock) {
            return canceled;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    // The result: a failed task throws its exception wrapped, a canceled one CancellationException.
    public Object h() {
        synchronized (lock) {
            Checks.checkCondition("Task is not yet complete", complete);
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new WrappedExecutionException(exception);
            }
            return result;
        }
    }

    // Attaches a canceled listener.
    public Task a(Executor executor, TaskListener listener) {
        return whenComplete(executor, () -> {
            if (canceled) {
                listener.cancel();
            }
        });
    }

    // Attaches a failure listener.
    public Task c(Executor executor, TaskListener listener) {
        return whenComplete(executor, () -> {
            if (!canceled && exception != null) {
                listener.fail(exception);
            }
        });
    }

    // Attaches a success listener.
    public Task d(Executor executor, TaskListener listener) {
        return whenComplete(executor, () -> {
            if (!canceled && exception == null) {
                listener.succeed(result);
            }
        });
    }

    // Runs the call on the executor once complete: at once if it already is.
    private Task whenComplete(Executor executor, Runnable call) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(() -> executor.execute(call));
                return this;
            }
        }
        executor.execute(call);
        return this;
    }

    // Called once the task completes.
    protected void runWaiting() {
        ArrayList<Runnable> calls;
        synchronized (lock) {
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
