/*
 * Drives TaskRunnable, built from a target, an integer kind and an argument, through task
 * continuations, failure listeners, event sinks, IPC request timeouts, an SDK network integration
 * and scanner release, and tests SerialExecutor on its own. Most tests call run() on the test
 * thread and then read ResultTask state, Robolectric shadows or ShadowLog. The serial executor
 * test instead runs on a real single-thread pool and waits for it to terminate before checking
 * order. Static state such as SdkIntegrations.names, PrimaryCache.entries and
 * BackgroundExecutor.INSTANCE is read as the runs left it, so those assertions depend on what the
 * runs write there.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Binder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import caches.PrimaryCache;
import errors.RequestException;
import events.Event;
import executors.BackgroundExecutor;
import io.sentry.C1_2;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.U_2;
import ipc.MessengerConnection;
import ipc.PendingRequest;
import scanner.ScannerInstance;
import scanner.ScanningEngine;
import serial.SerialExecutor;
import shared.SdkIntegrations;
import shared.UsageLogger;
import sinks.EventSink;
import tasks.CompletionSource;
import tasks.ContinuationRunner;
import tasks.FailureRegistration;
import tasks.ResultTask;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    /**
     * Builds a ResultTask that already holds e as its exception, for use as a failed source.
     */
    private static ResultTask failed(Exception e) {
        ResultTask task = new ResultTask();
        task.setException(e);
        return task;
    }

    @Test
    public void continuationSetsValueUnwrapsFailureAndFollowsCancel() {
        ResultTask source = new ResultTask();
        source.setResult(2);
        ResultTask result = new ResultTask();
        // The continuation multiplies the source value 2 by 10, so result must hold 20.
        new TaskRunnable(source, 1, new ContinuationRunner(t -> (Integer) t.h() * 10, result)).run();
        assertEquals(20, result.h());
        IOException cause = new IOException();
        ResultTask unwrapped = new ResultTask();
        // The continuation reads from a failed source, and result must hold the original
        // IOException object itself, not a wrapper.
        new TaskRunnable(failed(cause), 1, new ContinuationRunner(t -> t.h(), unwrapped)).run();
        assertSame(cause, unwrapped.getException());
        ResultTask canceled = new ResultTask();
        canceled.cancel();
        ResultTask follows = new ResultTask();
        // A canceled source must carry its cancellation over to follows, even though this
        // continuation would return 1.
        new TaskRunnable(canceled, 1, new ContinuationRunner(t -> 1, follows)).run();
        assertTrue(follows.j());
    }

    @Test
    public void failureReachesOnlyARegisteredListener() {
        List<Exception> received = new ArrayList<>();
        FailureRegistration registration = new FailureRegistration(received::add);
        IOException cause = new IOException();
        new TaskRunnable(failed(cause), 2, registration).run();
        // Clearing the listener before the second run means only the first failure may arrive, so
        // received must hold cause exactly once.
        registration.listener = null;
        new TaskRunnable(failed(cause), 2, registration).run();
        assertEquals(List.of(cause), received);
    }

    @Test
    public void callableResultOrExceptionIsSet() {
        ResultTask value = new ResultTask();
        new TaskRunnable(value, 3, (Callable<String>) () -> "done").run();
        assertEquals("done", value.h());
        IOException cause = new IOException();
        ResultTask failure = new ResultTask();
        // A throwing Callable must have its exact exception object set on the task.
        new TaskRunnable(failure, 3, (Callable<String>) () -> { throw cause; }).run();
        assertSame(cause, failure.getException());
    }

    @Test
    public void sinkDeliversEvent() {
        EventSink sink = new EventSink();
        Event event = new Event();
        new TaskRunnable(sink, 4, event).run();
        assertSame(event, sink.delivered.poll());
    }

    @Test
    public void stopMethodIsInvokedAndItsFailureLogged() {
        // A fresh Binder token is passed; the outcome is expected as a log entry under tag
        // ActivityRecreator naming performStopActivity, not as an exception.
        new TaskRunnable(RuntimeEnvironment.getActivityThread(), 5, new Binder()).run();
        assertTrue(ShadowLog.getLogsForTag("ActivityRecreator").get(0).msg.contains("performStopActivity"));
    }

    @Test
    public void timedOutRequestFailsAndConnectionUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        MessengerConnection connection = new MessengerConnection(app);
        connection.onServiceConnected(null, new Binder());
        PendingRequest request = new PendingRequest(7);
        // The request is registered under 7, the same id it was built with, so kind 6 can act on
        // it as pending.
        connection.pendingRequests.put(7, request);
        new TaskRunnable(connection, 6, request).run();
        // Kind 6 must fail the request's task with a RequestException and unbind the connection,
        // which Robolectric records in getUnboundServiceConnections.
        assertTrue(request.task.getException() instanceof RequestException);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    }

    @Test
    public void serialExecutorRunsInOrderPastAThrowingTaskThenIdles() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        SerialExecutor serial = new SerialExecutor(pool);
        List<String> seen = new CopyOnWriteArrayList<>();
        serial.execute(() -> seen.add("1"));
        // The throwing task sits between two recording tasks, so a third entry in order proves the
        // executor keeps going after a failure.
        serial.execute(() -> {
            throw new IllegalStateException("task failed");
        });
        // This task records the worker's toString while it runs, which is expected to start with
        // "running=".
        serial.execute(() -> seen.add(serial.worker.toString()));
        // shutdown() still lets queued tasks finish; awaitTermination caps the wait at 5 seconds,
        // after which the worker must report IDLE.
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("1", seen.get(0));
        assertTrue(seen.get(1).startsWith("SequentialExecutorWorker{running="));
        assertEquals("SequentialExecutorWorker{state=IDLE}", serial.worker.toString());
    }

    @Test
    public void networkCallbackRegisteredAndIntegrationAdded() {
        Application app = RuntimeEnvironment.getApplication();
        // At SDK level 23 the integration must not register, so NetworkBreadcrumbs must stay
        // absent from the shared names.
        NetworkBreadcrumbsIntegration tooOld = new NetworkBreadcrumbsIntegration(app, 23, new U_2());
        new TaskRunnable(new C1_2(), 8, tooOld).run();
        assertFalse(SdkIntegrations.names.contains("NetworkBreadcrumbs"));
        NetworkBreadcrumbsIntegration integration = new NetworkBreadcrumbsIntegration(app, 35, new U_2());
        new TaskRunnable(new C1_2(), 8, integration).run();
        // At level 35 the callback held in a0 must be the only network callback the
        // ConnectivityManager shadow knows of.
        assertEquals(List.of(integration.a0), shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().stream().toList());
        assertTrue(SdkIntegrations.names.contains("NetworkBreadcrumbs"));
    }

    @Test
    public void lastReleaseFreesEngineAndLogsClose() throws Exception {
        ScannerInstance scanner = new ScannerInstance(new ScanningEngine(), 3, true, new UsageLogger("barcode"));
        // A use count of 2 means the first release only clears PrimaryCache and completes its
        // source, the second frees the engine, and a third must throw IllegalStateException.
        scanner.useCount.set(2);
        PrimaryCache.entries.put("model", "loaded");
        CompletionSource first = new CompletionSource();
        new TaskRunnable(scanner, 9, first).run();
        assertFalse(scanner.engine.released);
        assertTrue(PrimaryCache.entries.isEmpty());
        assertTrue(first.task.complete);
        new TaskRunnable(scanner, 9, new CompletionSource()).run();
        assertTrue(scanner.engine.released);
        assertFalse(scanner.active.get());
        CountDownLatch logged = new CountDownLatch(1);
        // The latch task is queued on BackgroundExecutor after the releases; once it has run, the
        // close log under tag "barcode" is expected to be present.
        BackgroundExecutor.INSTANCE.execute(logged::countDown);
        assertTrue(logged.await(5, TimeUnit.SECONDS));
        assertEquals("ON_DEVICE_BARCODE_CLOSE kind=11 model=TYPE_THICK options=[1, 2]", ShadowLog.getLogsForTag("barcode").get(0).msg);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(scanner, 9, new CompletionSource()).run());
    }
}
