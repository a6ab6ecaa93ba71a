/*
 * Registers a callback for changes to the device's default network and returns whether
 * registration took effect. It logs through the given logger each time it returns false: when the
 * level is below Android N, when the connectivity service is missing, or when the system throws a
 * RuntimeException.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import io.sentry.SentryLevel;
import io.sentry.android.core.U_2;

public final class NetworkCallbacks {
    private NetworkCallbacks() {
    }

    // Registers the callback for default network changes; says whether that worked.
    public static boolean register(Context context, U_2 logger, int sdkVersion, ConnectivityManager.NetworkCallback callback) {
        // sdkVersion comes from the caller rather than Build, so the check follows whatever level
        // is passed.
        if (sdkVersion < Build.VERSION_CODES.N) {
            logger.k(SentryLevel.DEBUG, "NetworkCallbacks need Android N+.");
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            logger.k(SentryLevel.INFO, "ConnectivityManager is null, cannot register network callback.");
            return false;
        }
        try {
            manager.registerDefaultNetworkCallback(callback);
            return true;
        } catch (RuntimeException e) {
            logger.p(SentryLevel.WARNING, "registerDefaultNetworkCallback failed", e);
            return false;
        }
    }
}
