// Stand-in for the SDK's task: holds a result, an exception or cancellation once it completes.
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

import checks.Checks;
import tasks.WrappedExecutionException;

public class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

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
}
