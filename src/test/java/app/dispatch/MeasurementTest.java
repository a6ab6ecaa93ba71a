/*
 * Checks measurement jobs run through TaskRunnable against a MeasurementHub built fresh for each
 * test from the app context, "app" and null. Jobs that touch hub state go through onWorker, which
 * runs them on the hub's worker executor, blocks until they finish and rethrows the task's own
 * exception so assertThrows sees it. Recorder overrides three send methods to collect what would
 * be sent into one list, so tests can check both content and order. Several tests queue an empty
 * task on the worker afterwards, so that follow-up work a job queued there has finished before
 * anything is asserted.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

import io.sentry.e1_2;
import io.sentry.l_2;
import measurement.*;
import referrer.ReferrerRequest;
import referrer.ReferrerService;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final MeasurementHub host = new MeasurementHub(RuntimeEnvironment.getApplication(), "app", null);
    private final Recorder service = new Recorder();

    /**
     * sent holds mixed types in call order: LaunchInfo from app launches, only the dmaConsent
     * value from consent sends, and ConditionalProperty objects.
     */
    static class Recorder extends MeasurementServiceImpl {
        final List<Object> sent = new ArrayList<>();

        public void sendAppLaunch(LaunchInfo launch) {
            sent.add(launch);
        }

        public void sendConsent(LaunchInfo launch) {
            sent.add(launch.dmaConsent);
        }

        public void sendConditionalProperty(ConditionalProperty property, LaunchInfo launch) {
            sent.add(property);
        }
    }

    /**
     * Only needs to be a Service implementing JobFinishedCallback; onJobFinished keeps the
     * parameters so the test can compare them by identity.
     */
    public static class JobService extends Service implements JobFinishedCallback {
        JobParameters finished;

        public IBinder onBind(Intent intent) {
            return null;
        }

        public void onJobFinished(JobParameters params) {
            finished = params;
        }
    }

    /**
     * get() blocks the test thread until the task ends, and the cause is unwrapped so callers see
     * the task's own exception type.
     */
    private void onWorker(Runnable task) throws Exception {
        try {
            host.worker.executor.submit(task).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /**
     * Only entries under tag "FA" are searched, and earlier messages from the same test stay
     * visible.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void registeredTriggerResetsBackoffAndRegistersNext() throws Exception {
        Frontend frontend = host.frontend;
        // Starts with a pending trigger, backoff 8 and one more URI queued, so a success can be
        // seen to reset the backoff and move on to the queued URI.
        frontend.triggerPending = true;
        frontend.triggerBackoff = 8;
        frontend.triggerUris.add(new TriggerUri("https://next"));
        e1_2 callback = new e1_2(new TriggerUri("https://first"), frontend);
        PendingFuture done = new PendingFuture();
        done.complete(null);
        onWorker(new TaskRunnable(done, 0, callback));
        assertEquals(1, frontend.triggerBackoff);
        assertTrue(frontend.triggerUris.isEmpty());
        assertTrue(logged("Successfully registered trigger URI, https://first"));
        onWorker(() -> { });
        assertTrue(AttributionService.registered.contains("https://next"));
        assertTrue(logged("Successfully registered trigger URI, https://next"));
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(done, 0, callback).toString());

        RuntimeException cause = new RuntimeException();
        PendingFuture failed = new PendingFuture();
        failed.completeExceptionally(cause);
        onWorker(new TaskRunnable(failed, 0, callback));
        assertSame(cause, callback.failure);
        assertEquals("https://first", frontend.triggerUris.peek().uri);
        assertFalse(frontend.triggerPending);
        assertEquals(2, frontend.triggerBackoff);
        // A future that was never completed must leave an IllegalStateException in failure.
        onWorker(new TaskRunnable(new PendingFuture(), 0, callback));
        assertTrue(callback.failure instanceof IllegalStateException);
    }

    @Test
    public void referrerReplyIsReadThenTaskThrows() {
        ReferrerService store = new ReferrerService();
        store.referrers.put("app.known", "utm_source=test");
        // Order matters because the log persists across iterations: app.known runs first, when no
        // null-response message exists yet, and app.unknown must add one.
        for (String name : new String[] {"app.known", "app.unknown"}) {
            ReferrerRequest request = new ReferrerRequest(new ReferrerConnection(host), name);
            assertThrows(IllegalStateException.class, () -> onWorker(new TaskRunnable(request, new K_2(store), request)));
            assertEquals(name.equals("app.unknown"), logged("Install Referrer Service returned a null response"));
        }
    }

    @Test
    public void replacingIdResetsIdentity() {
        AppIdentity identity = host.appIdentity;
        identity.currentId = "a";
        identity.cachedValue = "cached";
        // Passing the current id "a" keeps the cached value; a different id clears it and becomes
        // currentId.
        new TaskRunnable(host.frontend, 11, "a").run();
        assertEquals("cached", identity.cachedValue);
        new TaskRunnable(host.frontend, 11, "b").run();
        assertNull(identity.cachedValue);
        assertEquals("b", identity.currentId);
    }

    @Test
    public void conditionalPropertyIsSentAndNeedsOrigin() throws Exception {
        // Any bind to the MeasurementServiceImpl component receives the recorder's binder, so
        // after the disconnect below a send has to go through a new bind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MeasurementServiceImpl.class), service.asBinder());
        host.serviceClient.service = service;
        onWorker(host.serviceClient::disconnect);
        Bundle bundle = new Bundle();
        bundle.putString("name", "level");
        bundle.putLong("value", 3);
        // Without an "origin" entry, kind 12 must reject the bundle with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> onWorker(new TaskRunnable(bundle, 12, host.frontend)));
        bundle.putString("origin", "app");
        onWorker(new TaskRunnable(bundle, 12, host.frontend));
        // The bind result is delivered on the main looper, and the empty worker task then waits
        // for the queued send to reach the recorder.
        shadowOf(Looper.getMainLooper()).idle();
        onWorker(() -> { });
        ConditionalProperty property = (ConditionalProperty) service.sent.get(0);
        assertEquals("level", property.property.name);
    }

    @Test
    public void dmaConsentStoredOnlyFromPrecedingSource() throws Exception {
        host.serviceClient.service = service;
        host.preferenceStore.preferences.edit().putString("dma_consent_settings", "30;stored").commit();
        // With "30;stored" saved, source 40 is rejected as lower precedence, while 20 is accepted
        // and sent as "20;granted"; a lower number wins.
        onWorker(new TaskRunnable(new ConsentSettings(40, "ignored"), 13, host.frontend));
        assertTrue(logged("Lower precedence consent source ignored, proposed source, 40"));
        onWorker(new TaskRunnable(new ConsentSettings(20, "granted"), 13, host.frontend));
        assertEquals(List.of("20;granted"), service.sent);
    }

    @Test
    public void appLaunchIsSentWithPendingData() throws Exception {
        ServiceClient client = host.serviceClient;
        LaunchInfo launch = client.createLaunchInfo(true);
        // With no service yet, the launch is discarded and logged; after that the pending property
        // and the service are supplied.
        onWorker(new TaskRunnable(launch, 14, client));
        assertTrue(logged("Discarding data. Failed to send app launch"));
        ConditionalProperty pending = new ConditionalProperty(null, null, null, 0, false, null, null, 0, null, 0, null);
        client.pendingProperties.add(pending);
        client.service = service;
        onWorker(new TaskRunnable(launch, 14, client));
        // The launch must be sent before the pending property, and the launch time and timeout
        // must be recorded.
        assertEquals(List.of(launch, pending), service.sent);
        assertTrue(host.launchMonitor.lastLaunchTime > 0);
        assertNotNull(client.timeout);
    }

    @Test
    public void eventInterceptorIsSetOnce() throws Exception {
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService(host);
        l_2 interceptor = new l_2() {};
        // A second, different interceptor must be refused with IllegalStateException, while null
        // clears the current one.
        onWorker(new TaskRunnable(interceptor, 15, dynamite));
        assertSame(interceptor, host.frontend.eventInterceptor);
        assertThrows(IllegalStateException.class, () -> onWorker(new TaskRunnable(new l_2() {}, 15, dynamite)));
        onWorker(new TaskRunnable(null, 15, dynamite));
        assertNull(host.frontend.eventInterceptor);
    }

    @Test
    public void connectedServiceIsTakenAndPendingWorkFlushed() throws Exception {
        ServiceClient client = host.serviceClient;
        // The launch is queued while no service is bound; handing the service to the handler
        // through kind 16 must flush it, giving one sent item.
        onWorker(() -> client.enqueue(new ClientRunnable(client, client.createLaunchInfo(false), 1)));
        onWorker(new TaskRunnable(service, 16, client.handler));
        assertSame(service, client.service);
        assertEquals(1, service.sent.size());
        assertNotNull(client.timeout);
    }

    @Test
    public void jobServiceIsToldJobFinished() {
        JobService jobService = new JobService();
        JobParameters params = Shadow.newInstanceOf(JobParameters.class);
        // Kind 99 must pass the very JobParameters object through to onJobFinished.
        new TaskRunnable(new JobServiceHelper(jobService), 99, params).run();
        assertSame(params, jobService.finished);
    }
}
