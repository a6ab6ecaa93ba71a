package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The crash reporter's workers; disk writes run one at a time on diskWrite.
public class WorkerPool {
    public final ExecutorService diskWrite = Executors.newSingleThreadExecutor();
}
