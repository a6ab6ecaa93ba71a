package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import caches.PrimaryCache;
import executors.BackgroundExecutor;
import io.sentry.C1_2;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.U_2;
import scanner.ScannerInstance;
import scanner.ScanningEngine;
import shared.SdkIntegrations;
import shared.UsageLogger;
import tasks.CompletionSource;

@RunWith(RobolectricTestRunner.class)
public class IntegrationsTest {
    @Test
    public void networkCallbackRegisteredOnlyWhereSupported() {
        Application app = RuntimeEnvironment.getApplication();
        SdkIntegrations.names.clear();
        new TaskRunnable(new C1_2(), 8, new NetworkBreadcrumbsIntegration(app, 23, new U_2())).run();
        assertTrue(SdkIntegrations.names.isEmpty());
        NetworkBreadcrumbsIntegration integration = new NetworkBreadcrumbsIntegration(app, 35, new U_2());
        new TaskRunnable(new C1_2(), 8, integration).run();
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().contains(integration.a0));
        assertTrue(SdkIntegrations.names.contains("NetworkBreadcrumbs"));
    }

    @Test
    public void lastReleaseFreesEngineAndLogsClose() throws Exception {
        ScannerInstance scanner = new ScannerInstance(new ScanningEngine(), 3, true, new UsageLogger("barcode"));
        scanner.useCount.set(2);
        PrimaryCache.entries.put("model", "loaded");
        CompletionSource first = new CompletionSource();
        new TaskRunnable(scanner, 9, first).run();
        assertFalse(scanner.engine.released);
        assertTrue(PrimaryCache.entries.isEmpty());
        assertTrue(first.task.complete);
        new TaskRunnable(scanner, 9, new CompletionSource()).run();
        assertTrue(scanner.engine.released);
        assertFalse(scanner.active.get());
        CountDownLatch logged = new CountDownLatch(1);
        BackgroundExecutor.INSTANCE.execute(logged::countDown);
        assertTrue(logged.await(5, TimeUnit.SECONDS));
        assertEquals("ON_DEVICE_BARCODE_CLOSE kind=11 model=TYPE_THICK options=[1, 2]", ShadowLog.getLogsForTag("barcode").get(0).msg);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(scanner, 9, new CompletionSource()).run());
    }
}
