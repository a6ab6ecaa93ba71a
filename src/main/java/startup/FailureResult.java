package startup;

// Outcome of a future that failed: its value holds this in place of a result.
public final class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
