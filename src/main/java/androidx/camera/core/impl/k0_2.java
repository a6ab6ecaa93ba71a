package androidx.camera.core.impl;

// Camera quirks reported by the camera info.
public final class k0_2 {
}
