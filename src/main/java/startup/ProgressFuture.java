package startup;

import java.util.concurrent.ExecutionException;

// A future for a progress value, set once. Its value is null while pending, the result once
// set, or a FailureResult once failed.
public class ProgressFuture extends BaseFuture {
    public volatile Object value;

    public synchronized boolean set(Object result) {
        if (this.value != null) {
            return false;
        }
        this.value = result;
        notifyAll();
        return true;
    }

    public boolean setException(Throwable failure) {
        return set(new FailureResult(failure));
    }

    @Override
    public boolean isDone() {
        return this.value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.value == null) {
            wait();
        }
        if (this.value instanceof FailureResult) {
            throw new ExecutionException(((FailureResult) this.value).cause);
        }
        return this.value;
    }
}
