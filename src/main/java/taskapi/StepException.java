package taskapi;

import tasks.WrappedExecutionException;

// Failure of a task step, carrying its cause.
public class StepException extends WrappedExecutionException {
    public StepException(Throwable cause) {
        super(cause);
    }
}
