package app.dispatch;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.ContinuationRunner;
import tasks.FailureRegistration;
import tasks.ResultTask;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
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
        new TaskRunnable(source, 1, new ContinuationRunner(t -> (Integer) t.h() * 10, result)).run();
        assertEquals(20, result.h());

        IOException cause = new IOException();
        ResultTask unwrapped = new ResultTask();
        new TaskRunnable(failed(cause), 1, new ContinuationRunner(t -> t.h(), unwrapped)).run();
        assertSame(cause, unwrapped.getException());

        ResultTask canceled = new ResultTask();
        canceled.cancel();
        ResultTask follows = new ResultTask();
        new TaskRunnable(canceled, 1, new ContinuationRunner(t -> 1, follows)).run();
        assertTrue(follows.j());
    }

    @Test
    public void failureReachesOnlyARegisteredListener() {
        List<Exception> received = new ArrayList<>();
        FailureRegistration registration = new FailureRegistration(received::add);
        IOException cause = new IOException();
        new TaskRunnable(failed(cause), 2, registration).run();
        registration.listener = null;
        new TaskRunnable(failed(new IOException()), 2, registration).run();
        assertEquals(List.of(cause), received);
    }

    @Test
    public void callableResultOrExceptionIsSet() {
        ResultTask value = new ResultTask();
        new TaskRunnable(value, 3, (java.util.concurrent.Callable<String>) () -> "done").run();
        assertEquals("done", value.h());
        IOException cause = new IOException();
        ResultTask failure = new ResultTask();
        new TaskRunnable(failure, 3, (java.util.concurrent.Callable<String>) () -> { throw cause; }).run();
        assertSame(cause, failure.getException());
    }
}
