package client;

import android.util.Log;

import java.util.Set;

import base.AccountAccessor;

// Client of a remote service that needs the account: it keeps the account accessor and scopes
// of the last request.
public class RemoteClient {
    public AccountAccessor accessor;
    public Set scopes;

    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        Log.d("RemoteClient", "Requesting remote service for scopes " + scopes);
        this.accessor = accessor;
        this.scopes = scopes;
    }
}
