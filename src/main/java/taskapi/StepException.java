package taskapi;

// Failure of a task step, carrying its cause; a task's result call throws it for a failed task.
public class StepException extends RuntimeException {
    public StepException(Throwable cause) {
        super(cause);
    }
}
