package common;

// Trims a key or value and cuts it to the given length.
public class KeySanitizer {
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
}
