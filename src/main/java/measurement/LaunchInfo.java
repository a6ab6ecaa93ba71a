package measurement;

// What the service is told about this app when it launches.
public class LaunchInfo {
    public final String packageName;
    public final String appInstanceId;
    public final String dmaConsent;
    public final boolean newLaunch;

    public LaunchInfo(String packageName, String appInstanceId, String dmaConsent, boolean newLaunch) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.dmaConsent = dmaConsent;
        this.newLaunch = newLaunch;
    }
}
