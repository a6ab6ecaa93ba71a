// Stand-in for the monitoring SDK's network callback: records a time-stamped breadcrumb on each default network change.
package io.sentry.android.core;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongSupplier;

public class T_2 extends ConnectivityManager.NetworkCallback {
    public final LongSupplier dateProvider;
    public final List<String> breadcrumbs = new CopyOnWriteArrayList<>();

    public T_2(int sdkVersion, LongSupplier dateProvider) {
        this.dateProvider = dateProvider;
    }

    @Override
    public void onAvailable(Network network) {
        breadcrumbs.add(dateProvider.getAsLong() + " NETWORK_AVAILABLE");
    }

    @Override
    public void onLost(Network network) {
        breadcrumbs.add(dateProvider.getAsLong() + " NETWORK_LOST");
    }
}
