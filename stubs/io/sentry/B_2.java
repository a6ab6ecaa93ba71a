// Stand-in for the monitoring SDK's hub: holds its options in a.
package io.sentry;

public class B_2 {
    public final SentryOptions a;

    public B_2(SentryOptions options) {
        this.a = options;
    }
}
