// Stand-in for the monitoring SDK's two-slot holder (V, W): counters, a to-string entry (V value, W next) and, as kind 29, the task reading the string under key W from the SharedPreferences in V.
package io.sentry;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public class k1_2 implements Callable<Object> {
    public final int U;
    public Object V;
    public Object W;

    public k1_2(int kind, boolean flag) {
        this.U = kind;
    }

    public k1_2(Object source, int kind, Object key) {
        this.U = kind;
        this.V = source;
        this.W = key;
    }

    @Override
    public Object call() {
        if (this.U != 29) {
            throw new UnsupportedOperationException("kind " + this.U);
        }
        return ((SharedPreferences) this.V).getString(((q0.f_2) this.W).a, null);
    }
}
