/*
 * Thin static wrappers over platform APIs: light status and navigation bar appearance through a
 * WindowInsetsController, the AD_SERVICES SDK extension version, and historical process exit
 * reasons.
 */
package app.systembars;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class WindowBarsHelper {

    public static void setLightStatusBar(WindowInsetsController wic) {
        // The second argument is a mask, so only the light status bar bit changes; passing the
        // flag sets it, while passing 0 clears it, and other appearance flags are left as they
        // are.
        wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBar(WindowInsetsController wic) {
        wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBar(WindowInsetsController wic) {
        wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBar(WindowInsetsController wic) {
        wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager am) {
        // A null package means the calling app, pid 0 means all of its processes, and maxNum 0
        // returns every record kept.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
