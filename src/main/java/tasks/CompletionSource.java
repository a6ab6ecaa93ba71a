package tasks;

// Completes its task with a result.
public class CompletionSource {
    public final ResultTask task = new ResultTask();

    public void complete(Object result) {
        task.setResult(result);
    }
}
