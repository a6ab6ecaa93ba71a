package threading;

import android.os.StrictMode;

// The priority and, when set, the StrictMode thread policy a wrapped runnable runs under.
public class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
