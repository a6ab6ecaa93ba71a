package tasks;

// Carries a task's failure out of a call that cannot throw checked exceptions.
public class WrappedExecutionException extends RuntimeException {
    public WrappedExecutionException(Throwable cause) {
        super(cause);
    }
}
