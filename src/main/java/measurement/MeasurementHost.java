package measurement;

import android.content.Context;

import components.Component;

// Holds one of each measurement part over the app's Context. The hub that extends it creates the
// log, worker, preference store and frontend; the other parts are created here and initialized at
// start-up.
public abstract class MeasurementHost {
    public final Context context;
    public MeasurementLog log;
    public Worker worker;
    public PreferenceStore preferenceStore;
    public MeasurementUtils utils;
    public Frontend frontend;
    public AppIdentity appIdentity;
    public ServiceClient serviceClient;
    public LaunchMonitor launchMonitor;

    public MeasurementHost(Context context) {
        this.context = context;
        utils = new MeasurementUtils(this);
        appIdentity = new AppIdentity(this);
        serviceClient = new ServiceClient(this);
        launchMonitor = new LaunchMonitor(this);
    }

    public static void ensureCreated(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(Component component) {
        ensureCreated(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public AppIdentity identity() {
        ensureCreated(appIdentity);
        return appIdentity;
    }

    public ServiceClient serviceClient() {
        ensureCreated(serviceClient);
        return serviceClient;
    }

    public LaunchMonitor launchMonitor() {
        ensureCreated(launchMonitor);
        return launchMonitor;
    }

    public abstract boolean isEnabled();
}
