// Stand-in for the device's attribution reporting service, which can't run here: it records each
// trigger URI registered with it and reports the registration done.
package measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.PendingFuture;

public final class AttributionService {
    public static final List<String> registered = new CopyOnWriteArrayList<>();

    public static void registerTrigger(String uri, PendingFuture result) {
        registered.add(uri);
        result.complete(null);
    }
}
