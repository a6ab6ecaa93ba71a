// Stand-in for the SDK's bundle receiver: the callback a result bundle is returned to.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface X_2 {
    void j(Bundle result) throws RemoteException;
}
