// Stand-in for the SDK's proxy to the install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class K_2 extends D_2 implements I_2 {
    public static final String DESCRIPTOR = "referrer.IInstallReferrerService";

    public K_2(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
