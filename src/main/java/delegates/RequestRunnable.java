/*
 * Binds a request to a dispatcher so the pair can go to any executor that takes a Runnable; run
 * passes the dispatcher in.
 */
package delegates;

import runners.HostDispatcher;

// Runs a request on its dispatcher.
public class RequestRunnable implements Runnable {
    public final Request request;
    public final HostDispatcher dispatcher;

    public RequestRunnable(Request request, HostDispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        request.run(dispatcher);
    }
}
