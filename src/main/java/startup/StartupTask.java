/*
 * Runs one of many small jobs, chosen by the integer kind. run() switches on kind and casts
 * payload and owner to the types that branch expects, so whoever builds an instance must pair each
 * kind with matching objects or a ClassCastException follows. Kind 10 runs the long startup
 * sequence of the measurement hub. It builds and initializes components, reads app identity and
 * consent defaults, wires the TCF listener, handles app id changes and schedules trigger fetching.
 * The other kinds link futures, task continuations, service bindings, sign-in results, ML
 * callables, stored properties, session id queries and screen updates to their receivers. The only
 * shared state is the three fields.
 */
package startup;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import apiclient.ClientConnection;
import apiclient.SignInHandler;
import base.AccountAccessor;
import base.AccountAccessorProxy;
import base.AccountResponse;
import checks.Checks;
import client.RemoteClient;
import compat.ReceiverCompat;
import connection.ConnectionState;
import connection.ConnectionTask;
import dispatch.DispatchEvent;
import dispatch.EventDispatcher;
import executors.ImmediateExecutor;
import formatting.TextFormat;
import functional.ValueConsumer;
import lifecycle.ActivityCallbacks;
import measurement.AnalyticsApi;
import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.AuxComponent;
import measurement.ComponentHost;
import measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentSync;
import measurement.ConsentType;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.EngineChecks;
import measurement.FeatureFlag;
import measurement.InitParams;
import measurement.JobComponent;
import measurement.LogChannel;
import measurement.ManifestConfig;
import measurement.MeasurementEngine;
import measurement.MeasurementFlags;
import measurement.MeasurementHub;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementServiceApi;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementUtils;
import measurement.PropertyEntry;
import measurement.ResourcePackages;
import measurement.SafeLogArg;
import measurement.ScheduledTask;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.SessionComponent;
import measurement.SimpleComponent;
import measurement.TcfPreferenceListener;
import measurement.TimedPreference;
import measurement.TriggerFetcher;
import measurement.TriggerRecord;
import measurement.WorkerScheduler;
import mlkit.MlTaskException;
import platform.AppTypeCheck;
import platform.PackageInfoWrapper;
import preferences.StringPreference;
import receivers.AppReceiver;
import servicetasks.ServiceTask;
import session.SessionHelper;
import signin.SignInResponse;
import status.ConnectionStatus;
import taskapi.CompletionListener;
import taskapi.ResultSink;
import taskapi.StepException;
import taskapi.TaskExecutors;
import taskapi.TaskListener;
import taskapi.TaskStep;
import threading.ThreadChecks;

/** Runnable whose work is selected by {@code kind}. */
public final class StartupTask implements Runnable {
    /**
     * Fixed at construction and read by both run() and toString(). Values 0 to 16 have their own
     * branches in run(). Any other value, including negatives, falls into the default branch,
     * which answers a collection-state query.
     */
    public final int kind;
    /**
     * The object the selected branch works on. Its type depends on kind: a ProgressFuture for 0, a
     * Task for 1 and 2, InitParams for 10, AppMetadata for 11, AnalyticsApi for 13.
     */
    public Object payload;
    /**
     * The second object, often the receiver of the result: a ProgressCallback for 0, a
     * TaskListener for 1 and 2, a MeasurementHub for 10, a trigger record list for 13.
     */
    public Object owner;

    /**
     * Fixes kind at 13 and leaves payload and owner null. Both public fields must be assigned
     * before run(), because branch 13 calls a method on the payload and iterates the owner list.
     */
    public StartupTask() {
        this.kind = 13;
    }

