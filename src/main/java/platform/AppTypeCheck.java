package platform;

import android.content.Context;

// Tells whether the app runs as an instant app (a 1 in the app identity's type flag).
public final class AppTypeCheck {
    private AppTypeCheck() {
    }

    public static boolean matches(Context context) {
        return context.getPackageManager().isInstantApp(context.getPackageName());
    }
}
