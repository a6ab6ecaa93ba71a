package ipc;

import errors.RequestException;
import tasks.ResultTask;

// A request waiting for its reply; its task gets the reply or the failure.
public class PendingRequest {
    public final int id;
    public final ResultTask task = new ResultTask();

    public PendingRequest(int id) {
        this.id = id;
    }

    public void fail(RequestException exception) {
        task.setException(exception);
    }
}
