/*
 * A single Runnable class carries many unrelated jobs. These include camera surface teardown,
 * thread setup before a task, bridging a Callable to a future, app deletion and pending operations
 * reported to a result callback, and crash-reporting keys and user-id persistence. Others are
 * Sentry integration steps such as sending envelopes to spotlight, drawing replay frames and
 * writing scope-cache files, plus serial task chaining and a latch-guarded upload. Each instance
 * keeps a fixed type, target and argument, and run casts both objects to the types its case
 * expects, so a mismatched pair fails with ClassCastException only when run is called. Several
 * cases hand failures to a callback, a future or a logger instead of throwing, while case 0
 * rethrows.
 */
package androidx.camera.core.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.StrictMode;
import android.util.Log;
import android.view.Choreographer;

import io.flutter.plugins.firebase.crashlytics.FlutterError;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.sentry.L1_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.k1_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import startup.DirectExecutors;
import startup.FutureSources;

// Runs the task selected by type on the target and argument captured at construction.
public final class L_2 implements Runnable {
    /**
     * Chooses the branch in run, where 0 to 28 pick a named case and every other value takes the
     * capture-sequence default path.
     */
    public final int type;
    /**
     * Main receiver of the work; each case casts it to a different type, so it must match the type
     * chosen.
     */
    public final Object target;
    /**
     * Second operand of the work, such as a callback, latch, list or options object, cast per case
     * like target.
     */
    public final Object argument;

