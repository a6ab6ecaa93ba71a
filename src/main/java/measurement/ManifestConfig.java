package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemProperties;

import components.Component;

// Settings the app declares as meta-data in its manifest, and the flags.
public class ManifestConfig extends Component {
    // The package named by the debug system property that start-up's log hint sets.
    public String debugPackage = SystemProperties.get("debug.firebase.analytics.app", "");

    public ManifestConfig(MeasurementHub hub) {
        super(hub);
    }

    // The application's meta-data; null when it can't be read.
    public Bundle getMetadata() {
        try {
            PackageManager packageManager = host.context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            return packageManager.getApplicationInfo(host.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            getLogger().error.logWithArg("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public Boolean getMetadataBoolean(String key) {
        Bundle metadata = getMetadata();
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    // A boolean meta-data value as a consent state; unset when absent. The DMA keys read the same way.
    public ConsentState getConsentDefault(String key, boolean dma) {
        return ConsentState.of(getMetadataBoolean(key));
    }

    public boolean isEnabled(String appId, FeatureFlag flag) {
        return (Boolean) flag.get(null);
    }

    // The app can declare that its receiver and service are not to be checked.
    public boolean skipComponentChecks() {
        return Boolean.TRUE.equals(getMetadataBoolean("measurement.skip_component_checks"));
    }
}
