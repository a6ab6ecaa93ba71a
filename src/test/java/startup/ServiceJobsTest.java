/*
 * Tests that StartupTask, given a subject, a number and an argument, performs a different job for
 * each number when run() is called directly. Number 3 hands an event to an EventDispatcher's
 * handlers, and number 7 hands a value to a ValueConsumer. Number 4 unregisters activity
 * callbacks, and number 9 posts a ScheduledTask to a ComponentHost's scheduler. Number 5 binds or
 * drops a service on a ConnectionState, and number 6 delivers a sign-in response to a
 * SignInHandler. Handler lambdas record what they receive in `seen`, and the sign-in tests share
 * `connection` and `signInClient`.
 */
package startup;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.*;

import java.util.Set;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import apiclient.*;
import base.*;
import client.RemoteClient;
import connection.*;
import dispatch.*;
import functional.ValueConsumer;
import lifecycle.ActivityCallbacks;
import measurement.*;
import signin.*;
import status.ConnectionStatus;

// S3 to S7 and S9.
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so this slot starts null in every
     * test; the check in scheduledTaskFiresOnceOffTheMainThread depends on that.
     */
    final Object[] seen = new Object[1];

    @Test
    public void eventIsDispatchedAndValueConsumed() {
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.handlers.add(value -> seen[0] = value);
        DispatchEvent event = new DispatchEvent();
        new StartupTask(event, 3, dispatcher).run();
        // assertSame checks that the handler received the very event object that was dispatched,
        // not a copy.
        assertSame(event, seen[0]);
        // The cast gives the lambda its functional interface type, which a lambda needs before it
        // can be passed as an argument of this kind.
        new StartupTask((ValueConsumer) value -> seen[0] = value, 7, "value").run();
        assertEquals("value", seen[0]);
    }

    /**
     * Counts only activity creations; the other callbacks are left empty because the test checks
     * creations alone.
     */
    static class Counting implements ActivityCallbacks {
        int created;
        public void onActivityCreated(Activity a, Bundle b) { created++; }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) { }
    }

    @Test
    public void activityCallbacksAreUnregistered() {
        Counting callbacks = new Counting();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks);
        Robolectric.buildActivity(Activity.class).create();
        new StartupTask(RuntimeEnvironment.getApplication(), 4, callbacks).run();
        Robolectric.buildActivity(Activity.class).create();
        // The first creation is counted while the callbacks are registered. After the number 4
        // task runs, the second creation is not counted, so the count stays at 1.
        assertEquals(1, callbacks.created);
    }

    @Test
    public void scheduledTaskFiresOnceOffTheMainThread() throws Exception {
        ComponentHost host = new ComponentHost("scheduler");
        // The first run stores the running thread, and any later run overwrites it with "twice",
        // which would make the final assertSame fail.
        ScheduledTask task = new ScheduledTask(() -> seen[0] = seen[0] == null ? Thread.currentThread() : "twice");
        task.scheduledTime = 1;
        new StartupTask(host, 9, task).run();
        // The same task is submitted a second time, but it must still fire only once.
        new StartupTask(host, 9, task).run();
        CountDownLatch drained = new CountDownLatch(1);
        // The looper runs posted messages in order, so this latch message runs after work already
        // queued ahead of it; awaiting the latch (for up to 5 seconds) lets the task finish first.
        host.getScheduler().post(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        // The recorded thread must be the scheduler looper's thread, not the test thread.
        assertSame(host.getScheduler().getLooper().getThread(), seen[0]);
    }

    @Test
    public void binderBecomesTheServiceAndWaitingRequestsAreSent() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ConnectionState state = new ConnectionState(new ConnectionClient(executor));
        // One request is queued before binding, to check that binding sends requests already
        // waiting.
        state.pending.add(new Bundle());
        new StartupTask(state, 5, new Binder()).run();
        assertNotNull(state.service.asBinder());
        assertEquals(2, state.phase);
        executor.shutdown();
        // shutdown still lets already submitted work run, and awaitTermination waits for it, so
        // the send of the pending request has finished before the queue is checked.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(state.pending.isEmpty());
        // A null binder moves the state from phase 2 to phase 3.
        new StartupTask(state, 5, null).run();
        assertEquals(3, state.phase);
    }

    final ClientConnection connection = new ClientConnection(new RemoteClient());
    final SignInClient signInClient = new SignInClient();

    /**
     * Runs the number 6 task with the given outer and account status codes and accessor, using the
     * scope "profile". Each run must clear signInClient.connected, so the flag is set back to true
     * afterwards; the next call then proves that it is cleared again.
     */
    void signIn(int code, int accountCode, Binder accessor) {
        AccountResponse account = new AccountResponse(new ConnectionStatus(accountCode), accessor);
        new StartupTask(new SignInResponse(new ConnectionStatus(code), account), 6,
                new SignInHandler(connection, signInClient, Set.of("profile"))).run();
        assertFalse(signInClient.connected);
        signInClient.connected = true;
    }

    @Test
    public void accessorAndScopesReachTheConnection() {
        connection.connected = true;
        AccountAccessorStub local = new AccountAccessorStub();
        signIn(0, 0, local);
        assertSame(local, connection.accountAccessor);
        assertEquals(Set.of("profile"), connection.client.scopes);
        // The second sign-in runs with the connection marked as not connected.
        connection.connected = false;
        signIn(0, 0, new Binder());
        assertTrue(connection.accountAccessor instanceof AccountAccessorProxy);
        // The client still holds the accessor from the first sign-in.
        assertSame(local, connection.client.accessor);
    }

    @Test
    public void everySignInFailureReachesTheConnection() {
        // A nonzero outer status (7) is reported as it is.
        signIn(7, 0, null);
        assertEquals(7, connection.failure.code);
        // With the outer status at 0, a nonzero account status (8) is reported instead.
        signIn(0, 8, null);
        assertEquals(8, connection.failure.code);
        // With both statuses at 0 and no accessor, the failure code is 4.
        signIn(0, 0, null);
        assertEquals(4, connection.failure.code);
    }
}
