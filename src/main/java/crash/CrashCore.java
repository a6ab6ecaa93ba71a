package crash;

import io.sentry.k1_2;

import java.util.concurrent.atomic.AtomicInteger;

// The crash reporter: its controller and the on-demand counters (V recorded, W dropped).
public class CrashCore {
    public final CrashController controller;
    public final k1_2 counters = new k1_2(0, false);

    public CrashCore(CrashController controller) {
        this.controller = controller;
        counters.V = new AtomicInteger();
        counters.W = new AtomicInteger();
    }
}
