/*
 * Looks up the host's service client through one static helper.
 */
package measurement;

public final class ServiceClients {
    private ServiceClients() {
    }

    public static ServiceClient of(MeasurementHost host) {
        return host.serviceClient();
    }
}
