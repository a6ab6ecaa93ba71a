// Stand-in for the monitoring SDK's Android frame metrics collector: d0 is the Choreographer it reads frames from.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public class j_2 {
    public Choreographer d0;
}
