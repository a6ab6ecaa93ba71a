package measurement;

import components.Component;

// A further hub part with no start-up work of its own: it is counted and initialized in one step.
public class AuxComponent extends Component {
    public AuxComponent(MeasurementHub hub) {
        super(hub);
    }

    public void initialize() {
        register();
        markInitialized();
    }
}
