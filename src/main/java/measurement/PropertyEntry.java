package measurement;

// A user property for one app; a null value asks for its removal.
public class PropertyEntry {
    public final String appId;
    public final UserProperty value;

    public PropertyEntry(String appId, UserProperty value) {
        this.appId = appId;
        this.value = value;
    }
}
