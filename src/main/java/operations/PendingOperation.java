package operations;

// An operation performed before its callback is answered.
public interface PendingOperation {
    void perform() throws Exception;
}
