/*
 * Keeps per-package and per-app state in memory maps for clients of the measurement service. Each
 * service method is synchronized on this object, so calls arriving on different threads run one at
 * a time. Screens, launches and DMA consent are keyed by package name, while default parameters
 * and instance ids are keyed by app id. Default parameters and conditional properties also run a
 * StartupTask on the calling thread.
 */
package measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import startup.StartupTask;

// The measurement service clients bind to. Its binder hands out this object to clients in the
// same process; app metadata and properties go to its engine through StartupTask kinds 11 and 12.
public class MeasurementServiceImpl extends Service implements MeasurementService, IInterface {
    public static final String DESCRIPTOR = "measurement.MeasurementService";
    public final MeasurementEngine engine = new MeasurementEngine();
    public final Binder binder = new Binder();
    public final Map<String, ScreenInfo> screens = new HashMap<>();
    public final Map<String, Bundle> defaultParameters = new HashMap<>();
    public final Map<String, String> instanceIds = new HashMap<>();
    public final Map<String, LaunchInfo> launches = new HashMap<>();
    public final Map<String, String> dmaConsents = new HashMap<>();

    public MeasurementServiceImpl() {
        // After this, queryLocalInterface with DESCRIPTOR returns this object, so a client in the
        // same process casts it and calls it directly.
        binder.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public synchronized void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
        // A later call for the same package replaces the earlier screen.
        screens.put(packageName, new ScreenInfo(screenId, screenName, screenClass));
    }

    @Override
    public synchronized void setDefaultEventParameters(Bundle parameters, AppMetadata appMetadata) {
        // run() is called, not a thread start, so the kind 11 task finishes before the parameters
        // are stored.
        new StartupTask(appMetadata, 11, this).run();
        defaultParameters.put(appMetadata.appId, parameters);
    }

    @Override
    public synchronized String getAppInstanceId(AppMetadata appMetadata) {
        // The first call for an app id creates a random UUID. Later calls for that id return the
        // same one for as long as this object lives.
        return instanceIds.computeIfAbsent(appMetadata.appId, appId -> UUID.randomUUID().toString());
    }

    @Override
    public synchronized void sendAppLaunch(LaunchInfo launchInfo) {
        launches.put(launchInfo.packageName, launchInfo);
    }

    @Override
    public synchronized void sendConsent(LaunchInfo launchInfo) {
        dmaConsents.put(launchInfo.packageName, launchInfo.dmaConsent);
    }

    @Override
    public synchronized void sendConditionalProperty(ConditionalProperty property, LaunchInfo launchInfo) {
        // The task is given the launch's package name and the property's own property value.
        new StartupTask(new PropertyEntry(launchInfo.packageName, property.property), 12, this).run();
    }
}
