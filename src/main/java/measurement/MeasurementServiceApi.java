package measurement;

import android.os.Bundle;
import android.os.RemoteException;

// The calls the client makes on the measurement service it is bound to.
public interface MeasurementServiceApi {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, AppMetadata appMetadata) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;
}
