package base;

import android.os.IBinder;

import status.ConnectionStatus;

// Account part of a sign-in response: its status and the binder of the account accessor.
public class AccountResponse {
    public ConnectionStatus status;
    public IBinder accessorBinder;

    public AccountResponse(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
