package measurement;

// A trigger URI reported for one source, with the time it was reported.
public class TriggerRecord extends TriggerUri {
    public final int sourceId;
    public final long timestamp;

    public TriggerRecord(int sourceId, long timestamp, String uri) {
        super(uri);
        this.sourceId = sourceId;
        this.timestamp = timestamp;
    }
}
