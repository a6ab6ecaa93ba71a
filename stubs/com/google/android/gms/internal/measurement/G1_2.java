// Stand-in for the SDK's client upload status values.
package com.google.android.gms.internal.measurement;

public enum G1_2 {
    CLIENT_UPLOAD_ELIGIBLE,
    MEASUREMENT_SERVICE_NOT_ENABLED,
    ANDROID_TOO_OLD
}
