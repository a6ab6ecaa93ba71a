package measurement;

// The connection to the install referrer service, made for a measurement host.
public class ReferrerConnection {
    public final MeasurementHost host;

    public ReferrerConnection(MeasurementHost host) {
        this.host = host;
    }
}
