// Stand-in for the monitoring SDK's options: supplies the clock that breadcrumbs are stamped with.
package io.sentry;

import java.util.function.LongSupplier;

public class C1_2 {
    public LongSupplier dateProvider = System::currentTimeMillis;

    public LongSupplier getDateProvider() {
        return dateProvider;
    }
}
