/*
 * Tracks when a surface may be released: close sets closed, users raise and lower useCount, and
 * terminationFuture completes once the surface is closed and the count is zero. Every change to
 * the count or the flag, and each check, runs under lock, so close and the last decrement may come
 * in either order.
 */
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface whose termination future completes once it is closed and no longer in use.
 */
public class DeferrableSurface {
    // Total surfaces created and surfaces not yet terminated.
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public static final AtomicInteger USED_COUNT = new AtomicInteger();

    public final Object lock = new Object();
    public int useCount;
    public boolean closed;
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();

    public DeferrableSurface() {
        logCounts("Surface created", USED_COUNT.incrementAndGet(), TOTAL_COUNT.incrementAndGet());
    }

    public void incrementUseCount() {
        synchronized (this.lock) {
            this.useCount++;
        }
    }

    public void decrementUseCount() {
        synchronized (this.lock) {
            this.useCount--;
            terminateIfDone();
        }
    }

    public void close() {
        synchronized (this.lock) {
            this.closed = true;
            terminateIfDone();
        }
    }

    /**
     * For example, close while useCount is 2 leaves the future pending; the second
     * decrementUseCount brings the count to 0 and completes it.
     */
    private void terminateIfDone() {
        if (this.closed && this.useCount == 0) {
            this.terminationFuture.complete(null);
        }
    }

    public void logCounts(String message, int active, int total) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + ")");
    }
}
