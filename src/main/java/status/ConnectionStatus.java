package status;

// Result code of a connection or sign-in attempt; 0 is success.
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + this.code + "}";
    }
}
