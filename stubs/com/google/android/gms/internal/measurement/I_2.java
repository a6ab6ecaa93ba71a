// Stand-in for the SDK's install referrer service interface.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface I_2 extends IInterface {
}
