package tasks;

// A failure listener registered on a task; listener is null once it is removed.
public class FailureRegistration {
    public final Object lock = new Object();
    public FailureListener listener;

    public FailureRegistration(FailureListener listener) {
        this.listener = listener;
    }
}
