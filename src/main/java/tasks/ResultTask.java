/*
 * Completes a Task by writing result, exception, canceled flag and done flag together under the
 * task's lock.
 */
package tasks;

import com.google.android.gms.tasks.Task;

// The task that results are set on: each setter completes it.
public class ResultTask extends Task {
    public void setResult(Object value) {
        complete(value, null, false);
    }

    public void setException(Exception failure) {
        complete(null, failure, false);
    }

    public void cancel() {
        complete(null, null, true);
    }

    /**
     * The three public setters differ only in which of value, failure and cancel flag they pass
     * here.
     */
    protected void complete(Object value, Exception failure, boolean cancel) {
        synchronized (lock) {
            result = value;
            exception = failure;
            canceled = cancel;
            complete = true;
        }
        // Called after the synchronized block, once all four fields are written.
        runWaiting();
    }
}
