package measurement;

import components.Component;

// Tells whether a consent sync with the service was asked for and can be done.
public class ConsentSync extends Component {
    public ConsentSync(MeasurementHost host) {
        super(host);
    }

    public boolean isRequested() {
        return Boolean.TRUE.equals(((MeasurementHub) hub).prefs.pendingFlag.get());
    }

    // A local service, or a remote one new enough, takes consent on its own.
    public boolean isSupported() {
        ServiceClient client = host.serviceClient();
        return !client.isRemote() || utils().serviceVersion() >= 241200;
    }
}
