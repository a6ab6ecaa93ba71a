package interop;

// Options bundle added to the camera control.
public final class OptionBundle {
}
