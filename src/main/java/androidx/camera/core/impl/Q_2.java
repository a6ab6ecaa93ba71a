package androidx.camera.core.impl;

import java.util.List;

/**
 * Forwards every call to a unchanged. b, h, i and k are final; the other methods may be overridden
 * by subclasses.
 */
public abstract class Q_2 implements x_2 {
    public final x_2 a;

    /**
     * The delegate receives every call and is fixed for this object's lifetime.
     */
    public Q_2(x_2 delegate) {
        this.a = delegate;
    }

    @Override
    public int a() {
        return this.a.a();
    }

    @Override
    public final int b() {
        return this.a.b();
    }

    @Override
    public String c() {
        return this.a.c();
    }

    @Override
    public androidx.lifecycle.B_2 d() {
        return this.a.d();
    }

    @Override
    public int e(int i) {
        return this.a.e(i);
    }

    @Override
    public boolean f() {
        return this.a.f();
    }

    @Override
    public x_2 g() {
        return this.a.g();
    }

    @Override
    public final k0_2 h() {
        return this.a.h();
    }

    @Override
    public final List i(int i) {
        return this.a.i(i);
    }

    @Override
    public androidx.lifecycle.B_2 j() {
        return this.a.j();
    }

    @Override
    public final androidx.lifecycle.B_2 k() {
        return this.a.k();
    }
}
