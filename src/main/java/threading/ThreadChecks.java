package threading;

import android.os.Looper;

// Thread checks for work that must or must not run on the main thread.
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
