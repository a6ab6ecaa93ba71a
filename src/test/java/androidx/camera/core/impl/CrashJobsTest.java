/*
 * Robolectric tests that run L_2 with kinds 8, 9, 10, 11 and 28 against a crash controller, its
 * metadata store and a report sender. They then check flags, internal keys, reports, files under
 * the app's files directory, uploads and a latch. Each test gets new fields: a store for session
 * s1 with its own worker pool, and a core around a controller on that store.
 */
package androidx.camera.core.impl;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.MetadataWriter;
import crash.*;
import delivery.*;
import io.flutter.plugins.firebase.crashlytics.FlutterError;
import metadata.MetadataStore;
import priority.DeliveryPriority;
import reports.ReportSender;
import settings.SettingsSource;
import workers.WorkerPool;

@RunWith(RobolectricTestRunner.class)
public class CrashJobsTest {
    final File files = RuntimeEnvironment.getApplication().getFilesDir();
    final MetadataStore store = new MetadataStore("s1", new MetadataWriter(RuntimeEnvironment.getApplication()), new WorkerPool());
    final CrashCore core = new CrashCore(new CrashController(store));

    static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }

    @Test
    public void flagMarkedFalse() {
        // Kind 8 with a flag name is expected to store false under that name.
        new L_2(core.controller, 8, "collection").run();
        assertEquals(false, core.controller.flags.get("collection"));
    }

    @Test
    public void onDemandReportWritesCountersThenHandlesWithSettings() {
        ((AtomicInteger) core.counters.V).set(3);
        ((AtomicInteger) core.counters.W).set(1);
        // With a settings source set, the error is expected to be recorded as a report; the next
        // test leaves it unset.
        core.controller.settingsProvider = new SettingsSource();
        var error = new FlutterError("script");
        new L_2(core, 9, error).run();
        // Sorted by key: the dropped count, then the recorded count.
        assertEquals(List.of("1", "3"), List.copyOf(new TreeMap<>(core.controller.internalKeys).values()));
        assertEquals(error, core.controller.reports.get(0).get("error"));
    }

    @Test
    public void onDemandReportWithoutSettingsOnlyWarns() {
        new L_2(core, 9, new FlutterError("script")).run();
        assertTrue(core.controller.reports.isEmpty());
        // Without settings nothing is recorded, and only a warning is expected in the log.
        assertTrue(MonitoringSdkJobsTest.logged("settingsProvider not set"));
    }

    @Test
    public void userIdSanitizedAndOnlyChangesWritten() throws Exception {
        // The id is 1100 characters padded with spaces, so the file should hold it trimmed and cut
        // to its first 1024 characters.
        String id = "x".repeat(1100);
        new L_2(core, 10, " " + id + " ").run();
        // diskWrite runs one task at a time, so this empty task finishes only after the queued
        // write, and the file is complete when read.
        store.workers.diskWrite.submit(() -> { }).get();
        var file = new File(files, "s1.user");
        assertEquals("{\"userId\":\"" + id.substring(0, 1024) + "\"}", read(file));
        file.delete();
        // The same id again without padding sanitizes to the stored value, so no write is expected
        // and the deleted file stays absent.
        new L_2(core, 10, id).run();
        store.workers.diskWrite.submit(() -> { }).get();
        assertFalse(file.exists());
    }

    @Test
    public void metadataListWrittenForSession() throws Exception {
        new L_2(store, 11, List.of("a", "b")).run();
        assertEquals("[\"a\",\"b\"]", read(new File(files, "s1.list")));
    }

    @Test
    public void uploadRequestedAtHighestPriorityAndLatchReleasedEvenOnFailure() {
        List<DeliveryContext> uploads = RuntimeHolder.get().uploader.uploads;
        // uploads is shared through RuntimeHolder, so it is cleared to count only this test's
        // uploads.
        uploads.clear();
        // Count 2, one per run: reaching 0 shows the latch is released even for the sender with a
        // null transport.
        var latch = new CountDownLatch(2);
        new L_2(new ReportSender(new TransportHandle(new DeliveryContext(DeliveryPriority.DEFAULT))), 28, latch).run();
        assertEquals(DeliveryPriority.HIGHEST, uploads.get(0).priority);
        new L_2(new ReportSender(null), 28, latch).run();
        assertEquals(0, latch.getCount());
        // The null transport adds no upload, so only the first run's one remains.
        assertEquals(1, uploads.size());
    }
}
