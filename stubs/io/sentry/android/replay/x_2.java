// Stand-in for the monitoring SDK's Android replay screenshot recorder: draws frames on bitmap c0 scaled by matrix e0 and hands them to Y.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.concurrent.atomic.AtomicBoolean;

import lazy.LazyValue;

public class x_2 {
    // Takes each recorded frame.
    public interface Consumer {
        void o(Bitmap bitmap);
    }

    public final Consumer Y;
    public final Bitmap c0;
    public final LazyValue<Matrix> e0;
    // f0: a capture is pending; h0: a frame has been recorded.
    public final AtomicBoolean f0 = new AtomicBoolean(true);
    public final AtomicBoolean h0 = new AtomicBoolean();
    // The paint the nodes are drawn with.
    public final Paint g0 = new Paint();

    public x_2(Consumer consumer, int width, int height, float scale) {
        this.Y = consumer;
        this.c0 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.e0 = new LazyValue<>(() -> {
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            return matrix;
        });
    }
}
