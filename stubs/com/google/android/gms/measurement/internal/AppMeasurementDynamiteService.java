// Stand-in for the SDK's dynamically loaded measurement service: it holds the measurement host e.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHub;

public class AppMeasurementDynamiteService {
    public MeasurementHub e;

    public AppMeasurementDynamiteService(MeasurementHub host) {
        this.e = host;
    }
}
