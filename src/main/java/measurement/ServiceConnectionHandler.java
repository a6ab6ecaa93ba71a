package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dispatch.TaskRunnable;
import startup.StartupTask;

// The client's side of the service connection.
public class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceClient client;
    public boolean connecting;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }

    // Both callbacks hand on to the worker: TaskRunnable type 16 takes the service, StartupTask
    // kind 16 drops it and reconnects.
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            connecting = false;
            client.logger().error.log("Service connected with null binder");
            client.host.context.unbindService(this);
            return;
        }
        MeasurementService service = (MeasurementService) binder.queryLocalInterface(MeasurementServiceImpl.DESCRIPTOR);
        client.host.worker.executor.execute(new TaskRunnable(service, 16, this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.host.worker.executor.execute(new StartupTask(name, 16, this));
    }
}
