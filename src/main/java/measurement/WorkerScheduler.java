package measurement;

// The measurement worker under the name start-up uses.
public class WorkerScheduler extends Worker {
    public WorkerScheduler(MeasurementHost host) {
        super(host);
    }
}
