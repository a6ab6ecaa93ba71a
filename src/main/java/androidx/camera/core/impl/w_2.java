/*
 * Zoom-ratio, linear-zoom and torch requests return a PendingResult that completes later; the
 * other calls return or set values directly.
 */
package androidx.camera.core.impl;

import android.graphics.Rect;

import dispatch.PendingResult;

// Camera control: the calls that P_2 forwards.
public interface w_2 {
    void a(interop.OptionBundle bundle);

    J_2 b();

    PendingResult c(float zoomRatio);

    void d();

    void e(J_2 value);

    PendingResult f(float linearZoom);

    Rect g();

    void h(int mode);

    void i(p0_2 options);

    PendingResult j(boolean torch);
}
