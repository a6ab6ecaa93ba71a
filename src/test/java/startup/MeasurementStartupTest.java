/*
 * Tests MeasurementHub startup and service-side jobs run through StartupTask, built from an
 * argument, an integer kind and a target. startedHub builds a hub and runs kind 10 with InitParams
 * on the hub's scheduler, so later checks see preferences, consent and identity as startup left
 * them. onWorker blocks on the scheduler executor without unwrapping, so task failures arrive as
 * ExecutionException and tests inspect the cause. Bound-service tests map a MeasurementServiceImpl
 * binder in the Robolectric shadow, then idle the main looper and drain the worker, so that
 * connection callbacks and the work they queue have run before anything is asserted.
 */
package startup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.AppMetadata;
import measurement.AttributionService;
import measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.InitParams;
import measurement.MeasurementHub;
import measurement.MeasurementServiceImpl;
import measurement.PropertyEntry;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.TriggerRecord;
import measurement.UserProperty;

@RunWith(RobolectricTestRunner.class)
public class MeasurementStartupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * get() blocks until the work ends; a failure surfaces as ExecutionException wrapping the
     * task's exception.
     */
    private static void onWorker(MeasurementHub hub, Runnable work) throws Exception {
        hub.scheduler.executor.submit(work).get();
    }

    private MeasurementHub startedHub(String origin, String appId) throws Exception {
        MeasurementHub hub = new MeasurementHub(app, origin, appId);
        onWorker(hub, new StartupTask(new InitParams(1L, null), 10, hub));
        return hub;
    }

    @Test
    public void startupWritesPrefsAppliesManifestConsentAndRunsOnce() throws Exception {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        Bundle metadata = new Bundle();
        metadata.putBoolean("measurement.skip_component_checks", true);
        // Manifest consent defaults deny analytics storage and allow ad user data, which startup
        // is expected to apply with consent source -10.
        metadata.putBoolean("google_analytics_default_allow_analytics_storage", false);
        metadata.putBoolean("google_analytics_default_allow_ad_user_data", true);
        // Setting metaData on the package's applicationInfo is how startup sees these values as
        // manifest meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metadata;
        MeasurementServiceImpl service = new MeasurementServiceImpl();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MeasurementServiceImpl.class), service.asBinder());

        MeasurementHub hub = startedHub("am", "ca-app-pub-1");
        shadowOf(Looper.getMainLooper()).idle();
        onWorker(hub, () -> { });

        SharedPreferences prefs = hub.prefs.getPreferences();
        assertTrue(prefs.getBoolean("has_been_opened", false));
        // The second argument is an AdMob id, so gmp_app_id is expected empty and the id is stored
        // under admob_app_id.
        assertEquals("", prefs.getString("gmp_app_id", null));
        assertEquals("ca-app-pub-1", prefs.getString("admob_app_id", null));
        assertEquals(hub.startTime, prefs.getLong("first_open_time", 0L));
        assertEquals(app.getPackageName(), hub.appIdentity.packageName);
        // A default of 100 makes the check fail if startup never wrote consent_source.
        assertEquals(-10, prefs.getInt("consent_source", 100));
        assertFalse(hub.prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE));
        assertSame(ConsentState.DENIED, hub.api.consent.states.get(ConsentType.ANALYTICS_STORAGE));
        assertTrue(prefs.getBoolean("startup_complete", false));
        assertEquals("-10;--1", service.dmaConsents.get(app.getPackageName()));
        assertEquals(service.instanceIds.get(app.getPackageName()), prefs.getString("app_instance_id", "none"));
        assertEquals(hub.expectedComponentCount, hub.initializedComponentCount.get());
        // A second kind 10 on the same hub must fail with IllegalStateException, so startup runs
        // only once.
        ExecutionException second = assertThrows(ExecutionException.class,
                () -> onWorker(hub, new StartupTask(new InitParams(1L, null), 10, hub)));
        assertTrue(second.getCause() instanceof IllegalStateException);
    }

    @Test
    public void changedAppIdClearsPrefsButKeepsMeasurementEnabled() throws Exception {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        Bundle metadata = new Bundle();
        metadata.putBoolean("measurement.skip_component_checks", true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metadata;
        // Old prefs hold a different AdMob id, a disabled flag, first_open_time 5 and an unrelated
        // key; the changed id must clear all but measurement_enabled.
        app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0).edit().putString("admob_app_id", "ca-app-pub-old")
                .putBoolean("measurement_enabled", false).putLong("first_open_time", 5L).putString("other", "x").commit();

        MeasurementHub hub = startedHub("am", "ca-app-pub-1");

        SharedPreferences prefs = hub.prefs.getPreferences();
        assertFalse(prefs.contains("other"));
        assertFalse(prefs.getBoolean("measurement_enabled", true));
        // first_open_time must be rewritten to this startup's time rather than keep the old 5.
        assertEquals(hub.startTime, prefs.getLong("first_open_time", 0L));
        assertEquals("ca-app-pub-1", prefs.getString("admob_app_id", null));
    }

    @Test
    public void tcfChangeIsRefreshedOnWorkerThroughKind9() throws Exception {
        MeasurementHub hub = startedHub("app", null);
        // gdprApplies 1 and TC string "CP" are expected to be stored together as "1;CP" after the
        // refresh.
        hub.prefs.getTcfPreferences().edit().putInt("IABTCF_gdprApplies", 1).commit();
        hub.prefs.getTcfPreferences().edit().putString("IABTCF_TCString", "CP").commit();
        // The empty task scheduled 600 ms ahead waits until the TCF refresh has run on the worker.
        hub.scheduler.executor.schedule(() -> { }, 600, TimeUnit.MILLISECONDS).get();
        assertEquals("1;CP", hub.prefs.getPreferences().getString("stored_tcf_param", null));
        assertNotNull(hub.componentHost.getScheduler());
        assertEquals(0L, hub.api.tcfTask.scheduledTime);
    }

    @Test
    public void serviceEngineTakesMetadataAndPropertiesOfKnownApps() {
        MeasurementServiceImpl service = new MeasurementServiceImpl();
        // An empty package name must be rejected with IllegalArgumentException, leaving no app
        // stored.
        assertThrows(IllegalArgumentException.class,
                () -> new StartupTask(new AppMetadata("", "1:1", null, "1.0", false), 11, service).run());
        assertTrue(service.engine.apps.isEmpty());
        new StartupTask(new AppMetadata("app.one", "1:1", null, "1.0", false), 11, service).run();
        assertEquals("1:1", service.engine.findAppMetadata("app.one").googleAppId);

        new StartupTask(new PropertyEntry("app.one", new UserProperty(1L, "blue", "color", "app")), 12, service).run();
        // Properties for app.two, which has no stored metadata, must be dropped, while a null
        // value for app.one must remove the key.
        new StartupTask(new PropertyEntry("app.two", new UserProperty(1L, "red", "color", "app")), 12, service).run();
        assertEquals("blue", service.engine.properties.get("app.one").get("color"));
        assertNull(service.engine.properties.get("app.two"));
        new StartupTask(new PropertyEntry("app.one", new UserProperty(1L, null, "color", "app")), 12, service).run();
        assertFalse(service.engine.properties.get("app.one").containsKey("color"));
    }

    @Test
    public void newerTriggerRecordsAreQueuedAndProcessed() throws Exception {
        MeasurementHub hub = new MeasurementHub(app, "app", null);
        // Trigger 1 is stored with timestamp 500, so only records newer than 500 for id 1 may be
        // queued.
        onWorker(hub, () -> hub.prefs.getPreferences().edit().putString("trigger_timestamps", "1:500").commit());
        onWorker(hub, new StartupTask(hub.api, 13, Arrays.asList(
                new TriggerRecord(1, 500L, "old"), new TriggerRecord(1, 501L, "new"), new TriggerRecord(2, 10L, "other"))));
        assertEquals(Long.valueOf(501L), hub.prefs.getTriggerTimestamps().get(1));
        assertEquals(Long.valueOf(10L), hub.prefs.getTriggerTimestamps().get(2));
        // Each registration's outcome is taken on the worker, and the next one follows.
        onWorker(hub, () -> { });
        onWorker(hub, () -> { });
        // "old" has timestamp 500, not newer than the stored 500, so it must never be registered,
        // while 501 for id 1 and the new id 2 must be.
        assertTrue(AttributionService.registered.containsAll(Arrays.asList("new", "other")));
        assertFalse(AttributionService.registered.contains("old"));
        assertTrue(hub.api.triggerUris.isEmpty());
    }

    @Test
    public void sessionIdNeedsAnalyticsConsent() throws Exception {
        MeasurementHub hub = startedHub("app", null);
        hub.prefs.sessionId.b(1234L);
        hub.prefs.lastActivity.b(System.currentTimeMillis());
        AtomicReference<Bundle> result = new AtomicReference<>();
        X_2 callback = result::set;
        // With analytics storage not denied, kind 14 must hand back the stored session id 1234
        // under key "r".
        new StartupTask(callback, 14, hub.api).run();
        assertEquals(1234L, result.get().getLong("r"));

        EnumMap<ConsentType, ConsentState> denied = new EnumMap<>(ConsentType.class);
        denied.put(ConsentType.ANALYTICS_STORAGE, ConsentState.DENIED);
        // Once analytics storage is denied, the same call must give the callback null.
        hub.prefs.setConsent(new ConsentSettings(denied, 0));
        new StartupTask(callback, 14, hub.api).run();
        assertNull(result.get());
    }

    @Test
    public void collectionOverrideIsReturnedAsBoolean() throws Exception {
        MeasurementHub hub = startedHub("app", null);
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService(hub);
        AtomicReference<Bundle> result = new AtomicReference<>();
        X_2 callback = result::set;
        new StartupTask(callback, 17, dynamite).run();
        // The default of true makes the check fail if "r" is missing; kind 17 must report false
        // before the override is set.
        assertFalse(result.get().getBoolean("r", true));
        hub.collectionOverride = true;
        new StartupTask(callback, -1, dynamite).run();
        assertTrue(result.get().getBoolean("r"));
    }

    @Test
    public void currentScreenGoesToBoundService() throws Exception {
        MeasurementHub hub = new MeasurementHub(app, "app", null);
        ServiceClient client = hub.serviceClient;
        // The first send has no service to reach; once the service is set, the same screen must
        // arrive there and a timeout must be recorded.
        onWorker(hub, new StartupTask(new ScreenInfo(3L, "home", "Main"), 15, client));
        MeasurementServiceImpl service = new MeasurementServiceImpl();
        client.service = service;
        onWorker(hub, new StartupTask(new ScreenInfo(3L, "home", "Main"), 15, client));
        assertEquals("home", service.screens.get(app.getPackageName()).screenName);
        assertNotNull(client.timeout);
    }

    @Test
    public void disconnectedClientDropsServiceAndBindsAgain() throws Exception {
        MeasurementHub hub = new MeasurementHub(app, "app", null);
        ServiceClient client = hub.serviceClient;
        MeasurementServiceImpl first = new MeasurementServiceImpl();
        MeasurementServiceImpl second = new MeasurementServiceImpl();
        ComponentName name = new ComponentName(app, MeasurementServiceImpl.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, second.asBinder());
        client.service = first;
        // Kind 16 with the component name must drop the current service; the rebind then delivers
        // the second binder once the main looper idles and the worker drains.
        onWorker(hub, new StartupTask(name, 16, client.handler));
        assertNull(client.service);
        shadowOf(Looper.getMainLooper()).idle();
        onWorker(hub, () -> { });
        assertSame(second, client.service);
    }
}
