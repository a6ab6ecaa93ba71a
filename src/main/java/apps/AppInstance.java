/*
 * Keeps one instance per name in a static map whose own lock guards every access: initialize
 * stores a new instance, replacing any under that name, and getInstance returns the stored one or
 * throws IllegalStateException.
 */
package apps;

import java.util.HashMap;
import java.util.Map;

// A named app instance; getInstance finds one that was initialized and not yet deleted.
public class AppInstance {
    private static final Map<String, AppInstance> instances = new HashMap<>();

    public final String name;

    private AppInstance(String name) {
        this.name = name;
    }

    public static AppInstance initialize(String name) {
        synchronized (instances) {
            AppInstance instance = new AppInstance(name);
            instances.put(name, instance);
            return instance;
        }
    }

    public static AppInstance getInstance(String name) {
        synchronized (instances) {
            AppInstance instance = instances.get(name);
            if (instance == null) {
                throw new IllegalStateException("AppInstance " + name + " doesn't exist.");
            }
            return instance;
        }
    }

    public void delete() {
        synchronized (instances) {
            // Removes the entry only while it still maps to this instance, so deleting an instance
            // replaced by a later initialize leaves the newer one registered.
            instances.remove(name, this);
        }
    }
}
