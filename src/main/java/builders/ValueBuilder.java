package builders;

// A field of a usage event, by kind, being filled in.
public class ValueBuilder {
    public final int kind;
    public Object value;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }
}
