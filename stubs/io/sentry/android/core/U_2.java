// Stand-in for the monitoring SDK's Android logger: writes to android.util.Log under the "Monitoring" tag.
package io.sentry.android.core;

import android.util.Log;

import io.sentry.SentryLevel;

public class U_2 {
    public void p(SentryLevel level, String message, Throwable throwable) {
        Log.println(priority(level), "Monitoring", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }

    public void k(SentryLevel level, String format, Object... args) {
        Log.println(priority(level), "Monitoring", String.format(format, args));
    }

    private static int priority(SentryLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }
}
