package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import components.Component;
import platform.PackageInfoWrapper;

// The measurement host as start-up builds it: the base parts under their start-up names (one
// object each) and the parts only start-up uses. StartupTask kind 10 initializes it once.
public class MeasurementHub extends MeasurementHost {
    public final MeasurementLogger logger;
    public final WorkerScheduler scheduler;
    public final MeasurementPrefs prefs;
    public final AnalyticsApi api;
    public final ManifestConfig config;
    public final SessionComponent sessionComponent;
    public final Uploader uploader;
    public final MeasurementEngine storage = new MeasurementEngine();
    // Hands delayed tasks to StartupTask kind 9.
    public final ComponentHost componentHost = new ComponentHost("Measurement Scheduler");
    public SimpleComponent simpleComponent;
    public AuxComponent auxComponent;
    public JobComponent jobComponent;
    // "am" marks a start by the ads SDK, which may hand in its own app id.
    public final String origin;
    public final String providedAppId;
    // The package to read resources from; the app's own when empty.
    public String resourcePackage;
    public final long startTime = System.currentTimeMillis();
    // Collection switched on or off by the app at run time; null when it never was.
    public Boolean collectionOverride;
    public int expectedComponentCount;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    public boolean started;

    public MeasurementHub(Context context, String origin, String providedAppId) {
        super(context);
        this.origin = origin;
        this.providedAppId = providedAppId;
        log = logger = new MeasurementLogger(this);
        logger.initialized = true;
        worker = scheduler = new WorkerScheduler(this);
        scheduler.initialized = true;
        preferenceStore = prefs = new MeasurementPrefs(this);
        frontend = api = new AnalyticsApi(this);
        api.initialized = true;
        config = new ManifestConfig(this);
        sessionComponent = new SessionComponent(this);
        sessionComponent.initialized = true;
        uploader = new Uploader(this);
        // Utils and prefs are initialized at start-up.
        utils.register();
        prefs.register();
    }

    public static void requireActive(Component component) {
        ensureInitialized(component);
    }

    public static void requireInitialized(Component component) {
        ensureInitialized(component);
    }

    public static void requireReady(Component component) {
        ensureInitialized(component);
    }

    // 0 when collection is on; otherwise the reason it is off, as start-up logs it.
    public int getCollectionState() {
        if (Boolean.TRUE.equals(config.getMetadataBoolean("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(collectionOverride) || !prefs.getPreferences().getBoolean("measurement_enabled", true)) {
            return 3;
        }
        if (Boolean.FALSE.equals(config.getMetadataBoolean("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            return 8;
        }
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return getCollectionState() == 0;
    }

    // Uploading needs network permissions and, unless exempt, the declared receiver and service.
    public boolean canUpload() {
        boolean components = PackageInfoWrapper.of(context).isRestricted() || config.skipComponentChecks()
                || MeasurementUtils.isReceiverEnabled(context) && MeasurementUtils.isServiceEnabled(context);
        return utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE") && components;
    }

    public void ensureReady() {
        if (!started) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public AppIdentity getIdentity() {
        return identity();
    }

    public ServiceClient getServiceClient() {
        return serviceClient();
    }

    public Uploader getUploader() {
        return uploader;
    }

    public MeasurementEngine getStorage() {
        return storage;
    }
}
