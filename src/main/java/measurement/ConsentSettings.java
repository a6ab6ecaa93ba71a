/*
 * Consent states per ConsentType plus the number of the source that set them, built from a state
 * map, a Bundle or a stored "source;states" string; encode and decode convert between the map and
 * one character per type, and serialized is the form parse reads back.
 */
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

// Consent settings and the source that set them, stored as "source;states".
public class ConsentSettings {
    public final int source;
    public final String serialized;
    public final EnumMap<ConsentType, ConsentState> states;

    public ConsentSettings(int source, String states) {
        this.source = source;
        // The states text is kept exactly as passed, so source 20 with "10-" serializes to
        // "20;10-".
        this.serialized = source + ";" + states;
        // Characters past the number of types are ignored; a shorter text leaves the remaining
        // types out of the map.
        this.states = decode(states);
    }

    // Empty settings: every state unset.
    public ConsentSettings(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    public ConsentSettings(EnumMap<ConsentType, ConsentState> states, int source) {
        this(source, encode(states));
    }

    public static boolean canOverride(int proposedSource, int storedSource) {
        return ConsentRules.takesPrecedence(proposedSource, storedSource);
    }

    // Reads ad_storage and analytics_storage as "granted" or "denied".
    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentState> states = new EnumMap<>(ConsentType.class);
        states.put(ConsentType.AD_STORAGE, read(bundle, "ad_storage"));
        states.put(ConsentType.ANALYTICS_STORAGE, read(bundle, "analytics_storage"));
        return new ConsentSettings(states, source);
    }

    static ConsentState read(Bundle bundle, String key) {
        String value = bundle.getString(key);
        // A missing key gives null from getString, which matches neither word and so reads as
        // unset.
        return "granted".equals(value) ? ConsentState.GRANTED : "denied".equals(value) ? ConsentState.DENIED : ConsentState.UNINITIALIZED;
    }

    // Only an explicit denial withholds consent.
    public boolean isGranted(ConsentType type) {
        // An absent type gives null and an unset one UNINITIALIZED; both count as granted.
        return states.get(type) != ConsentState.DENIED;
    }

    // One character per consent type, in declaration order: '-' unset, '0' denied, '1' granted.
    public static String encode(EnumMap<ConsentType, ConsentState> states) {
        StringBuilder text = new StringBuilder();
        for (ConsentType type : ConsentType.values()) {
            ConsentState state = states.get(type);
            // The ordinals of UNINITIALIZED, DENIED and GRANTED (0, 1, 2) index "-01"; AD_STORAGE
            // granted and ANALYTICS_STORAGE denied encodes as "10-".
            text.append("-01".charAt(state == null ? 0 : state.ordinal()));
        }
        return text.toString();
    }

    static EnumMap<ConsentType, ConsentState> decode(String text) {
        EnumMap<ConsentType, ConsentState> states = new EnumMap<>(ConsentType.class);
        for (int i = 0; i < text.length() && i < ConsentType.values().length; i++) {
            // Any other character gives -1 and decodes as unset.
            int index = "-01".indexOf(text.charAt(i));
            states.put(ConsentType.values()[i], index < 0 ? ConsentState.UNINITIALIZED : ConsentState.values()[index]);
        }
        return states;
    }

    // A missing or unreadable value gives empty settings from source 100, the lowest precedence.
    public static ConsentSettings parse(String value) {
        String[] parts = value == null ? new String[0] : value.split(";", 2);
        // The limit of 2 leaves later semicolons in the states text; "x;10" and "10" fall through
        // to the default.
        if (parts.length == 2 && parts[0].matches("-?\\d+")) {
            return new ConsentSettings(Integer.parseInt(parts[0]), parts[1]);
        }
        return new ConsentSettings(100, "");
    }

    @Override
    public String toString() {
        return serialized;
    }
}
