package capture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import threading.TaskFuture;

// Tracks the capture sequence ids of a camera session; the camera reports each completed sequence.
public class CaptureController {
    public long sequenceId = -1;
    private long completedId = -1;
    private final TreeMap<Long, List<TaskFuture<Object>>> waiting = new TreeMap<>();

    public synchronized long getSequenceId() {
        return sequenceId;
    }

    // Completes the future with the id once that sequence has completed.
    public synchronized void whenCompleted(long id, TaskFuture<Object> future) {
        if (id <= completedId) {
            future.set(id);
        } else {
            waiting.computeIfAbsent(id, key -> new ArrayList<>()).add(future);
        }
    }

    public void onSequenceCompleted(long id) {
        Map<Long, List<TaskFuture<Object>>> done;
        synchronized (this) {
            completedId = Math.max(completedId, id);
            done = new TreeMap<>(waiting.headMap(completedId, true));
            waiting.headMap(completedId, true).clear();
        }
        done.forEach((sequence, futures) -> futures.forEach(future -> future.set(sequence)));
    }
}
