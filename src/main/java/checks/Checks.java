/*
 * Each check returns normally when its condition holds, handing back its argument where it takes
 * one. Failures throw NullPointerException, IllegalArgumentException or IllegalStateException, the
 * last with the caller's message in checkCondition.
 */
package checks;

import android.text.TextUtils;

// Argument and state checks that throw at once when a condition fails.
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so both throw.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkCondition(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
