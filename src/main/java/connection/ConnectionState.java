package connection;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.f2_2;

import java.util.ArrayDeque;

// One connection to a bound service. phase: 0 idle, 1 binding, 2 connected, 3 failed. Requests
// wait in pending until the service is bound.
public class ConnectionState {
    public final ConnectionClient owner;
    public int phase;
    public f2_2 service;
    public final ArrayDeque<Bundle> pending = new ArrayDeque<>();

    public ConnectionState(ConnectionClient owner) {
        this.owner = owner;
    }

    // Drops the service and every waiting request.
    public synchronized void fail(String reason) {
        Log.w("ConnectionState", "Connection failed: " + reason);
        this.phase = 3;
        this.service = null;
        this.pending.clear();
    }

    // Sends the waiting requests in order while connected.
    public synchronized void sendPending() {
        while (this.phase == 2 && !this.pending.isEmpty()) {
            try {
                this.service.send(this.pending.peek());
                this.pending.poll();
            } catch (RemoteException e) {
                fail(e.getMessage());
            }
        }
    }
}
