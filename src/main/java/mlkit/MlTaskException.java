package mlkit;

// Failure of an ML task, as handed to the task's result sink.
public class MlTaskException extends Exception {
    public MlTaskException(String message, Exception cause) {
        super(message, cause);
    }
}
