package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.X_2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import components.Component;
import receivers.AppReceiver;

// Event building and the measurement service's version.
public class MeasurementUtils extends Component {
    private static final Pattern EVENT_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0,39}");

    public final AtomicLong randomId = new AtomicLong();

    public MeasurementUtils(MeasurementHost host) {
        super(host);
    }

    // No name gives no event; an invalid name throws when validated.
    public AnalyticsEvent createEvent(String name, Bundle params, String origin, long timestamp, boolean validate) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (validate && !EVENT_NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        return new AnalyticsEvent(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }

    // The installed service package's version code in thousands; 0 when it is not installed.
    public int serviceVersion() {
        try {
            return host.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean isValidName(String kind, String name) {
        if (name == null || !EVENT_NAME.matcher(name).matches()) {
            getLogger().error.logWithArgs(kind, name, "Invalid name");
            return false;
        }
        return true;
    }

    public boolean matchesDebugPackage(String packageName, String debugPackage) {
        return !TextUtils.isEmpty(debugPackage) && debugPackage.equals(packageName);
    }

    // 1 when trigger URIs can be fetched: API 30 and up with the attribution permission.
    public long getTriggerSupport() {
        return Build.VERSION.SDK_INT >= 30 && hasPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION") ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        return host.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, AppReceiver.class), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, MeasurementServiceImpl.class), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Nothing stored (a first start) is no change; else the stored app id, or without one the
    // stored ads app id, must match the current one.
    public static boolean appIdsChanged(String appId, String storedAppId, String admobId, String storedAdmobId) {
        if (!TextUtils.isEmpty(storedAppId)) {
            return !storedAppId.equals(appId);
        }
        return !TextUtils.isEmpty(storedAdmobId) && !storedAdmobId.equals(admobId);
    }

    // Results go back to the caller under the key "r".
    public void returnLong(X_2 callback, Long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        returnBundle(callback, result);
    }

    public void returnBoolean(X_2 callback, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        returnBundle(callback, result);
    }

    private void returnBundle(X_2 callback, Bundle result) {
        try {
            callback.j(result);
        } catch (RemoteException e) {
            getLogger().error.logWithArg("Error returning result to the caller", e);
        }
    }
}
