package androidx.camera.core.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.zip.GZIPOutputStream;

import startup.DirectExecutors;
import startup.FutureSources;

// Runs the task selected by U on the two values captured at construction.
public final class L_2 implements Runnable {
    public final int U;
    public final Object V;
    public final Object W;

    /**
     * The first argument goes to V and the int selects the case, so argument order differs from
     * the field order.
     */
    public L_2(Object obj, int i, Object obj2) {
        this.U = i;
        this.V = obj;
        this.W = obj2;
    }

    /**
     * This constructor always selects case 3, with the callback in V and the name in W.
     */
    public L_2(String str, callbacks.ResultCallback callback) {
        this.U = 3;
        this.W = str;
        this.V = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any U other than 0 to 28 falls through to the default case.
        switch (this.U) {
            case 0:
                DeferrableSurface surface = (DeferrableSurface) this.V;
                String stackTrace = (String) this.W;
                // get blocks until the surface's termination future completes, and only then is
                // the count decremented and logged.
                try {
                    surface.e.get();
                    surface.e("Surface terminated", DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get());
                    return;
                } catch (Exception e) {
                    // The stack trace logged here is the one captured when this task was created,
                    // not where the failure surfaced.
                    io.sentry.config.a_2.b("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    // The closed flag and use count are read while holding surface.a, and the
                    // exception is rethrown wrapped.
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, Integer.valueOf(surface.b)), e);
                    }
                }
            case 1:
                threading.ThreadSettings threadSettings = (threading.ThreadSettings) this.V;
                // Priority and policy are applied before the wrapped runnable runs, so it runs
                // under them; a null policy leaves the thread's current one.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.W).run();
                return;
            case 2:
                Callable callable = (Callable) this.V;
                threading.TaskFuture taskFuture = (threading.TaskFuture) ((callbacks.FutureHolder) this.W).future;
                // The future is always completed, with either the result or the Exception; an
                // Error is not caught and leaves it unset.
                try {
                    taskFuture.set(callable.call());
                    return;
                } catch (Exception e2) {
                    taskFuture.setException(e2);
                    return;
                }
            case 3:
                String appName = (String) this.W;
                callbacks.ResultCallback resultCallback = (callbacks.ResultCallback) this.V;
                HashMap hashMap = registry.PluginRegistrations.plugins;
                try {
                    apps.AppInstance appInstance = apps.AppInstance.getInstance(appName);
                    // An IllegalStateException from delete is ignored, so success is still
                    // reported.
                    try {
                        appInstance.delete();
                    } catch (IllegalStateException e3) {
                    }
                    resultCallback.success(null);
                    return;
                } catch (Exception e4) {
                    resultCallback.error(e4);
                    return;
                }
            case 4:
                callbacks.ResultCallback resultCallback2 = (callbacks.ResultCallback) this.W;
                operations.PendingOperation pendingOperation = (operations.PendingOperation) this.V;
                try {
                    pendingOperation.perform();
                    resultCallback2.success(null);
                    return;
                } catch (Exception e5) {
                    resultCallback2.error(e5);
                    return;
                }
            case 5:
                ((batch.BatchHandler) this.V).handle((ArrayList) this.W);
                return;
            case 6:
                runners.HostDispatcher hostDispatcher = (runners.HostDispatcher) this.V;
                delegates.Request request = (delegates.Request) this.W;
                int activeCount = delegates.DelegateRegistry.activeCount;
                hostDispatcher.queue.enqueue(new delegates.RequestRunnable(request, hostDispatcher));
                return;
            case 7:
                FlutterFirebaseMessagingBackgroundService.c0.F((Intent) this.V, (CountDownLatch) this.W);
                return;
            case 8:
                ((crash.CrashController) this.V).markFlag((String) this.W, Boolean.FALSE);
                return;
            case 9:
                crash.CrashCore crashCore = (crash.CrashCore) this.V;
                crash.CrashController controller = crashCore.controller;
                k1_2 counters = crashCore.counters;
                // The counters are written as internal keys before handling, so the report carries
                // the counts as of this moment.
                controller.setInternalKey("com.crashlytics.on-demand.recorded-exceptions", Integer.toString(((AtomicInteger) counters.V).get()));
                crashCore.controller.setInternalKey("com.crashlytics.on-demand.dropped-exceptions", Integer.toString(((AtomicInteger) counters.W).get()));
                crash.CrashController controller2 = crashCore.controller;
                Thread currentThread = Thread.currentThread();
                settings.SettingsSource settingsProvider = controller2.settingsProvider;
                // Without a settings provider the error is only warned about and never handled.
                if (settingsProvider == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null);
                    return;
                } else {
                    controller2.handleException(settingsProvider, currentThread, (FlutterError) this.W, true);
                    return;
                }
            case 10:
                crash.CrashCore crashCore2 = (crash.CrashCore) this.V;
                String userId = (String) this.W;
                metadata.MetadataStore metadataStore = crashCore2.controller.userMetadata;
                String sanitized = common.KeySanitizer.sanitize(1024, userId);
                // The compare and set happen under the reference's lock; an unchanged value,
                // including null against null, returns without a disk write.
                synchronized (((AtomicMarkableReference) metadataStore.userId)) {
                    String current = (String) ((AtomicMarkableReference) metadataStore.userId).getReference();
                    if (sanitized == null ? current == null : sanitized.equals(current)) {
                        return;
                    }
                    ((AtomicMarkableReference) metadataStore.userId).set(sanitized, true);
                }
                ((workers.WorkerPool) metadataStore.workers).diskWrite.submit(new common.IndexedTask(0, metadataStore));
                return;
            case 11:
                metadata.MetadataStore metadataStore2 = (metadata.MetadataStore) this.V;
                ((common.MetadataWriter) metadataStore2.writer).write((String) metadataStore2.sessionId, (List) this.W);
                return;
            case 12:
                L1_2 item = (L1_2) this.W;
                io.sentry.k target = (io.sentry.k) this.V;
                target.j(item);
                return;
            case 13:
                long shutdownTimeoutMillis = ((io.sentry.B_2) this.V).a.getShutdownTimeoutMillis();
                ((io.sentry.P_2) this.W).l(shutdownTimeoutMillis);
                return;
            case 14:
                io.sentry.j0_2 envelope = (io.sentry.j0_2) this.W;
                SpotlightIntegration spotlightIntegration = (SpotlightIntegration) this.V;
                try {
                    SentryOptions spotlightOptions = spotlightIntegration.U;
                    if (spotlightOptions == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    HttpURLConnection httpURLConnection = SpotlightIntegration.b(spotlightOptions.getSpotlightConnectionUrl() != null ? spotlightIntegration.U.getSpotlightConnectionUrl() : io.sentry.util.e_2.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream");
                    try {
                        // The envelope body is gzip-compressed as it is serialized.
                        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                            spotlightIntegration.U.getSerializer().c(envelope, gZIPOutputStream);
                        }
                    } catch (Throwable th) {
                        // Write failures are logged here; an exception from getResponseCode in the
                        // finally block goes to the outer handler.
                        spotlightIntegration.V.p(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", th);
                    } finally {
                        // The response is logged and the connection released whether or not sending succeeded.
                        spotlightIntegration.V.k(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", Integer.valueOf(httpURLConnection.getResponseCode()));
                        SpotlightIntegration.a(httpURLConnection);
                    }
                } catch (Exception e6) {
                    // Also catches a missing options object and a failure to open the connection.
                    spotlightIntegration.V.p(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e6);
                }
                return;
            case 15:
                AnrIntegration anrIntegration = (AnrIntegration) this.V;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.W;
                // V is checked while holding W, so a runs only if V is false at that moment.
                synchronized (anrIntegration.W) {
                    if (!anrIntegration.V) {
                        anrIntegration.a(sentryAndroidOptions);
                    }
                }
                return;
            case 16:
                SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.V;
                SentryOptions sentryOptions = (SentryOptions) this.W;
                // Y is checked while holding Z, so a runs only if Y is false at that moment.
                synchronized (systemEventsBreadcrumbsIntegration.Z) {
                    if (!systemEventsBreadcrumbsIntegration.Y) {
                        systemEventsBreadcrumbsIntegration.a((SentryAndroidOptions) sentryOptions);
                    }
                }
                return;
            case 17:
                io.sentry.android.core.internal.util.j_2 frameCollector = (io.sentry.android.core.internal.util.j_2) this.V;
                // On failure d0 stays unset and the error is only logged.
                try {
                    frameCollector.d0 = Choreographer.getInstance();
                    return;
                } catch (Throwable th8) {
                    ((io.sentry.android.core.U_2) this.W).p(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", th8);
                    return;
                }
            case 18:
                io.sentry.android.replay.x_2 recorder = (io.sentry.android.replay.x_2) this.V;
                io.sentry.android.replay.viewhierarchy.e_2 rootNode = (io.sentry.android.replay.viewhierarchy.e_2) this.W;
                Bitmap bitmap = recorder.c0;
                // Draws the node tree onto the reused bitmap c0, using the matrix from e0.
                Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix((Matrix) ((lazy.LazyValue) recorder.e0).getValue());
                rootNode.c(new lambdas.IndexedFunction(recorder, 7, canvas));
                // The bitmap is handed to Y before h0 and f0 are updated.
                recorder.Y.o(bitmap);
                recorder.h0.set(true);
                recorder.f0.set(false);
                return;
            case 19:
                common.IndexedTask captureTask = (common.IndexedTask) this.V;
                SentryOptions replayOptions = (SentryOptions) this.W;
                // Any Throwable from the capture is logged so it does not escape to the executor.
                try {
                    captureTask.run();
                    return;
                } catch (Throwable th9) {
                    replayOptions.getLogger().p(SentryLevel.ERROR, "Failed to execute task ".concat("WindowRecorder.capture"), th9);
                    return;
                }
            case 20:
                common.IndexedTask finalizeTask = (common.IndexedTask) this.V;
                SentryOptions replayOptions2 = (SentryOptions) this.W;
                // Any Throwable from finalizing is logged so it does not escape to the executor.
                try {
                    finalizeTask.run();
                    return;
                } catch (Throwable th10) {
                    replayOptions2.getLogger().p(SentryLevel.ERROR, "Failed to execute task ".concat("ReplayIntegration.finalize_previous_replay"), th10);
                    return;
                }
            case 21:
                ((io.sentry.cache.f_2) this.V).q("replay.json", (io.sentry.protocol.t_2) this.W);
                return;
            case 22:
                io.sentry.cache.f_2 scopeCache = (io.sentry.cache.f_2) this.V;
                io.sentry.protocol.E_2 user = (io.sentry.protocol.E_2) this.W;
                // A null user deletes the stored file instead of writing one.
                if (user == null) {
                    scopeCache.k("user.json");
                    return;
                } else {
                    scopeCache.q("user.json", user);
                    return;
                }
            case 23:
                io.sentry.d_2 breadcrumb = (io.sentry.d_2) this.W;
                io.sentry.cache.f_2 scopeCache2 = (io.sentry.cache.f_2) this.V;
                try {
                    ((io.sentry.cache.tape.e_2) scopeCache2.b.a()).f(breadcrumb);
                    return;
                } catch (IOException e12) {
                    scopeCache2.a.getLogger().p(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e12);
                    return;
                }
            case 24:
                ((io.sentry.cache.f_2) this.V).q("contexts.json", (io.sentry.protocol.c_2) this.W);
                return;
            case 25:
                io.sentry.cache.f_2 scopeCache3 = (io.sentry.cache.f_2) this.V;
                String transaction = (String) this.W;
                // A null transaction deletes the stored file instead of writing one.
                if (transaction == null) {
                    scopeCache3.k("transaction.json");
                    return;
                } else {
                    scopeCache3.q("transaction.json", transaction);
                    return;
                }
            case 26:
                Runnable runnable = (Runnable) this.W;
                io.sentry.cache.f_2 scopeCache4 = (io.sentry.cache.f_2) this.V;
                // Any Throwable from serialization is logged rather than rethrown.
                try {
                    runnable.run();
                    return;
                } catch (Throwable th11) {
                    scopeCache4.a.getLogger().p(SentryLevel.ERROR, "Serialization task failed", th11);
                    return;
                }
            case 27:
                Runnable runnable2 = (Runnable) this.W;
                runners.SerialRunner serialRunner = (runners.SerialRunner) this.V;
                // scheduleNext runs in finally so the serial queue moves on even if the task
                // throws; the exception still propagates.
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialRunner.scheduleNext();
                }
            case 28:
                reports.ReportSender reportSender = (reports.ReportSender) this.V;
                // Upload failures are ignored; the upload is requested at the highest delivery
                // priority.
                try {
                    delivery.TransportHandle transportHandle = reportSender.transport;
                    priority.DeliveryPriority highest = priority.DeliveryPriority.HIGHEST;
                    delivery.DeliveryContext deliveryContext = transportHandle.factory.forPriority(highest);
                    delivery.RuntimeHolder.get().uploader.upload(deliveryContext, 1);
                } catch (Exception e13) {
                }
                // The latch is released whether or not the upload succeeded.
                ((CountDownLatch) this.W).countDown();
                return;
            default:
                capture.CaptureController captureController = (capture.CaptureController) this.V;
                // The sequence id is read once here and passed to the resolver, and its result
                // propagates to the handle in W.
                long sequenceId = captureController.getSequenceId();
                chaining.FutureChains.propagate(true, FutureSources.create(new resolvers.SequenceResolver(captureController, sequenceId)), (completion.CompletionHandle) this.W, DirectExecutors.get());
                return;
        }
    }
}