    /**
     * The first argument goes to target and the int selects the case, so argument order differs
     * from the field order.
     */
    public L_2(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor always selects case 3, with the callback in target and the name in argument.
     */
    public L_2(String appName, callbacks.ResultCallback callback) {
        this.type = 3;
        this.argument = appName;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type other than 0 to 28 falls through to the default case.
        switch (this.type) {
            case 0:
                // Blocks on the surface's termination future, and the global used count is
                // decremented only when that future completes normally.
                DeferrableSurface surface = (DeferrableSurface) this.target;
                String stackTrace = (String) this.argument;
                try {
                    surface.terminationFuture.get();
                    surface.logCounts("Surface terminated", DeferrableSurface.USED_COUNT.decrementAndGet(), DeferrableSurface.TOTAL_COUNT.get());
                    return;
                } catch (Exception e) {
                    // The stack trace in argument is used only here, logged before the exception
                    // is thrown.
                    io.sentry.config.a_2.b("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    // The closed flag and use count are read while holding the surface's lock, and
                    // the exception is rethrown wrapped.
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, surface.useCount), e);
                    }
                }
            case 1:
                threading.ThreadSettings threadSettings = (threading.ThreadSettings) this.target;
                // Priority and policy are applied to the current thread before the wrapped
                // runnable runs, so it inherits them; a null policy leaves the thread's existing
                // StrictMode policy in place.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 2:
                Callable callable = (Callable) this.target;
                threading.TaskFuture taskFuture = ((callbacks.FutureHolder) this.argument).future;
                try {
                    // Completes the future with the callable's result, and any Exception goes to
                    // setException instead of out of run; Errors are not caught and still
                    // propagate.
                    taskFuture.set(callable.call());
                    return;
                } catch (Exception e) {
                    taskFuture.setException(e);
                    return;
                }
            case 3:
                String appName = (String) this.argument;
                callbacks.ResultCallback resultCallback = (callbacks.ResultCallback) this.target;
                try {
                    // Lookup failures go to error, while an IllegalStateException from delete is
                    // swallowed, so a delete that throws that still reports success.
                    apps.AppInstance appInstance = apps.AppInstance.getInstance(appName);
                    try {
                        appInstance.delete();
                    } catch (IllegalStateException e) {
                    }
                    resultCallback.success(null);
                    return;
                } catch (Exception e) {
                    resultCallback.error(e);
                    return;
                }
            case 4:
                callbacks.ResultCallback resultCallback2 = (callbacks.ResultCallback) this.argument;
                operations.PendingOperation pendingOperation = (operations.PendingOperation) this.target;
                try {
                    // success is reached only after perform returns, and an exception thrown by
                    // success itself is also caught and passed to error.
                    pendingOperation.perform();
                    resultCallback2.success(null);
                    return;
                } catch (Exception e) {
                    resultCallback2.error(e);
                    return;
                }
            case 5:
                ((batch.BatchHandler) this.target).handle((ArrayList) this.argument);
                return;
            case 6:
                runners.HostDispatcher hostDispatcher = (runners.HostDispatcher) this.target;
                delegates.Request request = (delegates.Request) this.argument;
                // The request is not run here but wrapped with its dispatcher and queued on the
                // dispatcher's queue.
                hostDispatcher.queue.enqueue(new delegates.RequestRunnable(request, hostDispatcher));
                return;
            case 7:
                FlutterFirebaseMessagingBackgroundService.c0.F((Intent) this.target, (CountDownLatch) this.argument);
                return;
            case 8:
                ((crash.CrashController) this.target).markFlag((String) this.argument, Boolean.FALSE);
                return;
            case 9:
                crash.CrashCore crashCore = (crash.CrashCore) this.target;
                crash.CrashController controller = crashCore.controller;
                k1_2 counters = crashCore.counters;
                // Snapshots both AtomicInteger counters into internal keys before the exception is
                // handled, so the report carries the counts as they were at this moment.
                controller.setInternalKey("com.crashlytics.on-demand.recorded-exceptions", Integer.toString(((AtomicInteger) counters.V).get()));
                controller.setInternalKey("com.crashlytics.on-demand.dropped-exceptions", Integer.toString(((AtomicInteger) counters.W).get()));
                Thread currentThread = Thread.currentThread();
                settings.SettingsSource settingsProvider = controller.settingsProvider;
                // With no settings provider the error is not handled at all; only a warning is
                // logged.
                if (settingsProvider == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null);
                    return;
                } else {
                    controller.handleException(settingsProvider, currentThread, (FlutterError) this.argument, true);
                    return;
                }
            case 10:
                crash.CrashCore crashCore2 = (crash.CrashCore) this.target;
                String userId = (String) this.argument;
                metadata.MetadataStore metadataStore = crashCore2.controller.userMetadata;
                // The user id is passed through the sanitizer with a limit of 1024 before being
                // compared or stored.
                String sanitized = common.KeySanitizer.sanitize(1024, userId);
                synchronized (metadataStore.userId) {
                    String current = metadataStore.userId.getReference();
                    // Equal values, including both null, return early so no disk write is queued
                    // for an unchanged id.
                    if (sanitized == null ? current == null : sanitized.equals(current)) {
                        return;
                    }
                    metadataStore.userId.set(sanitized, true);
                }
                // The write task is submitted after the lock is released, onto the store's
                // disk-write worker.
                metadataStore.workers.diskWrite.submit(new common.IndexedTask(0, metadataStore));
                return;
            case 11:
                metadata.MetadataStore metadataStore2 = (metadata.MetadataStore) this.target;
                // Writes the list argument under the store's current session id.
                metadataStore2.writer.write(metadataStore2.sessionId, (List) this.argument);
                return;
            case 12:
                L1_2 item = (L1_2) this.argument;
                io.sentry.k target = (io.sentry.k) this.target;
                target.j(item);
                return;
            case 13:
                // Reads the shutdown timeout from the target's options and passes it on to the
                // argument's l method.
                long shutdownTimeoutMillis = ((io.sentry.B_2) this.target).a.getShutdownTimeoutMillis();
                ((io.sentry.P_2) this.argument).l(shutdownTimeoutMillis);
                return;
            case 14:
                io.sentry.j0_2 envelope = (io.sentry.j0_2) this.argument;
                SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.target;
                try {
                    SentryOptions spotlightOptions = spotlightIntegration.U;
                    if (spotlightOptions == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // Uses the configured connection URL when it is non-null, otherwise one of two
                    // fixed stream addresses depending on io.sentry.util.e_2.a; the getter is
                    // called twice.
                    HttpURLConnection httpURLConnection = SpotlightIntegration.b(spotlightOptions.getSpotlightConnectionUrl() != null ? spotlightOptions.getSpotlightConnectionUrl() : io.sentry.util.e_2.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                    try {
                        // Closing the gzip stream first flushes its trailer into the connection's
                        // output stream before that stream closes.
                        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                            spotlightOptions.getSerializer().c(envelope, gZIPOutputStream);
                        }
                    } catch (Throwable th) {
                        spotlightIntegration.V.p(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", th);
                    } finally {
                        // The response is logged and the connection released whether or not sending succeeded.
                        spotlightIntegration.V.k(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", httpURLConnection.getResponseCode());
                        SpotlightIntegration.a(httpURLConnection);
                    }
                } catch (Exception e) {
                    // Catches a missing options object or a failure opening the connection; the
                    // envelope is then dropped after logging.
                    spotlightIntegration.V.p(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            case 15:
                AnrIntegration anrIntegration = (AnrIntegration) this.target;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.argument;
                // Registration runs under the W lock and only while V is false, so a run after V
                // is set does nothing.
                synchronized (anrIntegration.W) {
                    if (!anrIntegration.V) {
                        anrIntegration.a(sentryAndroidOptions);
                    }
                }
                return;
            case 16:
                SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.target;
                SentryOptions sentryOptions = (SentryOptions) this.argument;
                // Same guard as case 15 on Z and Y; the argument is cast to SentryAndroidOptions,
                // so a plain SentryOptions fails here.
                synchronized (systemEventsBreadcrumbsIntegration.Z) {
                    if (!systemEventsBreadcrumbsIntegration.Y) {
                        systemEventsBreadcrumbsIntegration.a((SentryAndroidOptions) sentryOptions);
                    }
                }
                return;
            case 17:
                io.sentry.android.core.internal.util.j_2 frameCollector = (io.sentry.android.core.internal.util.j_2) this.target;
                try {
                    // Choreographer.getInstance needs a Looper on the calling thread, so this must
                    // run on such a thread; on failure d0 keeps its old value and frame metrics
                    // are skipped.
                    frameCollector.d0 = Choreographer.getInstance();
                    return;
                } catch (Throwable th) {
                    ((io.sentry.android.core.U_2) this.argument).p(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", th);
                    return;
                }
            case 18:
                io.sentry.android.replay.x_2 recorder = (io.sentry.android.replay.x_2) this.target;
                io.sentry.android.replay.viewhierarchy.e_2 rootNode = (io.sentry.android.replay.viewhierarchy.e_2) this.argument;
                // Reuses the recorder's bitmap: the node tree is drawn onto it through the stored
                // matrix, the bitmap is passed on, and only then are h0 set and f0 cleared.
                Bitmap bitmap = recorder.c0;
                Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix(recorder.e0.getValue());
                rootNode.c(new lambdas.IndexedFunction(recorder, 7, canvas));
                recorder.Y.o(bitmap);
                recorder.h0.set(true);
                recorder.f0.set(false);
                return;
            case 19:
                common.IndexedTask captureTask = (common.IndexedTask) this.target;
                SentryOptions replayOptions = (SentryOptions) this.argument;
                try {
                    // Any Throwable from the capture task is logged, so it never escapes to the
                    // executor running this case.
                    captureTask.run();
                    return;
                } catch (Throwable th) {
                    replayOptions.getLogger().p(SentryLevel.ERROR, "Failed to execute task WindowRecorder.capture", th);
                    return;
                }
            case 20:
                common.IndexedTask finalizeTask = (common.IndexedTask) this.target;
                SentryOptions replayOptions2 = (SentryOptions) this.argument;
                try {
                    // As in case 19, any Throwable from the finalize task is logged rather than
                    // rethrown.
                    finalizeTask.run();
                    return;
                } catch (Throwable th) {
                    replayOptions2.getLogger().p(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", th);
                    return;
                }
            case 21:
                ((io.sentry.cache.f_2) this.target).q("replay.json", (io.sentry.protocol.t_2) this.argument);
                return;
            case 22:
                io.sentry.cache.f_2 scopeCache = (io.sentry.cache.f_2) this.target;
                io.sentry.protocol.E_2 user = (io.sentry.protocol.E_2) this.argument;
                // A null user deletes user.json instead of writing a null value.
                if (user == null) {
                    scopeCache.k("user.json");
                    return;
                } else {
                    scopeCache.q("user.json", user);
                    return;
                }
            case 23:
                io.sentry.d_2 breadcrumb = (io.sentry.d_2) this.argument;
                io.sentry.cache.f_2 scopeCache2 = (io.sentry.cache.f_2) this.target;
                try {
                    // Appends the breadcrumb to the lazily obtained file queue; only IOException
                    // is logged, other exceptions propagate.
                    scopeCache2.b.getValue().f(breadcrumb);
                    return;
                } catch (IOException e) {
                    scopeCache2.a.getLogger().p(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                    return;
                }
            case 24:
                ((io.sentry.cache.f_2) this.target).q("contexts.json", (io.sentry.protocol.c_2) this.argument);
                return;
            case 25:
                io.sentry.cache.f_2 scopeCache3 = (io.sentry.cache.f_2) this.target;
                String transaction = (String) this.argument;
                // A null transaction deletes transaction.json instead of writing it.
                if (transaction == null) {
                    scopeCache3.k("transaction.json");
                    return;
                } else {
                    scopeCache3.q("transaction.json", transaction);
                    return;
                }
            case 26:
                Runnable runnable = (Runnable) this.argument;
                io.sentry.cache.f_2 scopeCache4 = (io.sentry.cache.f_2) this.target;
                try {
                    // Any Throwable from the serialization runnable is logged, not rethrown.
                    runnable.run();
                    return;
                } catch (Throwable th) {
                    scopeCache4.a.getLogger().p(SentryLevel.ERROR, "Serialization task failed", th);
                    return;
                }
            case 27:
                Runnable runnable2 = (Runnable) this.argument;
                runners.SerialRunner serialRunner = (runners.SerialRunner) this.target;
                try {
                    // scheduleNext runs in finally, so the serial chain advances even if this
                    // runnable throws; the exception still propagates after scheduling.
                    runnable2.run();
                    return;
                } finally {
                    serialRunner.scheduleNext();
                }
            case 28:
                reports.ReportSender reportSender = (reports.ReportSender) this.target;
                try {
                    // Uploads through the HIGHEST-priority delivery context, and any Exception
                    // from the transport lookup or upload is ignored.
                    delivery.TransportHandle transportHandle = reportSender.transport;
                    priority.DeliveryPriority highest = priority.DeliveryPriority.HIGHEST;
                    delivery.DeliveryContext deliveryContext = transportHandle.factory.forPriority(highest);
                    delivery.RuntimeHolder.get().uploader.upload(deliveryContext, 1);
                } catch (Exception e) {
                }
                // The latch is released whether or not the upload succeeded.
                ((CountDownLatch) this.argument).countDown();
                return;
            default:
                capture.CaptureController captureController = (capture.CaptureController) this.target;
                // The sequence id is read once here and passed to the resolver, and its result
                // propagates to the handle in argument.
                long sequenceId = captureController.getSequenceId();
                // Propagates on a direct executor, so the result is pushed to the handle on
                // whichever thread completes the resolver.
                chaining.FutureChains.propagate(true, FutureSources.create(new resolvers.SequenceResolver(captureController, sequenceId)), (completion.CompletionHandle) this.argument, DirectExecutors.get());
                return;
        }
    }
}
