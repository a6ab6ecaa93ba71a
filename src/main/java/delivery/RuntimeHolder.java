package delivery;

// The one delivery runtime of the process, with the uploader that sends reports.
public class RuntimeHolder {
    private static final RuntimeHolder instance = new RuntimeHolder();

    public final Uploader uploader = new Uploader();

    public static RuntimeHolder get() {
        return instance;
    }
}
