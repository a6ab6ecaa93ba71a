package app.dispatch;

import java.util.concurrent.CompletableFuture;

// A future completed later by whoever holds it.
public class PendingFuture extends CompletableFuture<Object> {
}
