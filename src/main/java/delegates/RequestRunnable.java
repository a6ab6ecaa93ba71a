package delegates;

import runners.HostDispatcher;

// Runs a request on its dispatcher, counted as active while it runs.
public class RequestRunnable implements Runnable {
    public final Request request;
    public final HostDispatcher dispatcher;

    public RequestRunnable(Request request, HostDispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        DelegateRegistry.changeActive(1);
        try {
            request.run(dispatcher);
        } finally {
            DelegateRegistry.changeActive(-1);
        }
    }
}
