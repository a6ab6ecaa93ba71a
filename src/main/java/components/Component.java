package components;

import measurement.MeasurementHost;
import measurement.MeasurementHub;
import measurement.MeasurementLog;
import measurement.MeasurementLogger;
import measurement.MeasurementUtils;
import measurement.PreferenceStore;

// A part of the measurement host; it reaches the other parts through the host.
public class Component {
    public final MeasurementHost host;
    // The same host under the name start-up reads.
    public final MeasurementHost hub;
    public boolean initialized;

    public Component(MeasurementHost host) {
        this.host = host;
        this.hub = host;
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

    public MeasurementLogger getLogger() {
        return (MeasurementLogger) host.log;
    }

    public void checkOnWorkerThread() {
        checkOnWorker();
    }

    // Counts this component among those the hub expects start-up to initialize.
    public void register() {
        ((MeasurementHub) host).expectedComponentCount++;
    }

    public void markInitialized() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        ((MeasurementHub) host).initializedComponentCount.incrementAndGet();
        initialized = true;
    }
}
