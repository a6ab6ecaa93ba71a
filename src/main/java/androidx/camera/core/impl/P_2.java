/*
 * Wraps another w_2 by composition: each method passes its argument to the same method on the
 * stored delegate and returns its result, with no state or checks of its own. A subclass can
 * change the PendingResult from c, f or j without forwarding at all, while every configuration
 * call still reaches the delegate.
 */
package androidx.camera.core.impl;

import android.graphics.Rect;

import dispatch.PendingResult;

/**
 * Forwards every call to the delegate unchanged. Only c, f and j may be overridden; all other
 * methods are final.
 */
public abstract class P_2 implements w_2 {
    /**
     * Set once in the constructor and never checked, so a null delegate fails only on the first
     * forwarded call.
     */
    public final w_2 delegate;

    public P_2(w_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(interop.OptionBundle bundle) {
        this.delegate.a(bundle);
    }

    @Override
    public final J_2 b() {
        return this.delegate.b();
    }

    @Override
    public PendingResult c(float zoomRatio) {
        return this.delegate.c(zoomRatio);
    }

    @Override
    public final void d() {
        this.delegate.d();
    }

    @Override
    public final void e(J_2 value) {
        this.delegate.e(value);
    }

    @Override
    public PendingResult f(float linearZoom) {
        return this.delegate.f(linearZoom);
    }

    @Override
    public final Rect g() {
        return this.delegate.g();
    }

    @Override
    public final void h(int mode) {
        this.delegate.h(mode);
    }

    @Override
    public final void i(p0_2 options) {
        this.delegate.i(options);
    }

    @Override
    public PendingResult j(boolean torch) {
        return this.delegate.j(torch);
    }
}
