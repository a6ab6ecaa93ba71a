package startup;

import java.util.concurrent.Executor;

// An executor that runs each task at once on the calling thread.
public class DirectExecutors {
    private static final Executor direct = Runnable::run;

    public static Executor get() {
        return direct;
    }
}
