package measurement;

// Started on its own thread to fetch trigger URIs; kind 0 hands the work to the api's worker.
public class TriggerFetcher implements Runnable {
    public final int kind;
    public AnalyticsApi api;

    public TriggerFetcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MeasurementHub) api.hub).scheduler.executor.execute(api::processTriggers);
    }
}
