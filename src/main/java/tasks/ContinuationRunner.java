package tasks;

// A continuation and the task that gets its value.
public class ContinuationRunner {
    public final Continuation continuation;
    public final ResultTask result;

    public ContinuationRunner(Continuation continuation, ResultTask result) {
        this.continuation = continuation;
        this.result = result;
    }
}
