/*
 * Bundles many unrelated background jobs into one Runnable whose integer type picks the job that
 * run() performs, with target and argument holding the objects that job works on. The jobs are
 * task continuation and completion, failure callbacks, a serial executor's worker loop, IPC
 * request timeouts, stopping an activity by reflection, scanner release, and network breadcrumb
 * setup. The remaining jobs are measurement steps: trigger registration, identity changes,
 * conditional properties, consent storage, app launch delivery, event interceptors, service
 * connection and job completion. Callers must pair a type with a target and argument of the
 * classes that job casts them to, or run() fails with a ClassCastException.
 */
package app.dispatch;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import builders.ValueBuilder;

import caches.PrimaryCache;
import caches.SecondaryCache;

import checks.Checks;

import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;

import components.Component;

import connectivity.NetworkCallbacks;

import errors.RequestException;

import events.Event;

import executors.BackgroundExecutor;

import io.sentry.C1_2;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.T_2;
import io.sentry.e1_2;
import io.sentry.k1_2;
import io.sentry.l_2;
import io.sentry.SentryLevel;

import ipc.MessengerConnection;
import ipc.PendingRequest;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import logging.EventBuilder;

import logtasks.EventPayload;
import logtasks.LogTask;

import measurement.AnalyticsEvent;
import measurement.AppIdentity;
import measurement.ClientRunnable;
import measurement.ClientTask;
import measurement.ConditionalProperty;
import measurement.ConsentRules;
import measurement.ConsentSettings;
import measurement.Frontend;
import measurement.JobFinishedCallback;
import measurement.JobServiceHelper;
import measurement.LaunchInfo;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.PreferenceStore;
import measurement.ReferrerConnection;
import measurement.ServiceClient;
import measurement.ServiceClients;
import measurement.ServiceConnectionHandler;
import measurement.TriggerUri;
import measurement.UserProperty;
import measurement.Worker;

import recreate.RecreateHelper;

import referrer.ReferrerRequest;

import scanner.FormatConverter;
import scanner.ScannerInstance;

import serial.SerialExecutor;
import serial.WorkerState;

import shared.FutureResults;
import shared.ModelType;
import shared.OptionsSummary;
import shared.SdkIntegrations;
import shared.UsageEvent;
import shared.UsageLogger;

import sinks.EventSink;

import strings.ToStringHelper;

import tasks.CompletionSource;
import tasks.ContinuationRunner;
import tasks.FailureListener;
import tasks.FailureRegistration;
import tasks.ResultTask;
import tasks.WrappedExecutionException;

/**
 * Each instance is one unit of work; most jobs only read target and argument, while type 7 also
 * uses argument to hold the runnable it is running, which toString reports.
 */
public final class TaskRunnable implements Runnable {

    // Selects which task run() performs; target and argument depend on it.
    public final int type;

    /**
     * Main object the job acts on, such as the executor, registration, callback or frontend; null
     * after the type-only constructor.
     */
    public Object target;

    /**
     * Secondary input to the job, such as the task, bundle or service; for type 7 it holds the
     * runnable being run and is null between runs.
     */
    public Object argument;

    /**
     * Leaves target and argument null, so they must be assigned before run() for any type that
     * reads them.
     */
    public TaskRunnable(int type) {
        this.type = type;
    }

    public TaskRunnable(Object argument, int type, Object target) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes the type to 10, keeping the referrer request as target and the service as argument.
     */
    public TaskRunnable(ReferrerRequest request, I_2 service, ReferrerRequest other) {
        this.type = 10;
        this.argument = service;
        this.target = request;
    }

    /**
     * Creates the worker for a serial executor; argument starts null and is filled by drainQueue.
     */
    public TaskRunnable(SerialExecutor executor) {
        this.type = 7;
        this.target = executor;
    }

