/*
 * Exercises L_2 built from a target, an integer kind and an argument, calling run() directly and
 * then checking the target's fields, files written under the cache directory, or messages captured
 * by ShadowLog. Robolectric supplies the Android classes, the application cache directory and a
 * main Looper on the test thread. options, dir and cache are instance fields, so JUnit builds
 * fresh ones for each test method, and a test that changes options only affects itself. Failures
 * in these jobs are expected to be logged rather than thrown, so many tests end by searching the
 * captured logs through logged().
 */
package androidx.camera.core.impl;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.Choreographer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.*;
import java.util.*;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import common.IndexedTask;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.util.j_2;
import io.sentry.android.replay.x_2;
import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.cache.f_2;
import io.sentry.protocol.*;

@RunWith(RobolectricTestRunner.class)
public class MonitoringSdkJobsTest {
    final SentryAndroidOptions options = new SentryAndroidOptions();
    /**
     * Every f_2 write in these tests lands in this "scope" directory under the app cache
     * directory, and file() reads it back by name.
     */
    final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scope");
    final f_2 cache = new f_2(options, dir);

    /**
     * Matches a substring against the message of every captured log entry, whatever its tag.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    String file(String name) throws Exception {
        return CrashJobsTest.read(new File(dir, name));
    }

    @Test
    public void itemHandedToTarget() {
        k target = new k();
        new L_2(target, 12, new L1_2()).run();
        assertEquals(1, target.a.size());
    }

    @Test
    public void flushWaitsTheShutdownTimeout() throws Exception {
        // The submitted task below sleeps 1000 ms, well past this 150 ms limit, so the flush
        // cannot finish in time and the log must name the 150 ms value.
        options.shutdownTimeoutMillis = 150;
        io.sentry.P_2 client = new io.sentry.P_2();
        client.a.submit(() -> { Thread.sleep(1000); return null; });
        new L_2(new B_2(options), 13, client).run();
        assertTrue(logged("Flush did not finish within 150 ms"));
    }

    @Test
    public void spotlightPostsGzipEnvelopeToConfiguredUrl() throws Exception {
        // Port 0 asks the OS for any free port, and getAddress().getPort() reads back the one
        // chosen.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        var bodies = new ArrayList<String>();
        server.createContext("/stream", exchange -> {
            // Wrapping the body in GZIPInputStream makes the handler throw if the posted body is
            // not gzip; the -1 length sends the 200 status with no response body.
            bodies.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        options.spotlightConnectionUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/stream";
        new L_2(new SpotlightIntegration(options), 14, new j0_2("e1", List.of("item"))).run();
        server.stop(0);
        // The expected body is the header JSON with event_id "e1" on its own line, followed by
        // each item on its own line, each ending in a newline.
        assertEquals(List.of("{\"event_id\":\"e1\"}\nitem\n"), bodies);
        assertTrue(logged("Envelope sent to spotlight: 200"));
    }

    @Test
    public void spotlightConnectionFailureOnlyLogged() throws Exception {
        // Binding and then closing the socket yields a local port with nothing listening, so the
        // connection attempt is refused and only a log entry should result.
        var closed = new ServerSocket(0);
        closed.close();
        options.spotlightConnectionUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/stream";
        new L_2(new SpotlightIntegration(options), 14, new j0_2("e1", List.of())).run();
        assertTrue(logged("An exception occurred while creating the connection to spotlight."));
    }

    @Test
    public void integrationsRegisteredOnlyWhileOpen() {
        var anr = new AnrIntegration();
        var events = new SystemEventsBreadcrumbsIntegration();
        new L_2(anr, 15, options).run();
        new L_2(events, 16, options).run();
        assertSame(options, anr.X);
        assertSame(options, events.X);
        // With X cleared and V set, a further run must leave X null, so options are stored only
        // while the integration is open.
        anr.X = null;
        anr.V = true;
        new L_2(anr, 15, options).run();
        assertNull(anr.X);
    }

    @Test
    public void frameCollectorTakesChoreographerOrLogsFailureOffLooper() throws Exception {
        j_2 collector = new j_2();
        // The test thread has Robolectric's main Looper, so Choreographer.getInstance() succeeds
        // here and the same instance is expected in d0.
        new L_2(collector, 17, null).run();
        assertSame(Choreographer.getInstance(), collector.d0);
        j_2 offLooper = new j_2();
        // A plain Thread has no Looper, so Choreographer.getInstance() throws there; d0 must stay
        // null and the error must be logged, not thrown.
        var thread = new Thread(new L_2(offLooper, 17, options.getLogger()));
        thread.start();
        thread.join();
        assertNull(offLooper.d0);
        assertTrue(logged("Error retrieving Choreographer instance"));
    }

    @Test
    public void replayFrameDrawnAndHandedOn() {
        var frames = new ArrayList<Bitmap>();
        x_2 recorder = new x_2(frames::add, 10, 10, 0.5f);
        // The 20x20 root is red and its 4x4 child at the origin is blue, so in the 10x10 frame
        // pixel (1,1) must be blue and (9,9) red.
        e_2 root = new e_2(new Rect(0, 0, 20, 20), Color.RED);
        root.d.add(new e_2(new Rect(0, 0, 4, 4), Color.BLUE));
        new L_2(recorder, 18, root).run();
        // The frame handed to the consumer must be the very bitmap kept in c0, and exactly one
        // frame is expected.
        assertEquals(List.of(recorder.c0), frames);
        assertEquals(Color.BLUE, recorder.c0.getPixel(1, 1));
        assertEquals(Color.RED, recorder.c0.getPixel(9, 9));
        assertTrue(recorder.h0.get());
        assertFalse(recorder.f0.get());
    }

    @Test
    public void replayCaptureRunsTaskAndFinalizeFailureLoggedWithName() throws Exception {
        var crash = new CrashJobsTest();
        // CrashJobsTest is reused only for its store and files directory; the user id set here is
        // what task 0 is expected to write as s1.user.
        crash.store.userId.set("u", true);
        new L_2(new IndexedTask(0, crash.store), 19, options).run();
        assertTrue(new File(crash.files, "s1.user").exists());
        // Task 9 is expected to fail, and the failure must appear in the log under the task name
        // rather than escape from run().
        new L_2(new IndexedTask(9, crash.store), 20, options).run();
        assertTrue(logged("Failed to execute task ReplayIntegration.finalize_previous_replay"));
    }

    @Test
    public void scopeValuesStoredAsJsonAndNullDeletes() throws Exception {
        // The expected replay file holds the id as a JSON string of 32 hex digits with no dashes:
        // UUID(0, 255) becomes 30 zeros followed by "ff".
        new L_2(cache, 21, new t_2(new UUID(0, 255))).run();
        new L_2(cache, 22, new E_2() {{ put("id", "u1"); }}).run();
        new L_2(cache, 24, new c_2() {{ put("os", "android"); }}).run();
        new L_2(cache, 25, "checkout").run();
        assertEquals("\"000000000000000000000000000000ff\"", file("replay.json"));
        assertEquals("{\"id\":\"u1\"}", file("user.json"));
        assertEquals("{\"os\":\"android\"}", file("contexts.json"));
        assertEquals("\"checkout\"", file("transaction.json"));
        // Passing null for kinds 22 and 25 must delete user.json and transaction.json instead of
        // writing a JSON null.
        new L_2(cache, 22, null).run();
        new L_2(cache, 25, null).run();
        assertFalse(new File(dir, "user.json").exists());
        assertFalse(new File(dir, "transaction.json").exists());
    }

    @Test
    public void breadcrumbQueuedAndIoErrorOnlyLogged() throws Exception {
        d_2 crumb = new d_2() {{ put("message", "tap"); }};
        // Adding the same crumb twice must append two newline-terminated JSON lines, not overwrite
        // the file.
        new L_2(cache, 23, crumb).run();
        new L_2(cache, 23, crumb).run();
        assertEquals("{\"message\":\"tap\"}\n".repeat(2), file("breadcrumbs.json"));
        var broken = new File(dir, "broken");
        // A directory created at the path breadcrumbs.json cannot be opened as a file, so the
        // append fails with an I/O error that must only be logged.
        new File(broken, "breadcrumbs.json").mkdirs();
        new L_2(new f_2(options, broken), 23, crumb).run();
        assertTrue(logged("Failed to add breadcrumb to file queue"));
    }

    @Test
    public void serializationTaskFailureLogged() {
        // A Runnable that throws is expected to have its failure logged, with nothing escaping
        // from run().
        new L_2(cache, 26, (Runnable) () -> { throw new IllegalStateException(); }).run();
        assertTrue(logged("Serialization task failed"));
    }
}
