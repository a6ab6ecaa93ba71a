package platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;

// The package facts start-up reads about the app.
public class PackageInfoWrapper {
    public final Context context;

    private PackageInfoWrapper(Context context) {
        this.context = context;
    }

    public static PackageInfoWrapper of(Context context) {
        return new PackageInfoWrapper(context);
    }

    // A system app counts as restricted: its components are not checked.
    public boolean isRestricted() {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
