package delivery;

import priority.DeliveryPriority;

// Where and how urgently reports go; forPriority gives the same backend at another priority.
public class DeliveryContext {
    public final String backend;
    public final DeliveryPriority priority;

    public DeliveryContext(String backend, DeliveryPriority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public DeliveryContext forPriority(DeliveryPriority priority) {
        return new DeliveryContext(backend, priority);
    }
}
