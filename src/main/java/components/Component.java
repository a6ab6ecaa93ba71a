package components;

import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementUtils;
import measurement.PreferenceStore;

// A part of the measurement host; it reaches the other parts through the host.
public class Component {
    public final MeasurementHost host;
    public boolean initialized;

    public Component(MeasurementHost host) {
        this.host = host;
    }

    public MeasurementLog logger() {
        return host.log;
    }

    public PreferenceStore preferenceStore() {
        return host.preferenceStore;
    }

    public MeasurementUtils utils() {
        return host.utils;
    }

    public void checkOnWorker() {
        host.worker.checkOnWorker();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
