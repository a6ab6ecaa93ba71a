package measurement;

import components.Component;

// A hub part with no start-up work of its own: it is counted and initialized in one step.
public class SimpleComponent extends Component {
    public SimpleComponent(MeasurementHub hub) {
        super(hub);
    }

    public void initializeComponent() {
        register();
        markInitialized();
    }
}