    /**
     * Drops one user of the scanner, and only when the count reaches zero releases the engine and
     * logs a close event. Caches are cleared and completion is completed on every call; for
     * example, a count going from 2 to 1 keeps the engine but still empties both caches.
     */
    private void releaseResources() {
        ScannerInstance scanner = (ScannerInstance) this.argument;
        CompletionSource completion = (CompletionSource) this.target;
        int remaining = scanner.useCount.decrementAndGet();
        // The count must never go below zero, so a release without a matching use fails here.
        Checks.checkState(remaining >= 0);
        if (remaining == 0) {
            // Engine release and close logging run under the scanner's monitor, so they cannot
            // overlap other code synchronized on it.
            synchronized (scanner) {
                scanner.engine.release();
                ScannerInstance.anyReleased = true;
                EventBuilder builder = new EventBuilder(11);
                // Records which model variant is being closed in the usage event.
                builder.modelType = scanner.thickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                UsageLogger usageLogger = scanner.usageLogger;
                ValueBuilder wrapper = new ValueBuilder(13);
                wrapper.value = FormatConverter.convert(scanner.options);
                builder.options = new OptionsSummary(wrapper);
                EventPayload payload = new EventPayload(builder, 0);
                UsageEvent closeEvent = UsageEvent.ON_DEVICE_BARCODE_CLOSE;
                String tag = usageLogger.tag();
                // Logging is handed to the background executor so the release does not wait on it.
                BackgroundExecutor.INSTANCE.execute(new LogTask(usageLogger, payload, closeEvent, tag, 2));
            }
            // Set after the lock is left, marking the scanner inactive once its engine is gone.
            scanner.active.set(false);
        }
        PrimaryCache.entries.clear();
        SecondaryCache.entries.clear();
        // Completes with null once cleanup is done, so waiters resume even when the engine was
        // kept.
        completion.complete(null);
    }

    /**
     * Installs a newly bound service on the client under the handler's lock. If the client already
     * reports a connection, the new service is dropped and only the connecting flag is reset.
     */
    private void connectService() {
        synchronized (this.target) {
            ((ServiceConnectionHandler) this.target).connecting = false;
            if (!((ServiceConnectionHandler) this.target).client.isConnected()) {
                ((ServiceConnectionHandler) this.target).client.logger().verbose.log("Connected to service");
                ServiceClient client = ((ServiceConnectionHandler) this.target).client;
                MeasurementService service = (MeasurementService) this.argument;
                client.checkOnWorker();
                client.service = service;
                client.scheduleTimeout();
                client.flushPending();
            }
        }
    }

