package ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.SparseArray;

// A connection to a messenger service; requests wait in pendingRequests by id.
public class MessengerConnection implements ServiceConnection {
    public final Context context;
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public Messenger messenger;

    public MessengerConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        messenger = new Messenger(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        messenger = null;
    }

    // Unbinds once no request waits for a reply.
    public void unbindIfIdle() {
        if (messenger != null && pendingRequests.size() == 0) {
            messenger = null;
            context.unbindService(this);
        }
    }
}
