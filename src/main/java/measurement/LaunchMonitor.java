package measurement;

import components.Component;

// Remembers when the app launch was last sent.
public class LaunchMonitor extends Component {
    public long lastLaunchTime;

    public LaunchMonitor(MeasurementHost host) {
        super(host);
    }

    public void recordLaunch() {
        checkOnWorker();
        lastLaunchTime = System.currentTimeMillis();
    }
}
