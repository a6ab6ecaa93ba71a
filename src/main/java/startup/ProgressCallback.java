package startup;

// Handed a progress future's outcome: a result is stored on the tracker, a failure goes to
// onFailure.
public abstract class ProgressCallback {
    public ProgressTracker tracker;
    public Object source;
    public Object destination;
    public Object options;

    public abstract void onFailure(Throwable failure);
}
