package measurement;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import components.Component;

// Sends measurement data to the service. Work waits in pending until a service is connected.
public class ServiceClient extends Component {
    // A connected service is dropped after this long without use.
    public static final long IDLE_TIMEOUT_MILLIS = 60 * 60 * 1000L;
    public MeasurementService service;
    public boolean remote;
    public final ServiceConnectionHandler handler = new ServiceConnectionHandler(this);
    public final List<Runnable> pending = new ArrayList<>();
    public final List<ConditionalProperty> pendingProperties = new ArrayList<>();
    public ScheduledFuture<?> timeout;

    public ServiceClient(MeasurementHost host) {
        super(host);
    }

    public boolean isConnected() {
        return service != null;
    }

    public boolean isRemote() {
        return remote;
    }

    public boolean isReady() {
        return isConnected();
    }

    public LaunchInfo createLaunchInfo(boolean newLaunch) {
        return new LaunchInfo(host.context.getPackageName(), host.appIdentity.currentId,
                preferenceStore().sharedPreferences().getString("dma_consent_settings", null), newLaunch);
    }

    // Runs the task now when a service is connected, else keeps it for flushPending and connects.
    public void enqueue(Runnable task) {
        checkOnWorker();
        if (isConnected()) {
            task.run();
        } else {
            pending.add(task);
            connect();
        }
    }

    public void flushPending() {
        checkOnWorker();
        logger().verbose.logValue("Processing queued up service tasks", pending.size());
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            try {
                task.run();
            } catch (RuntimeException e) {
                logger().error.logValue("Task exception while flushing queue", e);
            }
        }
    }

    // Restarts the idle timer that drops the service.
    public void scheduleTimeout() {
        checkOnWorker();
        if (timeout != null) {
            timeout.cancel(false);
        }
        timeout = host.worker.executor.schedule(this::disconnect, IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    // Drops the service and releases the binding, so a later connect binds afresh.
    public void disconnect() {
        checkOnWorker();
        if (service != null || handler.connecting) {
            handler.connecting = false;
            host.context.unbindService(handler);
        }
        service = null;
    }

    public void sendConditionalProperty(ConditionalProperty property) {
        checkOnWorker();
        pendingProperties.add(property);
        enqueue(new ClientRunnable(this, createLaunchInfo(false), 2));
    }

    // Sends the given property, or every pending one when it is null.
    public void sendPending(MeasurementService target, ConditionalProperty property, LaunchInfo launchInfo) {
        List<ConditionalProperty> properties = Collections.singletonList(property);
        if (property == null) {
            properties = new ArrayList<>(pendingProperties);
            pendingProperties.clear();
        }
        for (ConditionalProperty each : properties) {
            try {
                target.sendConditionalProperty(each, launchInfo);
            } catch (RemoteException e) {
                logger().error.logValue("Failed to send conditional user property to the service", e);
            }
        }
    }

    public void initialize() {
        register();
        markInitialized();
    }

    // Binds to the measurement service unless connected or already binding.
    public void connect() {
        checkOnWorker();
        if (isConnected() || handler.connecting) {
            return;
        }
        handler.connecting = true;
        Intent intent = new Intent().setClassName(host.context, MeasurementServiceImpl.class.getName());
        if (!host.context.bindService(intent, handler, Context.BIND_AUTO_CREATE)) {
            handler.connecting = false;
            logger().error.log("Unable to bind to the measurement service");
        }
    }

    // Runs the task on the service, connecting first when needed.
    public void runOnService(Runnable task) {
        enqueue(task);
    }

    // The service's app instance id for this app lands in the reference, in the prefs that the
    // next start-up reads, and in the frontend.
    public void fetchValue(AtomicReference<String> value) {
        AppMetadata appMetadata = buildAppMetadata(false);
        runOnService(() -> {
            try {
                value.set(service.getAppInstanceId(appMetadata));
                ((MeasurementPrefs) preferenceStore()).storedId.set(value.get());
                ((AnalyticsApi) host.frontend).applyStoredId(value.get());
            } catch (RemoteException e) {
                logger().error.logValue("Failed to get app instance id", e);
            }
        });
    }

    public AppMetadata buildAppMetadata(boolean newLaunch) {
        AppIdentity identity = host.identity();
        return new AppMetadata(identity.packageName, identity.googleAppId, identity.admobAppId, identity.versionName, newLaunch);
    }

    // A successful call restarts the idle timer.
    public void onServiceUsed() {
        scheduleTimeout();
    }
}
