package measurement;

import android.os.RemoteException;

// Sends to the client's service: kind 1 the launch info, kind 2 the pending data.
public class ClientRunnable implements Runnable {
    public final ServiceClient client;
    public final LaunchInfo launchInfo;
    public final int kind;

    public ClientRunnable(ServiceClient client, LaunchInfo launchInfo, int kind) {
        this.client = client;
        this.launchInfo = launchInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.sendPending(client.service, null, launchInfo);
            return;
        }
        try {
            client.service.sendAppLaunch(launchInfo);
        } catch (RemoteException e) {
            client.logger().error.logValue("Failed to send launch info to the service", e);
        }
    }
}
