package measurement;

public final class ConsentRules {
    private ConsentRules() {
    }

    // A lower source number takes precedence; the same source may update its own settings.
    public static boolean takesPrecedence(int proposedSource, int storedSource) {
        return proposedSource <= storedSource;
    }
}
