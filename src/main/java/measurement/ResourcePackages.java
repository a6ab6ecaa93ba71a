package measurement;

import android.content.Context;

// Names the package whose resources hold the app's measurement ids.
public final class ResourcePackages {
    private ResourcePackages() {
    }

    public static String packageNameFor(Context context) {
        return context.getPackageName();
    }
}
