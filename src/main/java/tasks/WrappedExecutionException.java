package tasks;

import taskapi.StepException;

// Carries a task's failure out of a call that cannot throw checked exceptions.
public class WrappedExecutionException extends StepException {
    public WrappedExecutionException(Throwable cause) {
        super(cause);
    }
}
