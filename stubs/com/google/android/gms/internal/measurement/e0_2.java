// Stand-in for the SDK's init-parameters parcel: the origin (Y) and the bundle of settings (a0).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class e0_2 {
    public final String Y;
    public final Bundle a0;

    public e0_2(String origin, Bundle settings) {
        this.Y = origin;
        this.a0 = settings;
    }
}
