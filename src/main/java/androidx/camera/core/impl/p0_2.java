package androidx.camera.core.impl;

// Capture options handed to the camera control.
public final class p0_2 {
}
