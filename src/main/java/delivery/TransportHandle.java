package delivery;

// The transport reports are sent through; factory is its delivery context.
public class TransportHandle {
    public final DeliveryContext factory;

    public TransportHandle(DeliveryContext factory) {
        this.factory = factory;
    }
}
