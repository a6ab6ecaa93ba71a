package startup;

import io.sentry.e1_2;
import io.sentry.k1_2;
import strings.ToStringHelper;

// ToStringHelper whose entries are e1_2; tail is the entry the next one is appended to.
public class DescriptionBuilder extends ToStringHelper {
    public k1_2 tail = this.head;

    public DescriptionBuilder(String name) {
        super(name, new e1_2());
    }
}
