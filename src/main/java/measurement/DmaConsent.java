package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

// DMA consent settings: the ad user data state and the source that set it.
public class DmaConsent extends ConsentSettings {
    public final Boolean regionApplies;
    public final String details;

    public DmaConsent(EnumMap<ConsentType, ConsentState> states, int source, Boolean regionApplies, String details) {
        super(states, source);
        this.regionApplies = regionApplies;
        this.details = details;
    }

    public DmaConsent(Boolean adUserData, int source, Boolean regionApplies, String details) {
        this(new EnumMap<>(Map.of(ConsentType.AD_USER_DATA, ConsentState.of(adUserData))), source, regionApplies, details);
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentState> states = new EnumMap<>(ConsentType.class);
        states.put(ConsentType.AD_USER_DATA, read(bundle, "ad_user_data"));
        return new DmaConsent(states, source, null, null);
    }

    // "granted" or "denied" under ad_personalization; null when absent or anything else.
    public static Boolean readPersonalizedAds(Bundle bundle) {
        ConsentState state = read(bundle, "ad_personalization");
        return state == ConsentState.UNINITIALIZED ? null : state == ConsentState.GRANTED;
    }
}
