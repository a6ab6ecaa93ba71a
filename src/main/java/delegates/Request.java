package delegates;

import runners.HostDispatcher;

// A request the caller hands to a host dispatcher; it runs on the dispatcher's thread.
public interface Request {
    void run(HostDispatcher dispatcher);
}
