package shared;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Names of the SDK integrations installed in this process.
public final class SdkIntegrations {
    public static final Set<String> names = new CopyOnWriteArraySet<>();

    private SdkIntegrations() {
    }

    public static void add(String name) {
        names.add(name);
    }
}
