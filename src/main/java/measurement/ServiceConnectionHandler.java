package measurement;

// The client's side of the service connection.
public class ServiceConnectionHandler {
    public final ServiceClient client;
    public boolean connecting;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
