// Stand-in for the monitoring SDK's device check: a is true when running on an emulator.
package io.sentry.util;

import android.os.Build;

public final class e_2 {
    public static final boolean a = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
}
