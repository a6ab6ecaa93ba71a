// Stand-in for the store app's install referrer service: answers a package name with its referrer Bundle.
package referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.K_2;

import java.util.HashMap;
import java.util.Map;

public class ReferrerService extends Binder {
    public final Map<String, String> referrers = new HashMap<>();

    // Code 1: a Bundle with "package_name" in, its "install_referrer" Bundle (null if unknown) out.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(K_2.DESCRIPTOR);
        String referrer = referrers.get(F_2.a(data, Bundle.CREATOR).getString("package_name"));
        Bundle answer = null;
        if (referrer != null) {
            answer = new Bundle();
            answer.putString("install_referrer", referrer);
        }
        reply.writeNoException();
        F_2.c(reply, answer);
        return true;
    }
}
