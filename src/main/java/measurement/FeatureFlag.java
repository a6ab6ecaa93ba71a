package measurement;

// A measurement setting with a default value; the app may change it while it runs.
public class FeatureFlag {
    public volatile Object value;

    public FeatureFlag(Object value) {
        this.value = value;
    }

    // An override given by the caller wins over the flag's own value.
    public Object get(Object override) {
        return override != null ? override : value;
    }
}
