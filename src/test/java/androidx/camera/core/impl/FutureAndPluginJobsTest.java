/*
 * Robolectric tests that run L_2 with kinds 0 to 7 and 99, and its two-argument form, then check
 * what each run left behind. The cases cover surface termination logging, thread priority and
 * policy, callable results on futures, serial scheduling after a failure, capture sequence
 * completion, app deletion, pending operations, batch handling, host dispatching and background
 * messages. Outcomes are gathered in lists, futures, handles and latches and asserted afterwards.
 */
package androidx.camera.core.impl;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Process;
import android.os.StrictMode;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apps.AppInstance;
import callbacks.*;
import capture.CaptureController;
import completion.CompletionHandle;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import runners.*;
import threading.ThreadSettings;

@RunWith(RobolectricTestRunner.class)
public class FutureAndPluginJobsTest {
    @Test
    public void surfaceTerminationLogsCountsOrThrowsWithCreationTrace() {
        var surface = new DeferrableSurface();
        // A closed surface with no uses: its termination is expected only to be logged.
        surface.close();
        new L_2(surface, 0, "trace").run();
        assertTrue(MonitoringSdkJobsTest.logged("Surface terminated"));
        var failed = new DeferrableSurface();
        // One use plus a failed termination future: the run should throw with a message showing
        // closed false and use count 1, and log the trace string passed in.
        failed.incrementUseCount();
        failed.terminationFuture.completeExceptionally(new IllegalStateException());
        Exception e = assertThrows(IllegalArgumentException.class, () -> new L_2(failed, 0, "created-here").run());
        assertTrue(e.getMessage().contains("[closed: false, use_count: 1]"));
        assertTrue(MonitoringSdkJobsTest.logged("Stack Trace:\ncreated-here"));
    }

    @Test
    public void runnableRunsUnderThreadSettings() throws Exception {
        var settings = new ThreadSettings();
        settings.priority = Process.THREAD_PRIORITY_BACKGROUND;
        settings.threadPolicy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        var seen = new ArrayList<Object>();
        // A new thread keeps the test thread's own priority and policy out of the check; the task
        // records both as one string.
        var thread = new Thread(new L_2(settings, 1, (Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy())));
        thread.start();
        // join makes sure the thread finished before seen is read.
        thread.join();
        assertEquals(List.of(settings.priority + " " + settings.threadPolicy), seen);
    }

    @Test
    public void callableResultOrExceptionCompletesFuture() {
        var holder = new FutureHolder();
        new L_2((Callable<Object>) () -> "done", 2, holder).run();
        assertEquals("done", holder.future.getNow(null));
        var failure = new Exception();
        var failed = new FutureHolder();
        new L_2((Callable<Object>) () -> { throw failure; }, 2, failed).run();
        // getNow wraps an exceptional outcome in a CompletionException, whose cause must be the
        // thrown exception itself.
        assertSame(failure, assertThrows(CompletionException.class, () -> failed.future.getNow(null)).getCause());
    }

    @Test
    public void serialRunnerSchedulesNextEvenWhenTaskThrows() {
        var started = new ArrayList<Runnable>();
        // started::add keeps each task handed to the executor without running it, so the test
        // chooses when each runs.
        var runner = new SerialRunner(started::add);
        var ran = new ArrayList<String>();
        runner.execute(() -> { throw new IllegalStateException(); });
        runner.execute(() -> ran.add("second"));
        assertThrows(IllegalStateException.class, () -> started.get(0).run());
        // The second entry exists only if the first task's ending scheduled the next one, even
        // though that task threw.
        started.get(1).run();
        assertEquals(List.of("second"), ran);
    }

    @Test
    public void captureSequenceCompletionReachesHandle() throws Exception {
        var controller = new CaptureController();
        controller.sequenceId = 4;
        var handle = new CompletionHandle<Object>();
        new L_2(controller, 99, handle).run();
        // Sequence 3 leaves the handle pending; only the stored id 4 completes it, with 4 as its
        // value.
        controller.onSequenceCompleted(3);
        assertFalse(handle.isDone());
        controller.onSequenceCompleted(4);
        assertEquals(4L, handle.getNow(null));
    }

    /**
     * Records each answer in order: the string "success", or the exception itself.
     */
    static class Answers extends ArrayList<Object> implements ResultCallback {
        public void success(Object result) {
            add("success");
        }

        public void error(Exception exception) {
            add(exception);
        }
    }

    @Test
    public void deleteAppInstanceAnswersSuccessThenErrorForUnknownName() {
        AppInstance.initialize("second");
        var answers = new Answers();
        // The first call should answer success for the initialized app; the repeat finds no app of
        // that name and should answer an IllegalStateException.
        new L_2("second", answers).run();
        new L_2("second", answers).run();
        assertEquals("success", answers.get(0));
        assertTrue(answers.get(1) instanceof IllegalStateException);
    }

    @Test
    public void pendingOperationAnswersSuccessOrError() {
        var answers = new Answers();
        // An operation that returns answers success; one that throws answers that same exception,
        // in call order.
        new L_2((operations.PendingOperation) () -> { }, 4, answers).run();
        var failure = new Exception();
        new L_2((operations.PendingOperation) () -> { throw failure; }, 4, answers).run();
        assertEquals(List.of("success", failure), answers);
    }

    @Test
    public void batchHandlerGetsList() {
        ArrayList<Object> batch = new ArrayList<>(), got = new ArrayList<>();
        // The handler must get the very list passed in, not a copy.
        new L_2((batch.BatchHandler) got::add, 5, batch).run();
        assertSame(batch, got.get(0));
    }

    @Test
    public void requestRunsOnHostDispatcher() throws Exception {
        var thread = new CompletableFuture<String>();
        // The request records the name of the thread it runs on, and the queue's thread is named
        // HostDispatcher. get waits up to five seconds because the request runs on that other
        // thread.
        new L_2(new HostDispatcher(), 6, (delegates.Request) host -> thread.complete(Thread.currentThread().getName())).run();
        assertEquals("HostDispatcher", thread.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void backgroundMessageHandledAndLatchCounted() {
        var intent = new Intent("message");
        var latch = new CountDownLatch(1);
        new L_2(intent, 7, latch).run();
        // The latch reaching zero, and the intent turning up in c0.a, show the message was
        // handled.
        assertEquals(0, latch.getCount());
        assertTrue(FlutterFirebaseMessagingBackgroundService.c0.a.contains(intent));
    }
}
