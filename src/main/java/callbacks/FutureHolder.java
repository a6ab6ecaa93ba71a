package callbacks;

import threading.TaskFuture;

// Holds the future a background callable completes.
public class FutureHolder {
    public final TaskFuture<Object> future = new TaskFuture<>();
}
