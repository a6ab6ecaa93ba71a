// Stand-in for the monitoring SDK's Android system-events integration: Y closed, Z its lock, a registers it with the options (X).
package io.sentry.android.core;

import io.sentry.SentryLevel;

public class SystemEventsBreadcrumbsIntegration {
    public boolean Y;
    public final Object Z = new Object();
    public SentryAndroidOptions X;

    public void a(SentryAndroidOptions options) {
        X = options;
        options.getLogger().k(SentryLevel.DEBUG, "SystemEventsBreadcrumbsIntegration installed.");
    }
}
