// Stand-in for a camera device's info, which can't run here: a back camera with fixed facts.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.List;

public class StandInCameraInfo implements x_2 {
    public final androidx.lifecycle.B_2 torchState = new androidx.lifecycle.B_2();
    public final androidx.lifecycle.B_2 zoomState = new androidx.lifecycle.B_2();
    public final androidx.lifecycle.B_2 cameraState = new androidx.lifecycle.B_2();
    public final k0_2 quirks = new k0_2();

    public int a() {
        return 90;
    }

    public int b() {
        return 1;
    }

    public String c() {
        return "0";
    }

    public androidx.lifecycle.B_2 d() {
        return this.torchState;
    }

    public int e(int rotation) {
        return (90 - rotation * 90 + 360) % 360;
    }

    public boolean f() {
        return true;
    }

    public x_2 g() {
        return this;
    }

    public k0_2 h() {
        return this.quirks;
    }

    public List i(int format) {
        return Collections.emptyList();
    }

    public androidx.lifecycle.B_2 j() {
        return this.zoomState;
    }

    public androidx.lifecycle.B_2 k() {
        return this.cameraState;
    }
}
