package startup;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

// Progress of one transfer from a source to a destination. progress and indeterminate are read
// and written under lock; busy is set while a progress future is pending.
public class ProgressTracker {
    public final Object lock = new Object();
    public final AtomicBoolean busy = new AtomicBoolean();
    public float progress;
    public boolean indeterminate = true;
    // The destination of the completed transfer, null until complete.
    public Object completed;

    // Callers hold lock.
    public void update(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public void complete(Object source, Object destination, Float progress, Object options) {
        Log.d("ProgressTracker", "Transfer " + source + " -> " + destination + " complete at " + progress);
        synchronized (this.lock) {
            this.completed = destination;
        }
    }
}
