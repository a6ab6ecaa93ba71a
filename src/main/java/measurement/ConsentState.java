package measurement;

// The state of one consent type: not set, denied or granted.
public enum ConsentState {
    UNINITIALIZED,
    DENIED,
    GRANTED;

    public static ConsentState of(Boolean granted) {
        return granted == null ? UNINITIALIZED : granted ? GRANTED : DENIED;
    }
}
