package lifecycle;

import android.app.Application;

// Activity lifecycle callbacks registered with the application.
public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
