/*
 * Holds a conditional user property as final fields set once by the constructor: its owning app
 * and origin, the property, its creation time and active flag, the trigger event name, and the
 * events and durations for timeout, trigger and expiry.
 */
package measurement;

// A user property set once its trigger event is seen, with the events for each outcome.
public class ConditionalProperty {
    public final String appId;
    public final String origin;
    public final UserProperty property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final AnalyticsEvent timedOutEvent;
    public final long triggerTimeout;
    public final AnalyticsEvent triggeredEvent;
    public final long timeToLive;
    public final AnalyticsEvent expiredEvent;

    /**
     * No argument is checked here; null names or events are stored as given.
     */
    public ConditionalProperty(String appId, String origin, UserProperty property, long creationTimestamp, boolean active, String triggerEventName,
            AnalyticsEvent timedOutEvent, long triggerTimeout, AnalyticsEvent triggeredEvent, long timeToLive, AnalyticsEvent expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
