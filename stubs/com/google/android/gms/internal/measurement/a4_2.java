// Stand-in for the SDK's flag-loading hook, called before flags are read; it counts those reads.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class a4_2 {
    public static final AtomicInteger reads = new AtomicInteger();

    private a4_2() {
    }

    public static int a() {
        return reads.incrementAndGet();
    }
}
