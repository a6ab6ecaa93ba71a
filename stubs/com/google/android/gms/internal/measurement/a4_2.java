// Stand-in for the SDK's flag-loading hook, called before flags are read; the flags here need no loading.
package com.google.android.gms.internal.measurement;

public final class a4_2 {
    private a4_2() {
    }

    public static void a() {
    }
}
