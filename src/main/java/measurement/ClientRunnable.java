package measurement;

import app.dispatch.TaskRunnable;

// Sends to the client's service: kind 1 the app launch, kind 2 the pending data.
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
        // Kind 1 is TaskRunnable type 14: the launch is sent and recorded, then pending data follows.
        new TaskRunnable(launchInfo, 14, client).run();
    }
}
