// Stand-in for the monitoring SDK's id: a UUID written as 32 hex digits.
package io.sentry.protocol;

import java.util.UUID;

public class t_2 {
    public final UUID a;

    public t_2(UUID id) {
        this.a = id;
    }

    @Override
    public String toString() {
        return a.toString().replace("-", "");
    }
}
