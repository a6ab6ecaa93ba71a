/*
 * One-method callback that receives a job's JobParameters when notified.
 */
package measurement;

import android.app.job.JobParameters;

public interface JobFinishedCallback {
    void onJobFinished(JobParameters params);
}
