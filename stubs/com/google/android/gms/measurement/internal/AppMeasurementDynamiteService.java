// Stand-in for the SDK's dynamically loaded measurement service: it holds the measurement host e.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHost;

public class AppMeasurementDynamiteService {
    public MeasurementHost e;

    public AppMeasurementDynamiteService(MeasurementHost host) {
        this.e = host;
    }
}
