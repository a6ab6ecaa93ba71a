package measurement;

import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.TaskRunnable;
import session.SessionHelper;

// The frontend as start-up drives it: consent, TCF data, trigger records and the stored id.
public class AnalyticsApi extends Frontend {
    public final ConsentSync consentSync;
    public TcfPreferenceListener tcfListener;
    public DelayedTask tcfTask;
    public DelayedTask triggerTask;
    // The consent in force.
    public ConsentSettings consent;
    public final List<TriggerRecord> pending = new ArrayList<>();

    public AnalyticsApi(MeasurementHub hub) {
        super(hub);
        this.consentSync = new ConsentSync(hub);
    }

    public MeasurementPrefs getPrefs() {
        return (MeasurementPrefs) preferenceStore();
    }

    public SessionHelper getSessionHelper() {
        return ((MeasurementHub) hub).sessionComponent.tracker;
    }

    // Settings from a source that may override the stored one replace the consent in force,
    // and are saved when store is set.
    public void setConsent(ConsentSettings settings, boolean store) {
        checkOnWorker();
        if (!ConsentSettings.canOverride(settings.source, getPrefs().getConsent().source)) {
            logger().warning.logValue("Lower precedence consent source ignored, proposed source", settings.source);
            return;
        }
        consent = settings;
        if (store) {
            getPrefs().setConsent(settings);
            // A service that can't take consent yet gets it synced later.
            if (!consentSync.isSupported()) {
                getPrefs().pendingFlag.set(true);
            }
        }
    }

    public void applyConsent(ConsentSettings settings) {
        checkOnWorker();
        consent = settings;
        logger().verbose.logValue("Applying consent", settings);
    }

    // Stored and sent to the service as TaskRunnable type 13 does it.
    public void setDmaConsent(DmaConsent settings, boolean store) {
        new TaskRunnable(settings, 13, this).run();
    }

    // allow_personalized_ads is kept in the prefs.
    public void setUserProperty(String origin, String name, Object value, boolean internal, long timestamp) {
        checkOnWorker();
        if ("allow_personalized_ads".equals(name)) {
            getPrefs().personalizedAds.set(value == null ? null : value.toString());
        }
        logger().verbose.logValue("Setting user property " + name + " from " + origin, value);
    }

    // The app instance id goes to the app identity as TaskRunnable type 11 does it.
    public void applyStoredId(String id) {
        new TaskRunnable(id, this, 11, false).run();
    }

    // The app has been started with collection on: the service is told of the launch.
    public void onCollectionEnabled() {
        checkOnWorker();
        ServiceClient client = host.serviceClient();
        client.runOnService(new ClientRunnable(client, client.createLaunchInfo(true), 1));
    }

    // A copy of the consent tool's TCF values is kept in the measurement prefs.
    public void refreshTcfData() {
        checkOnWorker();
        SharedPreferences tcf = getPrefs().getTcfPreferences();
        String data = tcf.getAll().get("IABTCF_gdprApplies") + ";" + tcf.getString("IABTCF_TCString", "");
        if (!data.equals(getPrefs().getPreferences().getString("stored_tcf_param", null))) {
            getPrefs().getPreferences().edit().putString("stored_tcf_param", data).apply();
            logger().verbose.logValue("Tcf preferences changed", data);
        }
    }

    public List<TriggerRecord> pendingTriggers() {
        return pending;
    }

    // Pending records move to the trigger URI queue; each source keeps its newest time.
    public void processTriggers() {
        checkOnWorker();
        SparseArray<Long> timestamps = getPrefs().getTriggerTimestamps();
        for (TriggerRecord record : pending) {
            Long stored = timestamps.get(record.sourceId);
            timestamps.put(record.sourceId, stored == null ? record.timestamp : Math.max(stored, record.timestamp));
            triggerUris.add(record);
        }
        pending.clear();
        getPrefs().setTriggerTimestamps(timestamps);
        registerNextTrigger();
    }
}
