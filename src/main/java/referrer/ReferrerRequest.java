package referrer;

import measurement.ReferrerConnection;

// Asks the install referrer service about a package.
public class ReferrerRequest {
    public final ReferrerConnection connection;
    public final String packageName;

    public ReferrerRequest(ReferrerConnection connection, String packageName) {
        this.connection = connection;
        this.packageName = packageName;
    }
}
