package chaining;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import completion.CompletionHandle;

// Passes a future's outcome on to a completion handle.
public class FutureChains {
    public static <V> void propagate(boolean cancelSource, CompletableFuture<V> source, CompletionHandle<V> handle, Executor executor) {
        source.whenCompleteAsync((value, error) -> {
            if (error == null) {
                handle.set(value);
            } else {
                handle.setException(error);
            }
        }, executor);
        // Cancelling the handle cancels the source too.
        if (cancelSource) {
            handle.whenComplete((value, error) -> {
                if (handle.isCancelled()) {
                    source.cancel(false);
                }
            });
        }
    }
}
