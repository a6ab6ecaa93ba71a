package androidx.camera.core.impl;

import static org.junit.Assert.*;

import android.content.Intent;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apps.AppInstance;
import callbacks.ResultCallback;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import runners.HostDispatcher;

@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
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
        new L_2("second", answers).run();
        new L_2("second", answers).run();
        assertEquals("success", answers.get(0));
        assertTrue(answers.get(1) instanceof IllegalStateException);
    }

    @Test
    public void pendingOperationAnswersSuccessOrError() {
        var answers = new Answers();
        new L_2((operations.PendingOperation) () -> { }, 4, answers).run();
        var failure = new Exception("no");
        new L_2((operations.PendingOperation) () -> { throw failure; }, 4, answers).run();
        assertEquals(List.of("success", failure), answers);
    }

    @Test
    public void batchHandlerGetsList() {
        ArrayList<Object> batch = new ArrayList<>(), got = new ArrayList<>();
        new L_2((batch.BatchHandler) got::add, 5, batch).run();
        assertSame(batch, got.get(0));
    }

    @Test
    public void requestRunsOnHostDispatcher() throws Exception {
        var dispatcher = new HostDispatcher();
        var seen = new ArrayList<Object>();
        var done = new CountDownLatch(1);
        new L_2(dispatcher, 6, (delegates.Request) host -> {
            seen.add(Thread.currentThread().getName());
            done.countDown();
        }).run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("HostDispatcher"), seen);
    }

    @Test
    public void backgroundMessageHandledAndLatchCounted() {
        var intent = new Intent("message");
        var latch = new CountDownLatch(1);
        new L_2(intent, 7, latch).run();
        assertEquals(0, latch.getCount());
        assertTrue(FlutterFirebaseMessagingBackgroundService.c0.a.contains(intent));
    }
}
