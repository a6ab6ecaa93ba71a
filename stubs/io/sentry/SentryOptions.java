// Stand-in for the monitoring SDK's options: logger, serializer, Spotlight URL and shutdown timeout.
package io.sentry;

import io.sentry.android.core.U_2;

public class SentryOptions {
    public final U_2 logger = new U_2();
    public final EnvelopeWriter serializer = new EnvelopeWriter();
    public String spotlightConnectionUrl;
    public long shutdownTimeoutMillis = 2000;

    public U_2 getLogger() {
        return logger;
    }

    public EnvelopeWriter getSerializer() {
        return serializer;
    }

    public String getSpotlightConnectionUrl() {
        return spotlightConnectionUrl;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }
}
