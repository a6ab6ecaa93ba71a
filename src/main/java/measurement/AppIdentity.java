package measurement;

import components.Component;

// The app's identity: its current id and what was cached for it.
public class AppIdentity extends Component {
    public String currentId;
    public Object cachedValue;
    public long cachedTimestamp;

    public AppIdentity(MeasurementHost host) {
        super(host);
    }

    // Drops what was cached for the previous id.
    public void reset() {
        cachedValue = null;
        cachedTimestamp = 0L;
        logger().verbose.log("App identity reset");
    }
}
