package base;

import android.os.IInterface;

// Gives a remote service access to the signed-in account.
public interface AccountAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";
}
