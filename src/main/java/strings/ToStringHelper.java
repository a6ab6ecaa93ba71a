/*
 * Renders a name and, in braces, the V values of a chain of entries linked through W, starting
 * after head.
 */
package strings;

import io.sentry.k1_2;

// Builds "Name{value, value}" from a chain of entries: V the value, W the next entry.
public class ToStringHelper {
    public final String name;
    public final k1_2 head;
    public k1_2 last;

    public ToStringHelper(String name) {
        // The default head is a fresh k1_2 built from 0 and false.
        this(name, new k1_2(0, false));
    }

    protected ToStringHelper(String name, k1_2 head) {
        this.name = name;
        this.head = head;
        this.last = head;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(name).append('{');
        // Empty before the first entry, so no comma leads the list.
        String separator = "";
        // Starting at head.W skips head itself, so its value never appears. Entries holding "a"
        // then "b" give "Name{a, b}", and no entries give "Name{}".
        for (k1_2 entry = (k1_2) head.W; entry != null; entry = (k1_2) entry.W) {
            builder.append(separator).append(entry.V);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
