package shared;

import builders.ValueBuilder;

// The options a usage event reports, taken from a filled-in builder.
public class OptionsSummary {
    public final Object value;

    public OptionsSummary(ValueBuilder builder) {
        this.value = builder.value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
