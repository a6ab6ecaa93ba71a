package androidx.camera.core.impl;

// Camera session configuration handed to the camera control.
public final class J_2 {
}
