package base;

import android.os.Binder;
import android.os.IBinder;

// Account accessor living in this process: its binder hands itself out as the local interface.
public class AccountAccessorStub extends Binder implements AccountAccessor {
    public AccountAccessorStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
