package shared;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import checks.Checks;

public final class FutureResults {
    private FutureResults() {
    }

    // The result of a future that must already be done. An interrupt while getting it is kept
    // and restored afterwards.
    public static Object getDone(Future<?> future) throws ExecutionException {
        Checks.checkCondition("Future was expected to be done: " + future, future.isDone());
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
