package measurement;

import android.app.job.JobScheduler;

import components.Component;

// Holds the system JobScheduler; start-up fetches it and initializes this part.
public class JobComponent extends Component {
    public JobScheduler jobScheduler;

    public JobComponent(MeasurementHub hub) {
        super(hub);
    }

    // Counts this part among those start-up initializes.
    public void initialize() {
        register();
    }
}
