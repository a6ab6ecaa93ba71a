/*
 * Tests StartupTask numbers 0, 1, 2 and 8 on task-like subjects. Number 0 passes a
 * ProgressFuture's value or failure to a ProgressCallback. Number 1 runs a TaskListener's
 * CompletionListener while holding its lock. Number 2 feeds a finished task into a continuation
 * step and completes the listener's task. Number 8 runs a Callable and puts its result or failure
 * into a ResultSink. The `failed` field collects failures reported by `callback` and also serves
 * as a flag in the lock test.
 */
package startup;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mlkit.MlTaskException;
import taskapi.*;
import tasks.ResultTask;

// S0, S1, S2, S8 and D1.
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    Throwable failed;
    /**
     * An anonymous subclass that overrides only onFailure, so the test can read the failure it
     * receives.
     */
    final ProgressCallback callback = new ProgressCallback() {
        @Override
        public void onFailure(Throwable failure) {
            failed = failure;
        }
    };

    void progress(float value) {
        ProgressFuture future = new ProgressFuture();
        future.set(value);
        // Busy is set to true beforehand, so the assertion afterwards proves that the task cleared
        // it.
        callback.tracker.busy.set(true);
        new StartupTask(future, 0, callback).run();
        assertFalse(callback.tracker.busy.get());
    }

    @Test
    public void fullProgressIsStoredAndCompletes() {
        callback.tracker = new ProgressTracker();
        callback.destination = "copy";
        progress(0.5f);
        // A progress of 0.5 does not complete anything.
        assertNull(callback.tracker.completed);
        progress(1f);
        // A progress of 1 stores the destination "copy" as completed.
        assertEquals("copy", callback.tracker.completed);
        assertEquals(1f, callback.tracker.progress, 0f);
        // toString wraps the callback as "StartupTask{" + callback + "}", and a null subject does
        // not affect it.
        assertEquals("StartupTask{" + callback + "}", new StartupTask(null, 0, callback).toString());
    }

    @Test
    public void progressFailuresReachOnFailure() {
        ProgressFuture future = new ProgressFuture();
        new StartupTask(future, 0, callback).run();
        // A future that was never set is reported to onFailure as IllegalStateException.
        assertTrue(failed instanceof IllegalStateException);
        future.setException(new IOException());
        new StartupTask(future, 0, callback).run();
        // After setException, the same future's IOException reaches onFailure as the IOException
        // itself.
        assertTrue(failed instanceof IOException);
    }

    static ResultTask done(Object value) {
        ResultTask task = new ResultTask();
        task.setResult(value);
        return task;
    }

    /**
     * Runs the number 2 task on a task that finished with 2 and returns the listener's task, which
     * holds the outcome of the step.
     */
    static Task next(TaskStep step) {
        TaskListener listener = new TaskListener(step, null, new ResultTask());
        new StartupTask(done(2), 2, listener).run();
        return listener.task;
    }

    @Test
    public void completionListenerRunsUnderTheLock() {
        Object lock = new Object();
        // Sets failed to null only if the lock is held; otherwise it stores an Error, so
        // assertNull shows the callback ran under the lock.
        CompletionListener callback = task -> failed = Thread.holdsLock(lock) ? null : new Error();
        new StartupTask(done(1), 1, new TaskListener(lock, callback, null)).run();
        assertNull(failed);
    }

    @Test
    public void continuationOutcomesReachTheListener() {
        // The step doubles the value 2, so the listener's task holds 4.
        assertEquals(4, next(value -> done((Integer) value * 2)).h());
        // A step that returns null gives a NullPointerException.
        assertTrue(next(value -> null).getException() instanceof NullPointerException);
        ResultTask failedTask = new ResultTask();
        failedTask.setException(new IOException());
        // h() on the failed task throws inside the step, and the listener's task ends with the
        // original IOException.
        assertTrue(next(value -> done(failedTask.h())).getException() instanceof IOException);
        // A CancellationException thrown by the step leaves the task canceled rather than failed.
        assertTrue(next(value -> { throw new CancellationException(); }).j());
    }

    @Test
    public void mlResultOrWrappedFailureReachesTheSink() {
        ResultSink sink = new ResultSink();
        new StartupTask((Callable) () -> "label", 8, sink).run();
        assertEquals("label", sink.h());
        new StartupTask((Callable) () -> { throw new IOException(); }, 8, sink).run();
        assertTrue(sink.getException() instanceof MlTaskException);
        // A failing Callable's IOException is wrapped in MlTaskException, with the IOException as
        // its cause.
        assertTrue(sink.getException().getCause() instanceof IOException);
    }
}
