package lambdas;

import android.graphics.Canvas;

import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.android.replay.x_2;

// A function over view nodes selected by kind; kind 7 draws each node's bounds on the canvas in its colour.
public class IndexedFunction implements java.util.function.Predicate<Object> {
    public final x_2 recorder;
    public final int kind;
    public final Canvas canvas;

    public IndexedFunction(x_2 recorder, int kind, Canvas canvas) {
        this.recorder = recorder;
        this.kind = kind;
        this.canvas = canvas;
    }

    @Override
    public boolean test(Object value) {
        if (kind != 7) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        e_2 node = (e_2) value;
        recorder.g0.setColor(node.b);
        canvas.drawRect(node.a, recorder.g0);
        return true;
    }
}
