package base;

import android.os.Binder;
import android.os.IBinder;

// Account accessor living in this process: its binder hands itself out as the local interface.
public class AccountAccessorStub extends Binder implements AccountAccessor {
    // Read before a binder is asked for a local accessor, so this class is loaded first.
    public static int stubId;

    public AccountAccessorStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
