package logging;

import shared.ModelType;
import shared.OptionsSummary;

// A usage event of a kind, being filled in.
public class EventBuilder {
    public final int kind;
    public ModelType modelType;
    public OptionsSummary options;

    public EventBuilder(int kind) {
        this.kind = kind;
    }
}
