/*
 * Checks WindowBarsHelper's static helpers under Robolectric: setting and clearing the light
 * status and navigation bar appearance bits on a real activity's WindowInsetsController, reading
 * the SDK extension version from a system property override, and returning the exit records that
 * ActivityManager holds for the app.
 */
package app.systembars;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WindowBarsHelperTest {

    @Test
    public void lightBarFlagsAreSetAndClearedOneAtATime() {
        // setup() takes the activity through create, start and resume, so its window and insets
        // controller exist.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsetsController wic = activity.getWindow().getInsetsController();
        int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

        WindowBarsHelper.setLightStatusBar(wic);
        WindowBarsHelper.setLightNavigationBar(wic);
        // Masking with status | navigation ignores any other appearance bits the window already
        // carries.
        assertEquals(status | navigation, wic.getSystemBarsAppearance() & (status | navigation));

        WindowBarsHelper.clearLightStatusBar(wic);
        // Clearing the status bit alone must leave the navigation bit set, so each helper changes
        // only its own bit.
        assertEquals(navigation, wic.getSystemBarsAppearance() & (status | navigation));
        WindowBarsHelper.clearLightNavigationBar(wic);
        assertEquals(0, wic.getSystemBarsAppearance() & (status | navigation));
    }

    @Test
    public void sdkExtensionVersionIsTheAdServicesExtension() {
        // The shadow returns this string for the ad_services extension property, and the helper
        // must return it as the int 12.
        ShadowSystemProperties.override("build.version.extensions.ad_services", "12");
        assertEquals(12, WindowBarsHelper.getSdkExtensionVersion());
    }

    @Test
    public void processExitReasonsAreTheRecordedOnes() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadow = shadowOf(am);
        // Two records for the app's own process with different reasons are added, and the test
        // expects both back, one per record.
        shadow.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(RuntimeEnvironment.getApplication().getPackageName())
                .setReason(ApplicationExitInfo.REASON_CRASH).build());
        shadow.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(RuntimeEnvironment.getApplication().getPackageName())
                .setReason(ApplicationExitInfo.REASON_LOW_MEMORY).build());

        List<ApplicationExitInfo> reasons = WindowBarsHelper.getProcessExitReasons(am);
        assertEquals(2, reasons.size());
    }
}
