package measurement;

import android.app.Service;

// Does a job service's measurement work for it.
public class JobServiceHelper {
    public final Service service;

    public JobServiceHelper(Service service) {
        this.service = service;
    }
}
