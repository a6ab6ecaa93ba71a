/*
 * Reports upload eligibility by checking the API level first and then whether the measurement
 * service component is enabled. scheduleUpload records when the next upload is due.
 */
package measurement;

import com.google.android.gms.internal.measurement.G1_2;

import components.Component;

// Decides whether this client may upload batches itself, and when the next upload is due.
public class Uploader extends Component {
    public long nextUploadTime;

    public Uploader(MeasurementHub hub) {
        super(hub);
    }

    public G1_2 getUploadStatus() {
        if (android.os.Build.VERSION.SDK_INT < 30) {
            return G1_2.ANDROID_TOO_OLD;
        }
        if (!MeasurementUtils.isServiceEnabled(host.context)) {
            return G1_2.MEASUREMENT_SERVICE_NOT_ENABLED;
        }
        return G1_2.CLIENT_UPLOAD_ELIGIBLE;
    }

    public void scheduleUpload(Long delayMillis) {
        // A null delay throws NullPointerException on unboxing. For example, now 1,000,000 ms plus
        // a 5,000 ms delay gives 1,005,000.
        nextUploadTime = System.currentTimeMillis() + delayMillis;
        getLogger().verbose.logWithArg("Upload scheduled in millis", delayMillis);
    }
}
