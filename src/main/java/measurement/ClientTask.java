/*
 * Pushes the current consent to the client's service, built by createLaunchInfo(false); a
 * RemoteException is logged as an error, not thrown.
 */
package measurement;

import android.os.RemoteException;

// Kind 0 sends the current consent to the client's service.
public class ClientTask implements Runnable {
    public final int kind;
    /**
     * The caller must assign this before run, since the constructor sets only kind.
     */
    public ServiceClient client;

    public ClientTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            client.service.sendConsent(client.createLaunchInfo(false));
        } catch (RemoteException e) {
            client.logger().error.logValue("Failed to send consent settings to the service", e);
        }
    }
}
