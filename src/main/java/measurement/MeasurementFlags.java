package measurement;

// The flags measurement start-up reads.
public final class MeasurementFlags {
    private MeasurementFlags() {
    }

    // Lets this client upload batches itself.
    public static final FeatureFlag clientUpload = new FeatureFlag(false);
    public static final FeatureFlag triggerUris = new FeatureFlag(true);
    // Seconds after boot before trigger URIs are fetched.
    public static final FeatureFlag triggerFetchDelay = new FeatureFlag(30);
    // Milliseconds a timed preference is kept.
    public static final FeatureFlag prefsDelay = new FeatureFlag(60000L);
    public static final FeatureFlag uploadDelay = new FeatureFlag(5000L);
}
