// Stand-in for the monitoring SDK's envelope: an event id and its items.
package io.sentry;

import java.util.List;

public class j0_2 {
    public final String a;
    public final List<String> b;

    public j0_2(String eventId, List<String> items) {
        this.a = eventId;
        this.b = items;
    }
}
