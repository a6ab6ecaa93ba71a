/*
 * The first getValue call runs the supplier under the object's lock and drops it; later calls
 * return the kept value, even null.
 */
package lazy;

import java.util.function.Supplier;

// A value made on first use and kept.
public class LazyValue<T> {
    private Supplier<T> initializer;
    private T value;

    public LazyValue(Supplier<T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
