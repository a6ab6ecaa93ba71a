package measurement;

// What the client tells the service about the app: its package (the app id) and measurement ids.
public class AppMetadata {
    public final String appId;
    public final String googleAppId;
    public final String admobAppId;
    public final String appVersion;
    public final boolean newLaunch;

    public AppMetadata(String appId, String googleAppId, String admobAppId, String appVersion, boolean newLaunch) {
        this.appId = appId;
        this.googleAppId = googleAppId;
        this.admobAppId = admobAppId;
        this.appVersion = appVersion;
        this.newLaunch = newLaunch;
    }
}
