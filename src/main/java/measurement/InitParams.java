package measurement;

// What the app hands in to start measurement: its version number and its init parameters.
public class InitParams {
    public long versionNumber;
    public com.google.android.gms.internal.measurement.e0_2 initParameters;

    public InitParams(long versionNumber, com.google.android.gms.internal.measurement.e0_2 initParameters) {
        this.versionNumber = versionNumber;
        this.initParameters = initParameters;
    }
}
