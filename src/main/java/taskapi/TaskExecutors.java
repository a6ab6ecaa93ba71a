package taskapi;

import executors.ImmediateExecutor;

// Executors that task listeners are attached with.
public final class TaskExecutors {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();

    private TaskExecutors() {
    }
}
