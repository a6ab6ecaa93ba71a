// Stand-in for the monitoring SDK target that items are handed to: keeps them in order.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public class k {
    public final List<L1_2> a = new ArrayList<>();

    public synchronized void j(L1_2 item) {
        a.add(item);
    }
}
