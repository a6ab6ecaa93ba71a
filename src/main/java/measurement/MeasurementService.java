package measurement;

import android.os.RemoteException;

// The measurement service a client sends its data to.
public interface MeasurementService extends MeasurementServiceApi {
    void sendAppLaunch(LaunchInfo launchInfo) throws RemoteException;

    void sendConsent(LaunchInfo launchInfo) throws RemoteException;

    void sendConditionalProperty(ConditionalProperty property, LaunchInfo launchInfo) throws RemoteException;
}
