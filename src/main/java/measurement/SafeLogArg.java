package measurement;

// A value marked as safe to appear in the measurement log.
public class SafeLogArg {
    public final String value;

    public SafeLogArg(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