    /**
     * Takes its arguments in the order payload, kind, owner, unlike the four-argument form below.
     */
    public StartupTask(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Takes its arguments in the order owner, payload, kind.
     */
    public StartupTask(Object owner, Object payload, int kind, boolean marker) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Expects owner to be a MeasurementHub and payload its InitParams, and must run on the hub's
     * worker thread. The order matters. Components are constructed first. Then utils, prefs,
     * identity and the job component are each initialized once. Later steps read the app ids,
     * consent and preferences that these earlier steps stored.
     */
    private final void initializeMeasurement() {
        MeasurementHub hub = (MeasurementHub) owner;
        // The scheduler has to be active before its thread check can be trusted.
        // checkOnWorkerThread then enforces that the rest of this method runs on the worker
        // thread.
        MeasurementHub.requireActive(hub.scheduler);
        WorkerScheduler scheduler = hub.scheduler;
        scheduler.checkOnWorkerThread();
        // Each new component is initialized and stored on the hub before the next is built. Later
        // steps read these components back through hub fields or getters such as
        // hub.getIdentity().
        SimpleComponent simpleComponent = new SimpleComponent(hub);
        simpleComponent.initializeComponent();
        hub.simpleComponent = simpleComponent;
        InitParams params = (InitParams) payload;
        long versionNumber = params.versionNumber;
        AppIdentity identity = new AppIdentity(hub);
        // The new identity starts with an empty cache: timestamp zero and value null. It carries
        // the version number taken from the InitParams payload.
        identity.cachedTimestamp = 0L;
        identity.cachedValue = null;
        identity.versionNumber = versionNumber;
        identity.initialize();
        hub.appIdentity = identity;
        AuxComponent auxComponent = new AuxComponent(hub);
        auxComponent.initialize();
        hub.auxComponent = auxComponent;
        ServiceClient serviceClient = new ServiceClient(hub);
        serviceClient.initialize();
        hub.serviceClient = serviceClient;
        MeasurementUtils utils = hub.utils;
        // Each second-phase init starts with this guard, here and for prefs, identity and the job
        // component. A second run of this task on the same hub therefore throws instead of
        // initializing again.
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        // A zero result from SecureRandom triggers one redraw. If the second draw is zero as well,
        // only a notice is logged, and the value of that last draw is what gets stored.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                utils.getLogger().notice.log("Utils falling back to Random for random id");
            }
        }
        utils.randomId.set(nextLong);
        ((MeasurementHub) utils.hub).initializedComponentCount.incrementAndGet();
        utils.initialized = true;
        MeasurementPrefs prefs = hub.prefs;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        Context prefsContext = ((MeasurementHub) prefs.hub).context;
        // Opens the private preferences file. has_been_opened is read before it is written. So
        // hasBeenOpened is false exactly when the file had no such key yet, and the key is then
        // set to true for later runs.
        prefs.preferences = prefsContext.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        prefs.hasBeenOpened = prefs.preferences.getBoolean("has_been_opened", false);
        if (!prefs.hasBeenOpened) {
            SharedPreferences.Editor edit = prefs.preferences.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // The flag value is clamped at zero, so a negative configured delay becomes a delay of 0
        // ms for the TimedPreference.
        long delay = Math.max(0L, ((Long) MeasurementFlags.prefsDelay.get(null)).longValue());
        prefs.timedPreference = new TimedPreference(prefs, delay);
        ((MeasurementHub) prefs.hub).initializedComponentCount.incrementAndGet();
        prefs.initialized = true;
        AppIdentity appIdentity = hub.appIdentity;
        if (appIdentity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        MeasurementHub identityHub = (MeasurementHub) appIdentity.hub;
        Context context = identityHub.context;
        String resourcePackage = identityHub.resourcePackage;
        String packageName = context.getPackageName();
        Context appContext = identityHub.context;
        PackageManager packageManager = appContext.getPackageManager();
        // Used as googleAppId when no google_app_id string resource yields a non-empty value.
        String fallbackAppId = "";
        // These defaults survive when PackageManager is null or a lookup fails. versionCode stays
        // at Integer.MIN_VALUE when package info is never read.
        String installer = "unknown";
        String versionName = "Unknown";
        int versionCode = Integer.MIN_VALUE;
        String appName;
        if (packageManager == null) {
            MeasurementLogger identityLogger = appIdentity.getLogger();
            SafeLogArg safePackage = MeasurementLogger.safeArg(packageName);
            identityLogger.error.logWithArg("PackageManager is null, app identity information might be inaccurate. appId", safePackage);
            installer = "unknown";
            versionName = "Unknown";
            appName = "Unknown";
        } else {
            try {
                // An unknown package makes this throw IllegalArgumentException. In that case
                // installer keeps the value "unknown" from its declaration.
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException unused) {
                MeasurementLogger identityLogger = appIdentity.getLogger();
                SafeLogArg safePackage = MeasurementLogger.safeArg(packageName);
                identityLogger.error.logWithArg("Error retrieving app installer package name. appId", safePackage);
            }
            // A null installer is recorded as "manual_install". The one package name compared in
            // the next branch is recorded as an empty string. Any other installer name is kept
            // unchanged.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            try {
                // When the lookup throws NameNotFoundException, versionName and versionCode keep
                // their defaults and appName stays "Unknown". An empty application label also
                // yields "Unknown".
                PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    appName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException unused) {
                MeasurementLogger identityLogger = appIdentity.getLogger();
                SafeLogArg safePackage = MeasurementLogger.safeArg(packageName);
                identityLogger.error.logWithArgs(safePackage, appName, "Error retrieving package info. appId, appName");
            }
        }
        appIdentity.packageName = packageName;
        appIdentity.installerPackage = installer;
        appIdentity.versionName = versionName;
        appIdentity.versionCode = versionCode;
        appIdentity.appName = appName;
        appIdentity.storedTimestamp = 0L;
        String providedAppId = identityHub.providedAppId;
        // A provided app id counts only when it is non-empty and the hub origin is exactly "am".
        // For example, origin "am" with a non-empty id sets admobAppId at 290. A google_app_id
        // resource found at 309 can then replace it.
        boolean useProvidedAppId = !TextUtils.isEmpty(providedAppId) && "am".equals(identityHub.origin);
        // Only state 0 enables collection. States 1 to 8 each log their reason. Any other value
        // logs both a generic message and an internal error. collectionEnabled at 286 gates the
        // verbose log at 326.
        int collectionState = identityHub.getCollectionState();
        switch (collectionState) {
            case 0:
                appIdentity.getLogger().verbose.log("App measurement collection enabled");
                break;
            case 1:
                appIdentity.getLogger().info.log("App measurement deactivated via the manifest");
                break;
            case 2:
                appIdentity.getLogger().verbose.log("App measurement deactivated via the init parameters");
                break;
            case 3:
                appIdentity.getLogger().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                appIdentity.getLogger().info.log("App measurement disabled via the manifest");
                break;
            case 5:
                appIdentity.getLogger().verbose.log("App measurement disabled via the init parameters");
                break;
            case 6:
                appIdentity.getLogger().warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                appIdentity.getLogger().info.log("App measurement disabled via the global data collection setting");
                break;
            case 8:
                appIdentity.getLogger().info.log("App measurement disabled due to denied storage consent");
                break;
            default:
                appIdentity.getLogger().info.log("App measurement disabled");
                appIdentity.getLogger().internalError.log("Invalid scion state in identity");
                break;
        }
        boolean collectionEnabled = collectionState == 0;
        appIdentity.googleAppId = "";
        appIdentity.admobAppId = "";
        if (useProvidedAppId) {
            appIdentity.admobAppId = providedAppId;
        }
        List<String> safelistedEvents = null;
        try {
            Checks.checkNotNull(appContext);
            Resources resources = appContext.getResources();
            // Looks the resource up in resourcePackage when that is non-empty, otherwise in the
            // package given by ResourcePackages. An identifier of 0 means the resource does not
            // exist, so googleAppId becomes null.
            int identifier = resources.getIdentifier("google_app_id", "string",
                    !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourcePackages.packageNameFor(appContext));
            String googleAppId;
            if (identifier != 0) {
                try {
                    googleAppId = resources.getString(identifier);
                } catch (Resources.NotFoundException notFound) {
                    googleAppId = null;
                }
            } else {
                googleAppId = null;
            }
            appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : fallbackAppId;
            // admob_app_id is read only when a google app id was found. In that case it replaces
            // any provided id, even with null. For example, google_app_id present but no
            // admob_app_id resource leaves admobAppId null.
            if (!TextUtils.isEmpty(googleAppId)) {
                Checks.checkNotNull(appContext);
                Resources resources2 = appContext.getResources();
                int identifier2 = resources2.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(resourcePackage) ? ResourcePackages.packageNameFor(appContext) : resourcePackage);
                String admobAppId;
                if (identifier2 != 0) {
                    try {
                        admobAppId = resources2.getString(identifier2);
                    } catch (Resources.NotFoundException notFound) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                appIdentity.admobAppId = admobAppId;
            }
            // The log shows googleAppId, or admobAppId when googleAppId is empty.
            if (collectionEnabled) {
                appIdentity.getLogger().verbose.logWithArgs(appIdentity.packageName,
                        TextUtils.isEmpty(appIdentity.googleAppId) ? appIdentity.admobAppId : appIdentity.googleAppId,
                        "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            MeasurementLogger identityLogger = appIdentity.getLogger();
            SafeLogArg safePackage = MeasurementLogger.safeArg(packageName);
            identityLogger.error.logWithArgs(safePackage, e, "Fetching Google App Id failed with exception. appId");
        }
        // The manifest metadata entry holds the id of a string-array resource, not the list
        // itself. A null bundle or a missing key leaves the list absent.
        appIdentity.safelistedEvents = null;
        ManifestConfig identityConfig = identityHub.config;
        Checks.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = identityConfig.getMetadata();
        Integer arrayResource;
        if (metadata == null) {
            identityConfig.getLogger().error.log("Failed to load metadata: Metadata bundle is null");
            arrayResource = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            arrayResource = metadata.getInt("analytics.safelisted_events");
        } else {
            arrayResource = null;
        }
        if (arrayResource != null) {
            try {
                String[] stringArray = ((MeasurementHub) identityConfig.hub).context.getResources().getStringArray(arrayResource);
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                identityConfig.getLogger().error.logWithArg("Failed to load string array from metadata: resource not found", e);
            }
        }
        // The list is kept only when it is missing or every entry is a valid event name.
        boolean acceptList = true;
        if (safelistedEvents != null) {
            if (safelistedEvents.isEmpty()) {
                appIdentity.getLogger().warning.log("Safelisted event list is empty. Ignoring");
                acceptList = false;
            } else {
                Iterator iterator = safelistedEvents.iterator();
                while (iterator.hasNext()) {
                    String eventName = (String) iterator.next();
                    if (!appIdentity.getUtils().isValidName("safelisted event", eventName)) {
                        acceptList = false;
                        break;
                    }
                }
            }
        }
        if (acceptList) {
            appIdentity.safelistedEvents = safelistedEvents;
        }
        // The flag is 1 only when a PackageManager exists and AppTypeCheck matches the context.
        // Otherwise it is 0.
        if (packageManager != null) {
            appIdentity.appTypeFlag = AppTypeCheck.matches(appContext) ? 1 : 0;
        } else {
            appIdentity.appTypeFlag = 0;
        }
        ((MeasurementHub) appIdentity.hub).initializedComponentCount.incrementAndGet();
        appIdentity.initialized = true;
        // initialize() runs before the guard below. It must therefore leave the initialized flag
        // false, and the flag is set only after the JobScheduler service is fetched.
        JobComponent jobComponent = new JobComponent(hub);
        jobComponent.initialize();
        hub.jobComponent = jobComponent;
        if (jobComponent.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        jobComponent.jobScheduler = (JobScheduler) ((MeasurementHub) jobComponent.hub).context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ((MeasurementHub) jobComponent.hub).initializedComponentCount.incrementAndGet();
        jobComponent.initialized = true;
        MeasurementLogger logger = hub.logger;
        MeasurementHub.requireActive(logger);
        LogChannel info = logger.info;
        // Both startup notices are logged at info level through the same channel once the logger
        // is confirmed active.
        info.logWithArg("App measurement initialized, version", 114010L);
        MeasurementHub.requireActive(logger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // The faster-debug hint is logged only when the hub was given no app id. The message
        // depends on whether the identity's debug package matches the one in the manifest config.
        String debugPackage = identity.getPackageForDebug();
        boolean noProvidedAppId = TextUtils.isEmpty(hub.providedAppId);
        ManifestConfig config = hub.config;
        if (noProvidedAppId) {
            if (utils.matchesDebugPackage(debugPackage, config.debugPackage)) {
                MeasurementHub.requireActive(logger);
                info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementHub.requireActive(logger);
                info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        + debugPackage);
            }
        }
        MeasurementHub.requireActive(logger);
        logger.debug.log("Debug-level message logging enabled");
        // A mismatch between expected and initialized component counts is only logged. Startup
        // continues, and started is set on the next line either way.
        int expected = hub.expectedComponentCount;
        AtomicInteger initializedCount = hub.initializedComponentCount;
        if (expected != initializedCount.get()) {
            MeasurementHub.requireActive(logger);
            logger.error.logWithArgs(hub.expectedComponentCount, initializedCount.get(), "Not all components initialized");
        }
        hub.started = true;
        com.google.android.gms.internal.measurement.e0_2 initParameters = params.initParameters;
        WorkerScheduler workerScheduler = hub.scheduler;
        MeasurementHub.requireActive(workerScheduler);
        workerScheduler.checkOnWorkerThread();
        FeatureFlag clientUploadFlag = MeasurementFlags.clientUpload;
        // Client upload needs both the clientUpload flag and an uploader status equal to
        // CLIENT_UPLOAD_ELIGIBLE. The same result later decides whether an upload is scheduled.
        boolean uploadEligible = config.isEnabled(null, clientUploadFlag)
                && hub.getUploader().getUploadStatus() == com.google.android.gms.internal.measurement.G1_2.CLIENT_UPLOAD_ELIGIBLE;
        com.google.android.gms.internal.measurement.a4_2.a();
        boolean registerReceiver = false;
        // The receiver is registered when trigger URIs are enabled with trigger support 1, or when
        // client upload is eligible. The BATCHES_AVAILABLE action is added only when the
        // clientUpload flag is on.
        if (config.isEnabled(null, MeasurementFlags.triggerUris)) {
            MeasurementHub.requireInitialized(utils);
            utils.checkOnWorkerThread();
            if (utils.getTriggerSupport() == 1L) {
                registerReceiver = true;
            }
        }
        if (registerReceiver || uploadEligible) {
            MeasurementHub.requireInitialized(utils);
            utils.checkOnWorkerThread();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            MeasurementHub receiverHub = (MeasurementHub) utils.hub;
            if (receiverHub.config.isEnabled(null, clientUploadFlag)) {
                intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            AppReceiver receiver = new AppReceiver(receiverHub);
            ReceiverCompat.register(receiverHub.context, receiver, intentFilter);
            utils.getLogger().debug.log("Registered app receiver");
        }
        if (uploadEligible) {
            // Scheduling uses the delay from the uploadDelay flag. It happens after the receiver
            // registration above.
            hub.getUploader().scheduleUpload((Long) MeasurementFlags.uploadDelay.get(null));
        }
        MeasurementHub.requireInitialized(prefs);
        // Starts from the stored consent. A manifest or init-parameter override may replace it
        // before applyConsent at 498.
        ConsentSettings consent = prefs.getConsent();
        ConsentState adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentState analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentState uninitialized = ConsentState.UNINITIALIZED;
        AnalyticsApi api = hub.api;
        ConsentSettings overrideConsent = null;
        // Manifest defaults are used only when at least one default is set and canOverride(-10,
        // stored source) allows it. A missing consent_source counts as 100. Otherwise, with an app
        // id and a stored source of 0, 10, 30 or 40, consent is reset to a source -10 setting
        // without persisting.
        if (adStorageDefault == uninitialized && analyticsStorageDefault == uninitialized
                || !ConsentSettings.canOverride(-10, prefs.getPreferences().getInt("consent_source", 100))) {
            boolean handled = false;
            if (!TextUtils.isEmpty(hub.getIdentity().getGoogleAppId())) {
                int consentSource = consent.source;
                if (consentSource == 0 || consentSource == 10 || consentSource == 30 || consentSource == 40) {
                    MeasurementHub.requireReady(api);
                    api.setConsent(new ConsentSettings(-10), false);
                    handled = true;
                }
            }
            // Used only when the app has no google app id, the init parameters carry a bundle, and
            // source 30 may override the stored source. The bundle's consent is adopted only if at
            // least one of its states is not UNINITIALIZED.
            if (!handled && TextUtils.isEmpty(hub.getIdentity().getGoogleAppId()) && initParameters != null) {
                Bundle bundle = initParameters.a0;
                if (bundle != null && ConsentSettings.canOverride(30, prefs.getPreferences().getInt("consent_source", 100))) {
                    ConsentSettings bundleConsent = ConsentSettings.fromBundle(30, bundle);
                    Iterator iterator = bundleConsent.states.values().iterator();
                    while (iterator.hasNext()) {
                        if ((ConsentState) iterator.next() != ConsentState.UNINITIALIZED) {
                            overrideConsent = bundleConsent;
                            break;
                        }
                    }
                }
            }
        } else {
            // Both manifest defaults go into the map, even when one of them is UNINITIALIZED,
            // under source -10.
            EnumMap enumMap = new EnumMap<>(ConsentType.class);
            enumMap.put(ConsentType.AD_STORAGE, adStorageDefault);
            enumMap.put(ConsentType.ANALYTICS_STORAGE, analyticsStorageDefault);
            overrideConsent = new ConsentSettings(enumMap, -10);
        }
        // An override is set with the second argument true. It also becomes the consent passed to
        // applyConsent, so the stored value read at 456 is not applied.
        if (overrideConsent != null) {
            MeasurementHub.requireReady(api);
            api.setConsent(overrideConsent, true);
            consent = overrideConsent;
        }
        MeasurementHub.requireReady(api);
        api.applyConsent(consent);
        prefs.checkOnWorkerThread();
        // The DMA source is parsed from the stored dma_consent_settings string. Null is passed
        // when the key is missing.
        int dmaSource = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
        // The ad personalization default is only logged here when set. It is not applied anywhere
        // in this method.
        ConsentState adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        if (adPersonalizationDefault != uninitialized) {
            MeasurementHub.requireActive(logger);
            logger.verbose.logWithArg("Default ad personalization consent from Manifest", adPersonalizationDefault);
        }
        ConsentState adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        MeasurementHub apiHub = (MeasurementHub) api.hub;
        // Three exclusive paths. First, a manifest ad_user_data default that source -10 may
        // override. Second, with an app id and a DMA source of 0 or 30, a reset with all-null
        // values. Third, otherwise, values from the init-parameter bundle.
        if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
            MeasurementHub.requireReady(api);
            EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
            enumMap2.put(ConsentType.AD_USER_DATA, adUserDataDefault);
            api.setDmaConsent(new DmaConsent(enumMap2, -10, null, null), true);
        } else if (!TextUtils.isEmpty(hub.getIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            MeasurementHub.requireReady(api);
            api.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            if (TextUtils.isEmpty(hub.getIdentity().getGoogleAppId()) && initParameters != null) {
                Bundle bundle = initParameters.a0;
                if (bundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                    DmaConsent bundleConsent = DmaConsent.fromBundle(30, bundle);
                    Iterator iterator = bundleConsent.states.values().iterator();
                    while (iterator.hasNext()) {
                        if ((ConsentState) iterator.next() != ConsentState.UNINITIALIZED) {
                            MeasurementHub.requireReady(api);
                            api.setDmaConsent(bundleConsent, true);
                            break;
                        }
                    }
                }
            }
            // The personalized-ads property is taken from the bundle only when prefs hold no value
            // yet, so an existing value is never replaced. It is written with the current
            // wall-clock time.
            if (TextUtils.isEmpty(hub.getIdentity().getGoogleAppId()) && initParameters != null) {
                Bundle bundle = initParameters.a0;
                if (bundle != null && prefs.personalizedAds.get() == null) {
                    Boolean personalizedAds = DmaConsent.readPersonalizedAds(bundle);
                    if (personalizedAds != null) {
                        MeasurementHub.requireReady(api);
                        String personalizedValue = personalizedAds.toString();
                        long currentTimeMillis = System.currentTimeMillis();
                        api.setUserProperty(initParameters.Y, "allow_personalized_ads", personalizedValue, false, currentTimeMillis);
                    }
                }
            }
        }
        // TCF support is on unless the manifest metadata explicitly sets it to false. A missing
        // key counts as enabled.
        Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null || tcfEnabled) {
            MeasurementHub.requireActive(logger);
            logger.debug.log("TCF client enabled.");
            MeasurementHub.requireReady(api);
            api.checkOnWorkerThread();
            api.getLogger().debug.log("Register tcfPrefChangeListener.");
            // The DelayedTask (kind 2) and the listener are created only on first use. The
            // listener is registered and the TCF data refreshed every time this path runs.
            if (api.tcfListener == null) {
                api.tcfTask = new DelayedTask(api, apiHub, 2);
                TcfPreferenceListener tcfListener = new TcfPreferenceListener();
                tcfListener.api = api;
                api.tcfListener = tcfListener;
            }
            api.getPrefs().getTcfPreferences().registerOnSharedPreferenceChangeListener(api.tcfListener);
            MeasurementHub.requireReady(api);
            api.refreshTcfData();
        }
        // A value of zero means no first-open time was persisted. The hub's start time is then
        // logged and stored.
        io.sentry.android.core.o_2 firstOpen = prefs.firstOpen;
        long firstOpenTime = firstOpen.a();
        long startTime = hub.startTime;
        if (firstOpenTime == 0L) {
            MeasurementHub.requireActive(logger);
            logger.verbose.logWithArg("Persisting first open", startTime);
            firstOpen.b(startTime);
        }
        MeasurementHub.requireReady(api);
        ConsentSync consentSync = api.consentSync;
        // When consent sync is both requested and supported, the pending flag in prefs is cleared.
        if (consentSync.isRequested() && consentSync.isSupported()) {
            MeasurementPrefs syncPrefs = ((MeasurementHub) consentSync.hub).prefs;
            MeasurementHub.requireInitialized(syncPrefs);
            syncPrefs.pendingFlag.set(null);
        }
        // When uploading is impossible but measurement is enabled, the missing permissions and
        // components are logged as errors. The component checks are skipped for restricted
        // packages or when the config says so. None of the app-id, session or service steps below
        // run on this path.
        if (!hub.canUpload()) {
            if (hub.isEnabled()) {
                MeasurementHub.requireInitialized(utils);
                if (!utils.hasPermission("android.permission.INTERNET")) {
                    MeasurementHub.requireActive(logger);
                    logger.error.log("App is missing INTERNET permission");
                }
                if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    MeasurementHub.requireActive(logger);
                    logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context hubContext = hub.context;
                if (!PackageInfoWrapper.of(hubContext).isRestricted() && !config.skipComponentChecks()) {
                    if (!MeasurementUtils.isReceiverEnabled(hubContext)) {
                        MeasurementHub.requireActive(logger);
                        logger.error.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!MeasurementUtils.isServiceEnabled(hubContext)) {
                        MeasurementHub.requireActive(logger);
                        logger.error.log("AppMeasurementService not registered/enabled");
                    }
                }
                MeasurementHub.requireActive(logger);
                logger.error.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            // An app id exists when either the google app id or the admob id is non-empty. With
            // neither, the id-change check and the storage of ids are skipped.
            boolean noAppId = TextUtils.isEmpty(hub.getIdentity().getGoogleAppId());
            StringPreference storedId = prefs.storedId;
            boolean hasAppId = true;
            if (noAppId) {
                AppIdentity identityRef = hub.getIdentity();
                identityRef.checkInitialized();
                if (TextUtils.isEmpty(identityRef.admobAppId)) {
                    hasAppId = false;
                }
            }
            if (hasAppId) {
                hub.ensureReady();
                String currentAppId = hub.getIdentity().getGoogleAppId();
                prefs.checkOnWorkerThread();
                String storedGmpAppId = prefs.getPreferences().getString("gmp_app_id", null);
                AppIdentity currentIdentity = hub.getIdentity();
                currentIdentity.checkInitialized();
                String currentAdmobId = currentIdentity.admobAppId;
                prefs.checkOnWorkerThread();
                // A change in either id, compared with the values saved last run, wipes every
                // preference. Only measurement_enabled is kept: it is read first and written back.
                // Then storage is reset, the service client reconnects, first-open is rewritten
                // with the start time and the stored id is cleared.
                if (MeasurementUtils.appIdsChanged(currentAppId, storedGmpAppId, currentAdmobId, prefs.getPreferences().getString("admob_app_id", null))) {
                    MeasurementHub.requireActive(logger);
                    logger.info.log("Rechecking which service to use due to a GMP App Id change");
                    prefs.checkOnWorkerThread();
                    prefs.checkOnWorkerThread();
                    Boolean measurementEnabled;
                    if (prefs.getPreferences().contains("measurement_enabled")) {
                        measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                    } else {
                        measurementEnabled = null;
                    }
                    // apply() updates the in-memory preferences at once. So the put of
                    // measurement_enabled that follows is not erased by this clear.
                    SharedPreferences.Editor clearEditor = prefs.getPreferences().edit();
                    clearEditor.clear();
                    clearEditor.apply();
                    if (measurementEnabled != null) {
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor enabledEditor = prefs.getPreferences().edit();
                        enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                        enabledEditor.apply();
                    }
                    hub.getStorage().reset();
                    hub.serviceClient.disconnect();
                    hub.serviceClient.connect();
                    firstOpen.b(startTime);
                    storedId.set(null);
                }
                // The current ids are saved on every such startup, so the next run compares
                // against them.
                String newAppId = hub.getIdentity().getGoogleAppId();
                prefs.checkOnWorkerThread();
                SharedPreferences.Editor appIdEditor = prefs.getPreferences().edit();
                appIdEditor.putString("gmp_app_id", newAppId);
                appIdEditor.apply();
                AppIdentity latestIdentity = hub.getIdentity();
                latestIdentity.checkInitialized();
                String newAdmobId = latestIdentity.admobAppId;
                prefs.checkOnWorkerThread();
                SharedPreferences.Editor admobEditor = prefs.getPreferences().edit();
                admobEditor.putString("admob_app_id", newAdmobId);
                admobEditor.apply();
            }
            // The stored id is dropped when analytics storage consent is not granted, before the
            // api receives it.
            if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                storedId.set(null);
            }
            MeasurementHub.requireReady(api);
            api.applyStoredId(storedId.get());
            MeasurementHub.requireInitialized(utils);
            // Loads the remote config class by name only to test that it exists. When it is absent
            // and feature rollouts are stored, they are cleared with a notice.
            try {
                ((MeasurementHub) utils.hub).context.getClassLoader()
                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                StringPreference featureRollouts = prefs.featureRollouts;
                if (!TextUtils.isEmpty(featureRollouts.get())) {
                    MeasurementHub.requireActive(logger);
                    logger.notice.log("Remote config removed with active feature rollouts");
                    featureRollouts.set(null);
                }
            }
            boolean hasIds = true;
            if (TextUtils.isEmpty(hub.getIdentity().getGoogleAppId())) {
                AppIdentity identityRef = hub.getIdentity();
                identityRef.checkInitialized();
                if (TextUtils.isEmpty(identityRef.admobAppId)) {
                    hasIds = false;
                }
            }
            // The same app-id test as at 602 gates session start and the metadata send.
            if (hasIds) {
                boolean enabled = hub.isEnabled();
                SharedPreferences preferences = prefs.preferences;
                // deferred_analytics_collection is written only when it is not yet stored and the
                // manifest does not mark collection as deactivated. The value stored is the
                // inverse of whether measurement is enabled.
                if (preferences == null || !preferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = config.getMetadataBoolean("firebase_analytics_collection_deactivated");
                    if (!(deactivated != null && deactivated.booleanValue())) {
                        prefs.setDeferredCollection(!enabled);
                    }
                }
                if (enabled) {
                    MeasurementHub.requireReady(api);
                    api.onCollectionEnabled();
                }
                // Starts the session tracker and runs a fetch whose AtomicReference result is not
                // read here. It then sends the app metadata and default event parameters to the
                // service as a ServiceTask of kind 13.
                SessionComponent sessionComponent = hub.sessionComponent;
                MeasurementHub.requireReady(sessionComponent);
                sessionComponent.tracker.start();
                hub.getServiceClient().fetchValue(new AtomicReference<>());
                ServiceClient client = hub.getServiceClient();
                Bundle defaults = prefs.defaultParameters.getBundle();
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppMetadata appMetadata = client.buildAppMetadata(false);
                client.runOnService(new ServiceTask(client, appMetadata, defaults, 13));
            }
        }
        com.google.android.gms.internal.measurement.a4_2.a();
        // With a positive trigger delay flag, the target time after boot is flag × 1000 ms plus a
        // random 0 to 4999 ms. The wait is the larger of 500 ms and target minus elapsedRealtime.
        // For example, flag 30, random 2000 and 10000 ms since boot give a wait of 22000 ms. An
        // hour after boot the wait is 500 ms.
        if (config.isEnabled(null, MeasurementFlags.triggerUris)) {
            MeasurementHub.requireInitialized(utils);
            utils.checkOnWorkerThread();
            if (utils.getTriggerSupport() == 1L) {
                FeatureFlag triggerDelayFlag = MeasurementFlags.triggerFetchDelay;
                if (((Integer) triggerDelayFlag.get(null)).intValue() > 0) {
                    long triggerTime = ((Integer) triggerDelayFlag.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                    long waitMillis = Math.max(500L, triggerTime - SystemClock.elapsedRealtime());
                    // Only waits longer than the 500 ms minimum are logged.
                    if (waitMillis > 500L) {
                        MeasurementHub.requireActive(logger);
                        logger.verbose.logWithArg("Waiting to fetch trigger URIs until some time after boot. Delay in millis", waitMillis);
                    }
                    MeasurementHub.requireReady(api);
                    api.checkOnWorkerThread();
                    // The DelayedTask of kind 0 is created once and rescheduled on each run.
                    if (api.triggerTask == null) {
                        api.triggerTask = new DelayedTask(api, apiHub, 0);
                    }
                    api.triggerTask.schedule(waitMillis);
                } else {
                    // A zero or negative delay flag starts the fetch at once on a fresh thread
                    // instead of the DelayedTask.
                    MeasurementHub.requireReady(api);
                    TriggerFetcher fetcher = new TriggerFetcher(0);
                    fetcher.api = api;
                    new Thread(fetcher).start();
                }
            }
        }
        // Set last, so the flag marks that every earlier startup step ran without throwing.
        prefs.startupFlag.set(true);
    }

    @Override
    public final void run() {
        // Shared locals: failure is used only by branch 0, and accessor only by branch 6.
        Throwable failure = null;
        AccountAccessor accessor = null;
        switch (this.kind) {
            case 0:
                {
                    // A FailureResult stored in the future is reported straight to the callback,
                    // without calling get().
                    Object value = ((ProgressFuture) this.payload).value;
                    if (value instanceof FailureResult) {
                        failure = ((FailureResult) value).cause;
                    }
                    if (failure == null) {
                        Object result;
                        try {
                            BaseFuture future = (ProgressFuture) this.payload;
                            // get() is called only on a finished future, so it does not wait. The
                            // loop retries after an interruption and restores the interrupt flag
                            // afterwards, so both the result and the interrupt status are kept.
                            if (!future.isDone()) {
                                throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
                            }
                            boolean interrupted = false;
                            while (true) {
                                try {
                                    result = future.get();
                                } catch (InterruptedException interruption) {
                                    interrupted = true;
                                    continue;
                                } catch (Throwable thrown) {
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                    throw thrown;
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                break;
                            }
                        } catch (ExecutionException executionFailure) {
                            ((ProgressCallback) this.owner).onFailure(executionFailure.getCause());
                            return;
                        } catch (Throwable error) {
                            ((ProgressCallback) this.owner).onFailure(error);
                            return;
                        }
                        ProgressCallback callback = (ProgressCallback) this.owner;
                        Float progress = (Float) result;
                        // A progress of 1.0 or more counts as done. The tracker's progress is
                        // updated under its lock before complete() runs. Smaller values skip both
                        // steps, but busy is still cleared afterwards.
                        if (progress >= 1.0F) {
                            ProgressTracker tracker = callback.tracker;
                            synchronized (tracker.lock) {
                                tracker.progress = progress;
                                tracker.update(false);
                            }
                            callback.tracker.complete(callback.source, callback.destination, progress, callback.options);
                        }
                        callback.tracker.busy.set(false);
                    } else {
                        ((ProgressCallback) this.owner).onFailure(failure);
                    }
                    return;
                }
            case 1:
                // The completion callback runs while holding the listener's target as a lock, so
                // calls synchronized on that object do not overlap with it.
                synchronized (((TaskListener) this.owner).target) {
                    ((CompletionListener) ((TaskListener) this.owner).callback).onComplete((Task) this.payload);
                }
                return;
            case 2:
                {
                    // Applies the TaskStep continuation to the value read from the payload task.
                    // Every failure ends in fail or cancel on the listener.
                    TaskListener listener = (TaskListener) this.owner;
                    Task task;
                    try {
                        task = ((TaskStep) listener.target).apply(((Task) this.payload).h());
                    } catch (StepException stepFailure) {
                        // A StepException whose cause is an Exception fails with that cause. Any
                        // other StepException fails with itself. A CancellationException cancels
                        // the listener instead of failing it.
                        if (stepFailure.getCause() instanceof Exception) {
                            listener.fail((Exception) stepFailure.getCause());
                            return;
                        }
                        listener.fail(stepFailure);
                        return;
                    } catch (CancellationException cancelled) {
                        listener.cancel();
                        return;
                    } catch (Exception error) {
                        listener.fail(error);
                        return;
                    }
                    // A continuation that returns null fails the listener with a
                    // NullPointerException. Otherwise the listener is attached to the returned
                    // task through three calls using the immediate executor.
                    if (task == null) {
                        listener.fail(new NullPointerException("Continuation returned null"));
                    } else {
                        ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
                        task.d(executor, listener);
                        task.c(executor, listener);
                        task.a(executor, listener);
                    }
                    return;
                }
            case 3:
                ((EventDispatcher) this.owner).dispatch((DispatchEvent) this.payload);
                return;
            case 4:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.owner);
                return;
            case 5:
                {
                    // Here payload is the connection state and owner is the bound IBinder. All
                    // changes happen while holding the state's lock.
                    ConnectionState connectionState = (ConnectionState) this.payload;
                    IBinder iBinder = (IBinder) this.owner;
                    synchronized (connectionState) {
                        // A null binder or a RemoteException while wrapping it fails the
                        // connection with a message. Only a successful wrap moves the state to
                        // phase 2 and queues a ConnectionTask of kind 0 on the owner's executor.
                        if (iBinder == null) {
                            connectionState.fail("Null service connection");
                        } else {
                            try {
                                connectionState.service = new com.google.android.gms.internal.measurement.f2_2(iBinder);
                            } catch (RemoteException remoteFailure) {
                                connectionState.fail(remoteFailure.getMessage());
                                return;
                            }
                            connectionState.phase = 2;
                            connectionState.owner.executor.execute(new ConnectionTask(connectionState, 0));
                        }
                    }
                    return;
                }
            case 6:
                {
                    SignInResponse response = (SignInResponse) this.payload;
                    ConnectionStatus status = response.status;
                    // Status code 0 means sign-in succeeded. Any other code goes straight to the
                    // connection's onFailure.
                    boolean succeeded = status.code == 0;
                    SignInHandler handler = (SignInHandler) this.owner;
                    if (succeeded) {
                        AccountResponse accountResponse = response.accountResponse;
                        Checks.checkNotNull(accountResponse);
                        ConnectionStatus accountStatus = accountResponse.status;
                        // A failed account status after a successful sign-in is logged via Log.wtf
                        // and reported. The sign-in client is disconnected before the early
                        // return, matching the disconnect at the end.
                        if (accountStatus.code != 0) {
                            String statusText = String.valueOf(accountStatus);
                            Exception trace = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText),
                                    trace);
                            handler.connection.onFailure(accountStatus);
                            handler.signInClient.disconnect();
                            return;
                        }
                        ClientConnection connection = handler.connection;
                        IBinder iBinder = accountResponse.accessorBinder;
                        if (iBinder != null) {
                            // Uses the local interface when the binder returns an AccountAccessor.
                            // Any other binder is wrapped in a proxy for the IAccountAccessor
                            // descriptor.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface
                                    : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        Set scopes;
                        // Both an accessor and the handler's scopes are needed. They are stored on
                        // the connection, and the remote service is requested right away only if
                        // the connection is already connected. Otherwise a failure with status 4
                        // is reported.
                        if (accessor != null && (scopes = handler.scopes) != null) {
                            connection.accountAccessor = accessor;
                            connection.scopes = scopes;
                            if (connection.connected) {
                                ((RemoteClient) connection.client).getRemoteService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.onFailure(new ConnectionStatus(4));
                        }
                    } else {
                        handler.connection.onFailure(status);
                    }
                    handler.signInClient.disconnect();
                    return;
                }
            case 7:
                ((ValueConsumer) this.payload).accept(this.owner);
                return;
            case 8:
                {
                    // Runs the callable on the current thread and reports the outcome to the sink.
                    // MlTaskException is passed as is. Other Exceptions are wrapped with a generic
                    // message. Errors are not caught.
                    Callable callable = (Callable) this.payload;
                    ResultSink sink = (ResultSink) this.owner;
                    Object value;
                    try {
                        value = callable.call();
                    } catch (MlTaskException taskFailure) {
                        sink.setError(taskFailure);
                        return;
                    } catch (Exception error) {
                        sink.setError(new MlTaskException("Internal error has occurred when executing ML Kit tasks", error));
                        return;
                    }
                    sink.setResult(value);
                    return;
                }
            case 9:
                {
                    ((ComponentHost) this.payload).verify();
                    if (ThreadChecks.isMainThread()) {
                        ((ComponentHost) this.payload).getScheduler().post(this);
                    } else {
                        // The scheduled time is read and cleared before fire(). A second run after
                        // the first, or a run whose time is already zero, does nothing.
                        boolean wasScheduled = ((ScheduledTask) this.owner).scheduledTime != 0L;
                        ((ScheduledTask) this.owner).scheduledTime = 0L;
                        if (wasScheduled) {
                            ((ScheduledTask) this.owner).fire();
                        }
                    }
                    return;
                }
            case 10:
                initializeMeasurement();
                return;
            case 11:
                {
                    // Makes sure the engine is started and present. The metadata must carry a
                    // non-empty app id before the engine handles it.
                    MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.owner;
                    serviceImpl.engine.ensureStarted();
                    MeasurementEngine engine = serviceImpl.engine;
                    EngineChecks.requireEngine(engine);
                    AppMetadata appMetadata = (AppMetadata) this.payload;
                    Checks.checkNotEmpty(appMetadata.appId);
                    engine.handleAppMetadata(appMetadata);
                    return;
                }
            case 12:
                {
                    MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.owner;
                    serviceImpl.engine.ensureStarted();
                    PropertyEntry entry = (PropertyEntry) this.payload;
                    // A null value removes the entry and a non-null value stores it. In both cases
                    // nothing happens when the engine knows no metadata for the entry's app id.
                    Object value = entry.value.getValue();
                    MeasurementEngine engine = serviceImpl.engine;
                    if (value == null) {
                        String appId = entry.appId;
                        Checks.checkNotNull(appId);
                        AppMetadata appMetadata = engine.findAppMetadata(appId);
                        if (appMetadata != null) {
                            engine.removeEntry(entry, appMetadata);
                        }
                    } else {
                        String appId = entry.appId;
                        Checks.checkNotNull(appId);
                        AppMetadata appMetadata = engine.findAppMetadata(appId);
                        if (appMetadata != null) {
                            engine.storeEntry(entry, appMetadata);
                        }
                    }
                    return;
                }
            case 13:
                {
                    AnalyticsApi api = (AnalyticsApi) this.payload;
                    api.checkOnWorkerThread();
                    // Runs only on API level 30 (R) or later. On older devices the branch does
                    // nothing, and the owner list is not read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        SparseArray timestamps = api.getPrefs().getTriggerTimestamps();
                        for (TriggerRecord record : (List<TriggerRecord>) this.owner) {
                            // A record is skipped when a timestamp is stored for its source id and
                            // that timestamp is not older. For example, stored 500 skips a record
                            // at 400 or 500 but queues one at 600. processTriggers runs even if
                            // nothing was queued.
                            if (timestamps.contains(record.sourceId) && (Long) timestamps.get(record.sourceId) >= record.timestamp) {
                                continue;
                            }
                            api.pendingTriggers().add(record);
                        }
                        api.processTriggers();
                    }
                    return;
                }
            case 14:
                {
                    AnalyticsApi api = (AnalyticsApi) this.owner;
                    SessionHelper helper = api.getSessionHelper();
                    Long sessionId;
                    // The session id is null when analytics storage consent is denied, when the
                    // session has expired at the current time, or when the stored id is 0.
                    if (!helper.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        helper.getLogger().warning.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        MeasurementPrefs sessionPrefs = helper.getPrefs();
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis()) && helper.getPrefs().sessionId.a() != 0L) {
                            sessionId = helper.getPrefs().sessionId.a();
                        } else {
                            sessionId = null;
                        }
                    }
                    MeasurementHub hub = (MeasurementHub) api.hub;
                    com.google.android.gms.internal.measurement.X_2 callback = (com.google.android.gms.internal.measurement.X_2) this.payload;
                    // A known id goes back through utils. A missing id is passed to the callback
                    // as null directly. A RemoteException from that call is only logged.
                    if (sessionId != null) {
                        MeasurementUtils utils = hub.utils;
                        MeasurementHub.requireInitialized(utils);
                        utils.returnLong(callback, sessionId);
                    } else {
                        try {
                            callback.j(null);
                        } catch (RemoteException remoteFailure) {
                            MeasurementLogger logger = hub.logger;
                            MeasurementHub.requireActive(logger);
                            logger.error.logWithArg("getSessionId failed with exception", remoteFailure);
                        }
                    }
                    return;
                }
            case 15:
                {
                    ServiceClient client = (ServiceClient) this.owner;
                    MeasurementServiceApi service = client.service;
                    // Without a bound service the screen update is dropped with an error log.
                    if (service == null) {
                        client.getLogger().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            ScreenInfo screenInfo = (ScreenInfo) this.payload;
                            // A null screen sends id 0 with null name and class. Every call adds
                            // the app's package name, and onServiceUsed follows only a successful
                            // call.
                            if (screenInfo == null) {
                                service.setCurrentScreen(0L, null, null, ((MeasurementHub) client.hub).context.getPackageName());
                            } else {
                                service.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass,
                                        ((MeasurementHub) client.hub).context.getPackageName());
                            }
                            client.onServiceUsed();
                        } catch (RemoteException remoteFailure) {
                            client.getLogger().error.logWithArg("Failed to send current screen to the service", remoteFailure);
                        }
                    }
                    return;
                }
            case 16:
                {
                    ServiceClient client = ((ServiceConnectionHandler) this.owner).client;
                    // Must run on the worker thread. Only a client that still holds a service is
                    // cleared and reconnected. A repeated disconnect notice does nothing once the
                    // service is null.
                    client.checkOnWorkerThread();
                    if (client.service != null) {
                        client.service = null;
                        client.getLogger().verbose.logWithArg("Disconnected from device MeasurementService", (ComponentName) this.payload);
                        client.checkOnWorkerThread();
                        client.connect();
                    }
                    return;
                }
            default:
                {
                    AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.owner;
                    MeasurementUtils utils = service.e.utils;
                    MeasurementHub.requireInitialized(utils);
                    MeasurementHub hub = service.e;
                    // Reports true only when the hub's collection override is set and true. A null
                    // override counts as false.
                    boolean collectionOn = hub.collectionOverride != null && hub.collectionOverride;
                    utils.returnBoolean((com.google.android.gms.internal.measurement.X_2) this.payload, collectionOn);
                    return;
                }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description. It names this class and appends a new entry,
        // holding the owner callback, to the builder's chain. Every other kind uses Object's
        // toString.
        switch (this.kind) {
            case 0:
                {
                    DescriptionBuilder builder = new DescriptionBuilder(StartupTask.class.getSimpleName());
                    io.sentry.e1_2 holder = new io.sentry.e1_2();
                    ((io.sentry.e1_2) builder.tail).W = holder;
                    builder.tail = holder;
                    holder.V = (ProgressCallback) this.owner;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }
}
