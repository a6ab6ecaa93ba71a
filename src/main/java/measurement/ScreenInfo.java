package measurement;

// The screen the app shows: its id, name and class.
public class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;

    public ScreenInfo(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
