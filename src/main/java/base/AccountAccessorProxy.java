/*
 * Holds the binder, descriptor and version it was given at construction; asBinder hands back that
 * same binder unchanged.
 */
package base;

import android.os.IBinder;

// Account accessor in another process, reached through its binder.
public class AccountAccessorProxy implements AccountAccessor {
    public final IBinder binder;
    public final String descriptor;
    public final int version;

    public AccountAccessorProxy(IBinder binder, String descriptor, int version) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
