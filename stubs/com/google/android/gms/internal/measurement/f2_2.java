// Stand-in for the SDK's proxy that wraps a bound service's binder.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class f2_2 implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public f2_2(IBinder binder) throws RemoteException {
        this.binder = binder;
        this.descriptor = binder.getInterfaceDescriptor();
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    // One-way call carrying the request.
    public void send(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeBundle(request);
            this.binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
