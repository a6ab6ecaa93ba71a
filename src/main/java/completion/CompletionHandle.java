package completion;

import threading.TaskFuture;

// The handle a propagated result is completed through.
public class CompletionHandle<V> extends TaskFuture<V> {
}
