package threading;

import java.util.concurrent.CompletableFuture;

// A future completed from outside with a value or a failure.
public class TaskFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
