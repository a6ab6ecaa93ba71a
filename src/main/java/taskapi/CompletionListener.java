package taskapi;

import com.google.android.gms.tasks.Task;

// Told when a task completes, however it ended.
public interface CompletionListener {
    void onComplete(Task task);
}
