package connection;

// Follow-up work on a connection; kind 0 sends the requests that waited for the service.
public class ConnectionTask implements Runnable {
    public final ConnectionState state;
    public final int kind;

    public ConnectionTask(ConnectionState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.state.sendPending();
        }
    }
}
