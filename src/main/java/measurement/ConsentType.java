package measurement;

// The kinds of consent a ConsentSettings holds a state for.
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
