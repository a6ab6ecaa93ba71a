/*
 * Robolectric tests that subclass P_2 and Q_2 around a camera control and a camera info object,
 * then check that each call made through them lands on that object or returns its answer. They
 * also check that M_2 keeps the message and surface it was built with.
 */
package androidx.camera.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraForwardingTest {

    @Test
    public void controlCallsReachTheDelegate() {
        StandInCameraControl camera = new StandInCameraControl();
        // An empty anonymous subclass, so only behavior P_2 itself defines is exercised.
        P_2 control = new P_2(camera) {
        };
        interop.OptionBundle bundle = new interop.OptionBundle();
        J_2 config = new J_2();
        p0_2 options = new p0_2();

        control.a(bundle);
        control.e(config);
        control.c(2F);
        control.f(0.5F);
        control.h(1);
        control.i(options);
        control.j(true);

        assertSame(bundle, camera.options);
        // The config is read back from the control itself, not from camera.
        assertSame(config, control.b());
        assertEquals(2F, camera.zoomRatio, 0F);
        assertEquals(0.5F, camera.linearZoom, 0F);
        assertEquals(1, camera.flashMode);
        assertSame(options, camera.captureOptions);
        assertTrue(camera.torch);
        // Both sides call g(), so the values must be equal.
        assertEquals(camera.g(), control.g());
        // d() is expected to clear the options set earlier through a(), leaving camera.options
        // null.
        control.d();
        assertEquals(null, camera.options);
    }

    @Test
    public void infoCallsReachTheDelegate() {
        StandInCameraInfo camera = new StandInCameraInfo();
        Q_2 info = new Q_2(camera) {
        };

        assertEquals(camera.a(), info.a());
        assertEquals(camera.b(), info.b());
        assertEquals(camera.c(), info.c());
        assertSame(camera.torchState, info.d());
        // Both sides get the same argument, here 1, and later 35 for i.
        assertEquals(camera.e(1), info.e(1));
        assertEquals(camera.f(), info.f());
        assertSame(camera, info.g());
        assertSame(camera.quirks, info.h());
        assertEquals(camera.i(35), info.i(35));
        assertSame(camera.zoomState, info.j());
        assertSame(camera.cameraState, info.k());
    }

    @Test
    public void surfaceExceptionCarriesItsSurface() {
        DeferrableSurface surface = new DeferrableSurface();
        M_2 error = new M_2("Surface closed", surface);
        // The error must keep the very surface passed in, not a copy.
        assertSame(surface, error.surface);
        assertEquals("Surface closed", error.getMessage());
    }
}
