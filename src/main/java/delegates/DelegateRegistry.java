package delegates;

// Counts the requests running on host dispatchers.
public class DelegateRegistry {
    public static volatile int activeCount;

    static synchronized void changeActive(int delta) {
        activeCount += delta;
    }
}
