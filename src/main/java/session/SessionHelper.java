package session;

import measurement.MeasurementHub;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;

// Tracks the session in the hub's prefs: its id and the time of the last activity.
public class SessionHelper {
    public final MeasurementHub hub;

    public SessionHelper(MeasurementHub hub) {
        this.hub = hub;
    }

    public MeasurementPrefs getPrefs() {
        MeasurementHub.requireInitialized(hub.prefs);
        return hub.prefs;
    }

    public MeasurementLogger getLogger() {
        return hub.logger;
    }

    // An expired session is replaced by a new one whose id is its start time in seconds.
    public void start() {
        MeasurementPrefs prefs = getPrefs();
        long now = System.currentTimeMillis();
        if (prefs.isSessionExpired(now)) {
            prefs.sessionId.b(now / 1000L);
            getLogger().verbose.logWithArg("New session started, id", now / 1000L);
        }
        prefs.lastActivity.b(now);
    }
}
