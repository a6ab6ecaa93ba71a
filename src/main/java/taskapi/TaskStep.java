package taskapi;

import com.google.android.gms.tasks.Task;

// Next step of a task chain: turns a task's result into the task that follows.
public interface TaskStep {
    Task apply(Object result) throws Exception;
}
