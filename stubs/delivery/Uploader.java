// Stand-in for the crash server's uploader: records each upload it is asked for.
package delivery;

import java.util.ArrayList;
import java.util.List;

public class Uploader {
    public final List<DeliveryContext> uploads = new ArrayList<>();

    public synchronized void upload(DeliveryContext context, int attempt) {
        uploads.add(context);
    }
}
