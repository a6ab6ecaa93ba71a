/*
 * Checked exception that carries the DeferrableSurface it concerns alongside its message.
 */
package androidx.camera.core.impl;

public final class M_2 extends Exception {
    public final DeferrableSurface surface;

    public M_2(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
