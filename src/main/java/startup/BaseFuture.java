package startup;

import java.util.concurrent.ExecutionException;

// A future that start-up work waits on; its outcome is read once it is done.
public abstract class BaseFuture {
    public abstract boolean isDone();

    // Blocks until done; a failure is thrown as an ExecutionException carrying its cause.
    public abstract Object get() throws InterruptedException, ExecutionException;
}
