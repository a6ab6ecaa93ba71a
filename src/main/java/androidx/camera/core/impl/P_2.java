package androidx.camera.core.impl;

import android.graphics.Rect;

import dispatch.PendingResult;

/**
 * Forwards every call to b unchanged. Only c, f and j may be overridden; all other methods are
 * final.
 */
public abstract class P_2 implements w_2 {
    public final w_2 b;

    /**
     * The delegate receives every call and is fixed for this object's lifetime.
     */
    public P_2(w_2 delegate) {
        this.b = delegate;
    }

    @Override
    public final void a(interop.OptionBundle bundle) {
        this.b.a(bundle);
    }

    @Override
    public final J_2 b() {
        return this.b.b();
    }

    @Override
    public PendingResult c(float zoomRatio) {
        return this.b.c(zoomRatio);
    }

    @Override
    public final void d() {
        this.b.d();
    }

    @Override
    public final void e(J_2 value) {
        this.b.e(value);
    }

    @Override
    public PendingResult f(float linearZoom) {
        return this.b.f(linearZoom);
    }

    @Override
    public final Rect g() {
        return this.b.g();
    }

    @Override
    public final void h(int mode) {
        this.b.h(mode);
    }

    @Override
    public final void i(p0_2 options) {
        this.b.i(options);
    }

    @Override
    public PendingResult j(boolean torch) {
        return this.b.j(torch);
    }
}
