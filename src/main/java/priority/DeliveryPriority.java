package priority;

// How urgently a report is delivered.
public enum DeliveryPriority {
    DEFAULT, HIGHEST
}
