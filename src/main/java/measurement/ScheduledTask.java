package measurement;

// Work that fires once at its scheduled time. scheduledTime is zero while nothing is pending.
public class ScheduledTask {
    public volatile long scheduledTime;
    public final Runnable action;

    public ScheduledTask(Runnable action) {
        this.action = action;
    }

    public void fire() {
        this.action.run();
    }
}
