package measurement;

// The flags measurement start-up reads.
public final class MeasurementFlags {
    private MeasurementFlags() {
    }

    public static final FeatureFlag clientUpload = new FeatureFlag("measurement.client_upload", false);
    public static final FeatureFlag triggerUris = new FeatureFlag("measurement.trigger_uris", true);
    // Seconds after boot before trigger URIs are fetched.
    public static final FeatureFlag triggerFetchDelay = new FeatureFlag("measurement.trigger_fetch_delay", 30);
    public static final FeatureFlag prefsDelay = new FeatureFlag("measurement.prefs_delay", 60000L);
    public static final FeatureFlag uploadDelay = new FeatureFlag("measurement.upload_delay", 5000L);
}
