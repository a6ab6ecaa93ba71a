// Stand-in for the SDK's binder proxy base: request parcels carry the interface token and go through the IBinder.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class D_2 implements IInterface {
    public final IBinder V;
    public final String W;

    public D_2(IBinder binder, String descriptor) {
        this.V = binder;
        this.W = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return V;
    }

    public Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(W);
        return data;
    }

    // Transacts the request under the code and returns the reply past its exception header.
    public Parcel K(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            V.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // A failed call's reply is never handed back, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
