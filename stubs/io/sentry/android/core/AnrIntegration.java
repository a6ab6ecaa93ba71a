// Stand-in for the monitoring SDK's Android ANR integration: V closed, W its lock, a registers it with the options (X).
package io.sentry.android.core;

import io.sentry.SentryLevel;

public class AnrIntegration {
    public boolean V;
    public final Object W = new Object();
    public SentryAndroidOptions X;

    public void a(SentryAndroidOptions options) {
        X = options;
        options.getLogger().k(SentryLevel.DEBUG, "AnrIntegration installed.");
    }
}
