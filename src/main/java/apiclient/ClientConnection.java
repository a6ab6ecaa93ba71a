package apiclient;

import android.util.Log;

import java.util.Set;

import base.AccountAccessor;
import client.RemoteClient;
import status.ConnectionStatus;

// Connection of an API client to its remote service, handed the account once signed in.
public class ClientConnection {
    public RemoteClient client;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set scopes;
    // Status of the last failure, null while none.
    public ConnectionStatus failure;

    public ClientConnection(RemoteClient client) {
        this.client = client;
    }

    public void onFailure(ConnectionStatus status) {
        Log.w("ClientConnection", "Connection failed: " + status);
        this.failure = status;
    }
}
