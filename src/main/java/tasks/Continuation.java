package tasks;

import com.google.android.gms.tasks.Task;

// Computes a value from a finished task.
public interface Continuation {
    Object then(Task task) throws Exception;
}
