/*
 * Wraps another x_2 by composition, answering every query by calling the same method on the stored
 * delegate and returning that result unchanged. A subclass overriding a, c, d, e, f, g or j can
 * replace those answers, while the four final queries always report the delegate's own values.
 */
package androidx.camera.core.impl;

import java.util.List;

/**
 * Forwards every call to the delegate unchanged. b, h, i and k are final; the other methods may
 * be overridden by subclasses.
 */
public abstract class Q_2 implements x_2 {
    /**
     * Set once in the constructor with no null check; every forwarded query reads it.
     */
    public final x_2 delegate;

    public Q_2(x_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public int a() {
        return this.delegate.a();
    }

    @Override
    public final int b() {
        return this.delegate.b();
    }

    @Override
    public String c() {
        return this.delegate.c();
    }

    @Override
    public androidx.lifecycle.B_2 d() {
        return this.delegate.d();
    }

    @Override
    public int e(int i) {
        return this.delegate.e(i);
    }

    @Override
    public boolean f() {
        return this.delegate.f();
    }

    @Override
    public x_2 g() {
        return this.delegate.g();
    }

    @Override
    public final k0_2 h() {
        return this.delegate.h();
    }

    @Override
    public final List i(int i) {
        return this.delegate.i(i);
    }

    @Override
    public androidx.lifecycle.B_2 j() {
        return this.delegate.j();
    }

    @Override
    public final androidx.lifecycle.B_2 k() {
        return this.delegate.k();
    }
}
