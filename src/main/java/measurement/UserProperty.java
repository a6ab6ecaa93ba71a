/*
 * Holds one user property's name, value, origin and timestamp; the value may be any object, and
 * getValue returns it as stored.
 */
package measurement;

public class UserProperty {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public UserProperty(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
