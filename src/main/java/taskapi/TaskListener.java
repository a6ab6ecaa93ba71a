package taskapi;

import tasks.ResultTask;

// Listens to a task for what follows it and settles task with the outcome. target is the step
// to run (or the lock a completion callback runs under), callback the completion listener.
public class TaskListener {
    public final Object target;
    public final Object callback;
    public final ResultTask task;

    public TaskListener(Object target, Object callback, ResultTask task) {
        this.target = target;
        this.callback = callback;
        this.task = task;
    }

    public void succeed(Object result) {
        this.task.setResult(result);
    }

    public void fail(Exception failure) {
        this.task.setException(failure);
    }

    public void cancel() {
        this.task.cancel();
    }
}
