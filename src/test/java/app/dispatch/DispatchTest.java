package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import errors.RequestException;
import events.Event;
import ipc.MessengerConnection;
import ipc.PendingRequest;
import serial.SerialExecutor;
import serial.WorkerState;
import sinks.EventSink;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    @Test
    public void sinkDeliversEvent() {
        EventSink sink = new EventSink();
        Event event = new Event("opened", 1);
        new TaskRunnable(sink, 4, event).run();
        assertSame(event, sink.delivered.poll());
    }

    @Test
    public void stopMethodIsInvokedAndItsFailureLogged() {
        new TaskRunnable(RuntimeEnvironment.getActivityThread(), 5, new Binder()).run();
        assertTrue(ShadowLog.getLogsForTag("ActivityRecreator").get(0).msg.contains("performStopActivity"));
    }

    @Test
    public void timedOutRequestFailsAndConnectionUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        MessengerConnection connection = new MessengerConnection(app);
        connection.onServiceConnected(null, new Binder());
        PendingRequest request = new PendingRequest(7);
        connection.pendingRequests.put(7, request);
        new TaskRunnable(connection, 6, request).run();
        assertEquals(0, connection.pendingRequests.size());
        assertTrue(request.task.getException() instanceof RequestException);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    }

    @Test
    public void serialExecutorRunsInOrderPastAThrowingTaskThenIdles() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        SerialExecutor serial = new SerialExecutor(pool);
        List<String> seen = new CopyOnWriteArrayList<>();
        serial.execute(() -> seen.add("1"));
        serial.execute(() -> {
            throw new IllegalStateException("task failed");
        });
        serial.execute(() -> seen.add(serial.worker.toString()));
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("1", seen.get(0));
        assertTrue(seen.get(1).startsWith("SequentialExecutorWorker{running="));
        assertEquals(WorkerState.IDLE, serial.state);
        assertEquals("SequentialExecutorWorker{state=IDLE}", serial.worker.toString());
    }
}
