package measurement;

import java.util.List;

import components.Component;

// The app's identity: its current id and what was cached for it.
public class AppIdentity extends Component {
    public String currentId;
    public Object cachedValue;
    public long cachedTimestamp;
    // Read from the package and resources at start-up.
    public long versionNumber;
    public String packageName;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public String appName;
    public long storedTimestamp;
    public String googleAppId;
    public String admobAppId;
    public List<String> safelistedEvents;
    public int appTypeFlag;

    public AppIdentity(MeasurementHost host) {
        super(host);
    }

    // Drops what was cached for the previous id.
    public void reset() {
        cachedValue = null;
        cachedTimestamp = 0L;
        logger().verbose.log("App identity reset");
    }

    // Counts this identity among the parts start-up initializes.
    public void initialize() {
        register();
    }

    public MeasurementUtils getUtils() {
        return utils();
    }

    // The package that debug logging is switched on for.
    public String getPackageForDebug() {
        return host.context.getPackageName();
    }

    public String getGoogleAppId() {
        checkInitialized();
        return googleAppId;
    }
}
