package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface whose termination future e completes once it is closed and no longer in use.
 */
public class DeferrableSurface {
    // Total surfaces created and surfaces not yet terminated.
    public static final AtomicInteger m = new AtomicInteger();
    public static final AtomicInteger n = new AtomicInteger();

    public final Object a = new Object();
    public int b;
    public boolean c;
    public final CompletableFuture<Void> e = new CompletableFuture<>();

    public DeferrableSurface() {
        e("Surface created", n.incrementAndGet(), m.incrementAndGet());
    }

    public void incrementUseCount() {
        synchronized (this.a) {
            this.b++;
        }
    }

    public void decrementUseCount() {
        synchronized (this.a) {
            this.b--;
            terminateIfDone();
        }
    }

    public void close() {
        synchronized (this.a) {
            this.c = true;
            terminateIfDone();
        }
    }

    private void terminateIfDone() {
        if (this.c && this.b == 0) {
            this.e.complete(null);
        }
    }

    public void e(String message, int active, int total) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + ")");
    }
}
