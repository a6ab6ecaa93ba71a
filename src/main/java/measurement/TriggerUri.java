/*
 * Holds a single trigger URI string; TriggerRecord adds source and time.
 */
package measurement;

public class TriggerUri {
    public final String uri;

    public TriggerUri(String uri) {
        this.uri = uri;
    }
}
