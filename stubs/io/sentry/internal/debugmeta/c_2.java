// Stand-in for a monitoring SDK task class; here the same kind-29 reader as io.sentry.k1_2.
package io.sentry.internal.debugmeta;

public final class c_2 extends io.sentry.k1_2 {
    public c_2(Object source, int kind, Object key) {
        super(source, kind, key);
    }
}
