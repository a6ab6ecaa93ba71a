// Stand-in for a coroutine helper that waits for a task's value.
package T6;

import java.util.concurrent.Callable;

public final class y_2 {
    private y_2() {
    }

    public static Object e(Callable<?> task) throws Exception {
        return task.call();
    }
}
