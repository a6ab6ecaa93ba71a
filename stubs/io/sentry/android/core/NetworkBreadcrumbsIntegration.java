// Stand-in for the monitoring SDK's integration that turns network changes into breadcrumbs (U context, V SDK level, W logger).
package io.sentry.android.core;

import android.content.Context;

public class NetworkBreadcrumbsIntegration {
    public final Context U;
    public final int V;
    public final U_2 W;
    public final Object X = new Object();
    public boolean Y;
    public T_2 a0;

    public NetworkBreadcrumbsIntegration(Context context, int sdkVersion, U_2 logger) {
        this.U = context;
        this.V = sdkVersion;
        this.W = logger;
    }
}