    /**
     * Runs queued runnables one by one until the queue is empty. The first pass claims the
     * executor by setting its state to RUNNING, or returns at once if another worker holds it. The
     * state goes back to IDLE, under the queue lock, only when poll finds nothing, so code holding
     * that lock sees either a running worker or an idle one.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        // Another worker is already draining, so this one leaves the queued tasks
                        // to it.
                        if (executor.state == WorkerState.RUNNING) {
                            return;
                        }
                        // Counts each time a worker starts draining.
                        executor.workerRunCount++;
                        executor.state = WorkerState.RUNNING;
                        started = true;
                    }
                    // Polled under the queue lock so finding the queue empty and going IDLE happen
                    // as one step for anyone enqueuing.
                    this.argument = ((SerialExecutor) this.target).queue.poll();
                    if (this.argument == null) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task so one task's interrupt does
                // not leak into the next, while remembering that one occurred.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException e) {
                    // A failing task is logged and the loop moves on; Errors are not caught here
                    // and leave through run().
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.argument, e);
                } finally {
                    // Reset so toString reports the executor's state rather than a finished task.
                    this.argument = null;
                }
            }
        } finally {
            // Restores any interrupt swallowed during the loop for the code that owns the thread.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts target and argument to the classes its job expects; any type outside 0
        // to 16 falls to the default branch.
        switch (this.type) {
            case 0:
                // Type 0 handles a finished trigger URI registration future: a failure goes to the
                // callback's N method, and success resets retry state and moves on to the next
                // trigger.
                e1_2 callback = (e1_2) this.target;
                PendingFuture future = (PendingFuture) this.argument;
                try {
                    // getDone throws ExecutionException for a failed future, so the callback gets
                    // the underlying cause rather than the wrapper.
                    FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    callback.N(e.getCause());
                    break;
                } catch (RuntimeException | Error e) {
                    callback.N(e);
                    break;
                }
                Frontend triggerFrontend = (Frontend) callback.W;
                triggerFrontend.checkOnWorker();
                callback.D();
                // Success clears the pending flag and resets the backoff to 1 before the next
                // trigger is registered.
                triggerFrontend.triggerPending = false;
                triggerFrontend.triggerBackoff = 1;
                MeasurementLog triggerLog = triggerFrontend.logger();
                TriggerUri triggerUri = (TriggerUri) callback.V;
                triggerLog.info.logValue("Successfully registered trigger URI", triggerUri.uri);
                triggerFrontend.registerNextTrigger();
                break;
            case 1:
                // Type 1 runs a continuation on a finished task and feeds its outcome into the
                // result.
                Task task = (Task) this.argument;
                boolean canceled = task.j();
                ContinuationRunner runner = (ContinuationRunner) this.target;
                // A canceled source task cancels the result without running the continuation.
                if (canceled) {
                    runner.result.cancel();
                    break;
                } else {
                    Object value;
                    try {
                        value = runner.continuation.then(task);
                    } catch (WrappedExecutionException e) {
                        // Unwraps the cause when it is an Exception so the result carries the
                        // original failure; otherwise the wrapper itself is stored.
                        if (e.getCause() instanceof Exception) {
                            runner.result.setException((Exception) e.getCause());
                            break;
                        } else {
                            runner.result.setException(e);
                            break;
                        }
                    } catch (Exception e) {
                        runner.result.setException(e);
                        break;
                    }
                    runner.result.setResult(value);
                    break;
                }
            case 2:
                // Type 2 delivers a task's failure to a listener read under the registration lock,
                // so a listener already cleared to null gets nothing.
                synchronized (((FailureRegistration) this.target).lock) {
                    FailureListener listener = ((FailureRegistration) this.target).listener;
                    if (listener != null) {
                        Exception exception = ((Task) this.argument).getException();
                        // Requires the task to have failed; a task without an exception fails this
                        // check.
                        Checks.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                break;
            case 3:
                // Type 3 runs a Callable and stores its value or its failure in the result task.
                ResultTask resultTask = (ResultTask) this.argument;
                try {
                    resultTask.setResult(((Callable) this.target).call());
                    break;
                } catch (Exception e) {
                    resultTask.setException(e);
                    break;
                } catch (Throwable e) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in a
                    // RuntimeException so the result task still receives an Exception.
                    resultTask.setException(new RuntimeException(e));
                    break;
                }
            case 4:
                EventSink sink = (EventSink) this.argument;
                sink.deliver((Event) this.target);
                break;
            case 5:
                // Type 5 stops an activity by reflection, with the token as target and the
                // receiver as argument.
                Object token = this.target;
                Object receiver = this.argument;
                try {
                    Method method = RecreateHelper.performStopWithReason;
                    // Uses the variant that takes a reason string when it was found, and the
                    // two-argument one otherwise.
                    if (method != null) {
                        method.invoke(receiver, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateHelper.performStop.invoke(receiver, token, Boolean.FALSE);
                    }
                    break;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions are ignored.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    break;
                } catch (Throwable e) {
                    // Reflection failures, including exceptions raised inside the invoked method,
                    // are logged and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    break;
                }
            case 6:
                // Type 6 times out a pending IPC request by its id.
                MessengerConnection connection = (MessengerConnection) this.argument;
                int requestId = ((PendingRequest) this.target).id;
                synchronized (connection) {
                    PendingRequest request = connection.pendingRequests.get(requestId);
                    // Does nothing when the request has already been answered or removed, so a
                    // late timeout has no effect.
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        // Removed before it is failed, so the connection stops tracking it and may
                        // then unbind if nothing else is pending.
                        connection.pendingRequests.remove(requestId);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        connection.unbindIfIdle();
                    }
                }
                break;
            case 7:
                try {
                    // Type 7 drains a serial executor's queue.
                    drainQueue();
                    break;
                } catch (Error e) {
                    // An Error escaping a task would leave the state at RUNNING, so it is reset to
                    // IDLE under the queue lock before rethrowing, letting a later worker start.
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                        throw e;
                    }
                }
            case 8:
                // Type 8 sets up network breadcrumbs only while Y is false, building the callback
                // under X's lock with the options' date provider.
                if (!((NetworkBreadcrumbsIntegration) this.target).Y) {
                    synchronized (((NetworkBreadcrumbsIntegration) this.target).X) {
                        ((NetworkBreadcrumbsIntegration) this.target).a0 = new T_2(((NetworkBreadcrumbsIntegration) this.target).V, ((C1_2) this.argument).getDateProvider());
                        NetworkBreadcrumbsIntegration integration = (NetworkBreadcrumbsIntegration) this.target;
                        // The registration result decides the debug message and whether the
                        // integration is added to SdkIntegrations.
                        if (NetworkCallbacks.register(integration.U, integration.W, integration.V, integration.a0)) {
                            ((NetworkBreadcrumbsIntegration) this.target).W.k(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration installed.");
                            SdkIntegrations.add("NetworkBreadcrumbs");
                        } else {
                            ((NetworkBreadcrumbsIntegration) this.target).W.k(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration not installed.");
                        }
                    }
                }
                break;
            case 9:
                // Type 9 releases one use of the scanner.
                releaseResources();
                break;
            case 10:
                // Type 10 asks the install referrer service about this package over a raw binder
                // transaction.
                ReferrerRequest referrerRequest = (ReferrerRequest) this.target;
                ReferrerConnection referrerConnection = referrerRequest.connection;
                MeasurementHost referrerHost = referrerConnection.host;
                Worker clientWorker = referrerHost.worker;
                MeasurementHost.ensureInitialized(clientWorker);
                clientWorker.checkOnWorker();
                I_2 referrerService = (I_2) this.argument;
                MeasurementLog referrerLog = referrerHost.log;
                Bundle bundle = new Bundle();
                bundle.putString("package_name", referrerRequest.packageName);
                try {
                    com.google.android.gms.internal.measurement.D_2 transport = (K_2) referrerService;
                    // Writes the bundle into a request parcel, sends it as the first call
                    // transaction, then reads a Bundle back from the reply.
                    Parcel requestParcel = transport.c();
                    F_2.c(requestParcel, bundle);
                    Parcel replyParcel = transport.K(requestParcel, IBinder.FIRST_CALL_TRANSACTION);
                    Bundle reply = F_2.a(replyParcel, Bundle.CREATOR);
                    // Recycled once read so the reply parcel can be reused.
                    replyParcel.recycle();
                    // A null reply is logged as an error, and exceptions from the call are logged
                    // with their message.
                    if (reply == null) {
                        MeasurementHost.ensureInitialized(referrerLog);
                        referrerLog.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementHost.ensureInitialized(referrerLog);
                    referrerLog.error.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                Worker laterWorker = referrerConnection.host.worker;
                MeasurementHost.ensureInitialized(laterWorker);
                laterWorker.checkOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            case 11:
                // Type 11 stores a new identity id and resets the identity when it replaces a
                // different non-null one. For example, "a" to "b" resets, null to "a" does not,
                // and "a" to null resets, since "a".equals(null) is false.
                Component component = (Frontend) this.argument;
                AppIdentity identity = component.host.identity();
                String currentId = identity.currentId;
                String newId = (String) this.target;
                boolean changed = currentId != null && !currentId.equals(newId);
                identity.currentId = newId;
                if (changed) {
                    component.host.identity().reset();
                }
                break;
            case 12:
                // Type 12 builds a conditional user property from the bundle and sends it to the
                // service client.
                Frontend propertyFrontend = (Frontend) this.target;
                propertyFrontend.checkOnWorker();
                propertyFrontend.checkInitialized();
                Bundle propertyBundle = (Bundle) this.argument;
                String name = propertyBundle.getString("name");
                String origin = propertyBundle.getString("origin");
                // Name and origin must be non-empty and value non-null, or the checks throw before
                // anything is sent.
                Checks.checkNotEmpty(name);
                Checks.checkNotEmpty(origin);
                Checks.checkNotNull(propertyBundle.get("value"));
                MeasurementHost propertyHost = propertyFrontend.host;
                // With measurement disabled, the property is only logged.
                if (!propertyHost.isEnabled()) {
                    propertyFrontend.logger().verbose.log("Conditional property not set since app measurement is disabled");
                } else {
                    UserProperty userProperty = new UserProperty(propertyBundle.getLong("triggered_timestamp"), propertyBundle.get("value"), name, origin);
                    AnalyticsEvent triggeredEvent;
                    AnalyticsEvent timedOutEvent;
                    AnalyticsEvent expiredEvent;
                    // If any of the three events fails to build with an IllegalArgumentException,
                    // run() returns without sending the property.
                    try {
                        MeasurementUtils triggeredUtils = propertyFrontend.utils();
                        triggeredEvent = triggeredUtils.createEvent(propertyBundle.getString("triggered_event_name"), propertyBundle.getBundle("triggered_event_params"), origin, 0L, true);
                        MeasurementUtils timedOutUtils = propertyFrontend.utils();
                        timedOutEvent = timedOutUtils.createEvent(propertyBundle.getString("timed_out_event_name"), propertyBundle.getBundle("timed_out_event_params"), origin, 0L, true);
                        MeasurementUtils expiredUtils = propertyFrontend.utils();
                        expiredEvent = expiredUtils.createEvent(propertyBundle.getString("expired_event_name"), propertyBundle.getBundle("expired_event_params"), origin, 0L, true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    ConditionalProperty conditionalProperty = new ConditionalProperty(propertyBundle.getString("app_id"), origin, userProperty, propertyBundle.getLong("creation_timestamp"), false, propertyBundle.getString("trigger_event_name"), timedOutEvent, propertyBundle.getLong("trigger_timeout"), triggeredEvent, propertyBundle.getLong("time_to_live"), expiredEvent);
                    propertyHost.serviceClient().sendConditionalProperty(conditionalProperty);
                }
                break;
            case 13:
                // Type 13 stores DMA consent settings when they outrank the stored ones, then
                // notifies the service client.
                Component consentComponent = (Frontend) this.target;
                PreferenceStore preferenceStore = consentComponent.preferenceStore();
                preferenceStore.checkOnWorker();
                preferenceStore.checkOnWorker();
                // With no stored value, parse receives null.
                ConsentSettings storedConsent = ConsentSettings.parse(preferenceStore.sharedPreferences().getString("dma_consent_settings", null));
                ConsentSettings proposedConsent = (ConsentSettings) this.argument;
                int storedSource = storedConsent.source;
                int proposedSource = proposedConsent.source;
                // The proposed settings are written only when their source takes precedence over
                // the stored source; otherwise a warning names the proposed source.
                if (ConsentRules.takesPrecedence(proposedSource, storedSource)) {
                    SharedPreferences.Editor editor = preferenceStore.sharedPreferences().edit();
                    editor.putString("dma_consent_settings", proposedConsent.serialized);
                    // apply writes asynchronously, so the value may reach disk after the client
                    // has been notified.
                    editor.apply();
                    consentComponent.logger().verbose.logValue("Setting DMA consent(FE)", proposedConsent);
                    MeasurementHost consentHost = consentComponent.host;
                    ServiceClient serviceClient = ServiceClients.of(consentHost);
                    // Local clients, and remote ones whose service version is at least 241200, get
                    // a ClientTask; older remote services get a launch info runnable, and only
                    // when the client is ready.
                    if (!serviceClient.isRemote() || serviceClient.utils().serviceVersion() >= 241200) {
                        ServiceClient consentClient = ServiceClients.of(consentHost);
                        ClientTask clientTask = new ClientTask(0);
                        clientTask.client = consentClient;
                        consentClient.enqueue(clientTask);
                    } else {
                        ServiceClient consentClient = ServiceClients.of(consentHost);
                        if (consentClient.isReady()) {
                            LaunchInfo launchInfo = consentClient.createLaunchInfo(false);
                            consentClient.enqueue(new ClientRunnable(consentClient, launchInfo, 1));
                        }
                    }
                } else {
                    MeasurementLog consentLog = consentComponent.logger();
                    consentLog.warning.logValue("Lower precedence consent source ignored, proposed source", proposedSource);
                }
                break;
            case 14:
                // Type 14 sends app launch info to the bound service.
                LaunchInfo appLaunchInfo = (LaunchInfo) this.argument;
                ServiceClient launchClient = (ServiceClient) this.target;
                MeasurementService launchService = launchClient.service;
                // Without a bound service, the launch data is discarded and an error is logged.
                if (launchService == null) {
                    launchClient.logger().error.log("Discarding data. Failed to send app launch");
                } else {
                    try {
                        // On success the launch is recorded, pending data is sent with this launch
                        // info and the timeout is rescheduled; a RemoteException skips these steps
                        // and is logged.
                        launchService.sendAppLaunch(appLaunchInfo);
                        MeasurementHost launchHost = launchClient.host;
                        launchHost.launchMonitor().recordLaunch();
                        launchClient.sendPending(launchService, null, appLaunchInfo);
                        launchClient.scheduleTimeout();
                    } catch (RemoteException e) {
                        launchClient.logger().error.logValue("Failed to send app launch to the service", e);
                    }
                }
                break;
            case 15:
                // Type 15 sets or clears the event interceptor on the frontend reached through the
                // target service.
                Frontend interceptorFrontend = ((AppMeasurementDynamiteService) this.target).e.frontend;
                MeasurementHost.ensureCreated(interceptorFrontend);
                l_2 interceptor = (l_2) this.argument;
                interceptorFrontend.checkOnWorker();
                interceptorFrontend.checkInitialized();
                l_2 previous = interceptorFrontend.eventInterceptor;
                // A different interceptor may be set only when none is set yet. Setting the same
                // one again, or clearing it with null, is allowed.
                if (interceptor != previous) {
                    Checks.checkCondition("EventInterceptor already set.", previous == null || interceptor == null);
                }
                interceptorFrontend.eventInterceptor = interceptor;
                break;
            case 16:
                // Type 16 installs a newly connected service.
                connectService();
                break;
            default:
                // Any other type finishes an upload job: the argument's service is cast to the
                // job-finished callback and told that the job passed as target is done.
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
                ((JobFinishedCallback) ((Service) ((JobServiceHelper) this.argument).service)).onJobFinished((JobParameters) this.target);
                break;
        }
    }

    @Override
    public String toString() {
        if (this.type == 0) {
            ToStringHelper helper = new ToStringHelper(TaskRunnable.class.getSimpleName());
            // Appends an entry holding the callback to the helper's chain and makes it the new
            // tail.
            k1_2 entry = new k1_2(1, false);
            ((k1_2) helper.last).W = entry;
            helper.last = entry;
            entry.V = (e1_2) this.target;
            return helper.toString();
        }
        if (this.type != 7) {
            return super.toString();
        }
        Runnable runnable = (Runnable) this.argument;
        return runnable != null ? "SequentialExecutorWorker{running=" + runnable + "}" : "SequentialExecutorWorker{state=" + ((SerialExecutor) this.target).state + "}";
    }

    public TaskRunnable(Object target, Object argument, int type, boolean flag) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
