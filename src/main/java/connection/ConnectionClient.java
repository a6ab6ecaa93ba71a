package connection;

import java.util.concurrent.ScheduledExecutorService;

// Owns a service connection and the executor its follow-up work runs on.
public class ConnectionClient {
    public final ScheduledExecutorService executor;

    public ConnectionClient(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
