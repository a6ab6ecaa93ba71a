package delivery;

import priority.DeliveryPriority;

// How urgently reports go; forPriority gives the context at another priority.
public class DeliveryContext {
    public final DeliveryPriority priority;

    public DeliveryContext(DeliveryPriority priority) {
        this.priority = priority;
    }

    public DeliveryContext forPriority(DeliveryPriority priority) {
        return new DeliveryContext(priority);
    }
}
