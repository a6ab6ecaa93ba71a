// Stand-in for the monitoring SDK's Android view hierarchy node: bounds a, colour b, children d.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class e_2 {
    public final Rect a;
    public final int b;
    public final List<e_2> d = new ArrayList<>();

    public e_2(Rect bounds, int color) {
        this.a = bounds;
        this.b = color;
    }

    // Visits this node, then its children while the function returns true.
    public void c(Predicate<Object> function) {
        if (function.test(this)) {
            for (e_2 child : d) {
                child.c(function);
            }
        }
    }
}
