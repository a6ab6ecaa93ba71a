/*
 * Holds a capture controller and one sequence id, and attach registers a future with the
 * controller so the future completes when that sequence completes.
 */
package resolvers;

import capture.CaptureController;
import threading.TaskFuture;

// Completes a future once the controller's capture sequence completes.
public class SequenceResolver {
    public final CaptureController controller;
    public final long sequenceId;

    public SequenceResolver(CaptureController controller, long sequenceId) {
        this.controller = controller;
        this.sequenceId = sequenceId;
    }

    public void attach(TaskFuture<Object> future) {
        controller.whenCompleted(sequenceId, future);
    }
}
