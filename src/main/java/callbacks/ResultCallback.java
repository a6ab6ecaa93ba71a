package callbacks;

// Receives the outcome of a plugin call.
public interface ResultCallback {
    void success(Object result);

    void error(Exception exception);
}
