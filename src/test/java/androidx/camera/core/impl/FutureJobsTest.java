package androidx.camera.core.impl;

import static org.junit.Assert.*;

import android.os.Process;
import android.os.StrictMode;

import java.util.*;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callbacks.FutureHolder;
import capture.CaptureController;
import completion.CompletionHandle;
import runners.SerialRunner;
import threading.ThreadSettings;

@RunWith(RobolectricTestRunner.class)
public class FutureJobsTest {
    @Test
    public void surfaceTerminationLogsCountsOrThrowsWithCreationTrace() {
        var surface = new DeferrableSurface();
        surface.close();
        new L_2(surface, 0, "trace").run();
        assertTrue(SentryJobsTest.logged("Surface terminated"));
        var failed = new DeferrableSurface();
        failed.incrementUseCount();
        failed.e.completeExceptionally(new IllegalStateException());
        Exception e = assertThrows(IllegalArgumentException.class, () -> new L_2(failed, 0, "created-here").run());
        assertTrue(e.getMessage().contains("[closed: false, use_count: 1]"));
        assertTrue(SentryJobsTest.logged("Stack Trace:\ncreated-here"));
    }

    @Test
    public void runnableRunsUnderThreadSettings() throws Exception {
        var settings = new ThreadSettings();
        settings.priority = Process.THREAD_PRIORITY_BACKGROUND;
        settings.threadPolicy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        var seen = new ArrayList<Object>();
        var thread = new Thread(new L_2(settings, 1, (Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy())));
        thread.start();
        thread.join();
        assertEquals(List.of(settings.priority + " " + settings.threadPolicy), seen);
    }

    @Test
    public void callableCompletesFutureWithResultOrException() {
        var holder = new FutureHolder();
        new L_2((Callable<Object>) () -> "done", 2, holder).run();
        assertEquals("done", holder.future.join());
        var failing = new FutureHolder();
        new L_2((Callable<Object>) () -> { throw new java.io.IOException(); }, 2, failing).run();
        assertTrue(assertThrows(Exception.class, failing.future::get).getCause() instanceof java.io.IOException);
    }

    @Test
    public void serialRunnerSchedulesNextEvenWhenTaskThrows() {
        var started = new ArrayList<Runnable>();
        var runner = new SerialRunner(started::add);
        var ran = new ArrayList<String>();
        runner.execute(() -> { throw new IllegalStateException(); });
        runner.execute(() -> ran.add("second"));
        assertThrows(IllegalStateException.class, () -> started.get(0).run());
        started.get(1).run();
        assertEquals(List.of("second"), ran);
    }

    @Test
    public void captureSequenceCompletionReachesHandle() throws Exception {
        var controller = new CaptureController();
        controller.sequenceId = 4;
        var handle = new CompletionHandle<Object>();
        new L_2(controller, 99, handle).run();
        controller.onSequenceCompleted(3);
        assertFalse(handle.isDone());
        controller.onSequenceCompleted(4);
        assertEquals(4L, handle.get());
    }
}
