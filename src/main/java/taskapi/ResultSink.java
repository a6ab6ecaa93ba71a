package taskapi;

import mlkit.MlTaskException;
import tasks.ResultTask;

// Task that an ML task's result or failure is set on.
public class ResultSink extends ResultTask {
    public void setError(MlTaskException failure) {
        setException(failure);
    }
}
