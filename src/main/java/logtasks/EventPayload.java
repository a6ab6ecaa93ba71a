/*
 * Copies kind, model type and options from the builder at construction, so later reassignments of
 * the builder's fields don't reach it; toString joins the three.
 */
package logtasks;

import logging.EventBuilder;
import shared.ModelType;
import shared.OptionsSummary;

// A usage event fixed from its builder.
public class EventPayload {
    public final int kind;
    public final ModelType modelType;
    public final OptionsSummary options;

    public EventPayload(EventBuilder builder, int flags) {
        this.kind = builder.kind;
        this.modelType = builder.modelType;
        this.options = builder.options;
    }

    @Override
    public String toString() {
        return "kind=" + kind + " model=" + modelType + " options=" + options;
    }
}
