// Stand-in for a camera device's control, which can't run here: it keeps what it is given.
package androidx.camera.core.impl;

import android.graphics.Rect;

import dispatch.PendingResult;

public class StandInCameraControl implements w_2 {
    public interop.OptionBundle options;
    public J_2 config = new J_2();
    public float zoomRatio = 1F;
    public float linearZoom;
    public int flashMode;
    public p0_2 captureOptions;
    public boolean torch;

    public void a(interop.OptionBundle bundle) {
        this.options = bundle;
    }

    public J_2 b() {
        return this.config;
    }

    public PendingResult c(float zoomRatio) {
        this.zoomRatio = zoomRatio;
        return new PendingResult();
    }

    public void d() {
        this.options = null;
    }

    public void e(J_2 value) {
        this.config = value;
    }

    public PendingResult f(float linearZoom) {
        this.linearZoom = linearZoom;
        return new PendingResult();
    }

    public Rect g() {
        return new Rect(0, 0, 640, 480);
    }

    public void h(int mode) {
        this.flashMode = mode;
    }

    public void i(p0_2 options) {
        this.captureOptions = options;
    }

    public PendingResult j(boolean torch) {
        this.torch = torch;
        return new PendingResult();
    }
}
