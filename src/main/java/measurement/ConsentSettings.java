package measurement;

// Consent settings and the source that set them, stored as "source;states".
public class ConsentSettings {
    public final int source;
    public final String serialized;

    public ConsentSettings(int source, String states) {
        this.source = source;
        this.serialized = source + ";" + states;
    }

    // A missing or unreadable value gives empty settings from source 100, the lowest precedence.
    public static ConsentSettings parse(String value) {
        String[] parts = value == null ? new String[0] : value.split(";", 2);
        if (parts.length == 2 && parts[0].matches("-?\\d+")) {
            return new ConsentSettings(Integer.parseInt(parts[0]), parts[1]);
        }
        return new ConsentSettings(100, "");
    }

    @Override
    public String toString() {
        return serialized;
    }
}
