package builders;

// A field of a usage event, by kind, being filled in.
public class ValueBuilder {
    public Object value;

    public ValueBuilder(int kind) {
    }
}
