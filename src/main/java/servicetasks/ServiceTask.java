/*
 * Sends the held default event parameters and app metadata to the client's bound service when run,
 * then tells the client the service was used. A RemoteException from the call is logged with its
 * exception rather than thrown.
 */
package servicetasks;

import android.os.Bundle;
import android.os.RemoteException;

import measurement.AppMetadata;
import measurement.ServiceClient;

// Work the client runs on its bound service: kind 13 sends the default event parameters.
public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata appMetadata;
    public final Bundle parameters;
    public final int kind;

    public ServiceTask(ServiceClient client, AppMetadata appMetadata, Bundle parameters, int kind) {
        this.client = client;
        this.appMetadata = appMetadata;
        this.parameters = parameters;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            client.service.setDefaultEventParameters(parameters, appMetadata);
            // Reached only after the remote call returned, so a failed send is not counted as a
            // use.
            client.onServiceUsed();
        } catch (RemoteException e) {
            client.getLogger().error.logWithArg("Failed to send default event parameters to service", e);
        }
    }
}
