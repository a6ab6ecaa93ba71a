package dispatch;

// Result of a camera control request that completes later.
public final class PendingResult {
}
