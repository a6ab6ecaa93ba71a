package settings;

import java.util.HashMap;
import java.util.Map;

// The crash reporting settings in force; a handled error is recorded with them.
public class SettingsSource {
    public final Map<String, Object> values = new HashMap<>();
}
