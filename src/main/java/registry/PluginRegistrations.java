package registry;

import java.util.HashMap;

// The plugins registered with the host, by name.
public class PluginRegistrations {
    public static final HashMap<String, Object> plugins = new HashMap<>();
}
