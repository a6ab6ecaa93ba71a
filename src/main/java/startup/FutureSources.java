package startup;

import resolvers.SequenceResolver;
import threading.TaskFuture;

// Makes a future and hands it to its resolver to complete.
public class FutureSources {
    public static TaskFuture<Object> create(SequenceResolver resolver) {
        TaskFuture<Object> future = new TaskFuture<>();
        resolver.attach(future);
        return future;
    }
}
