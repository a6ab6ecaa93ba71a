// Stand-in for the monitoring SDK's local debugging-server integration: opens and closes the POST connection envelopes go through.
package io.sentry;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.sentry.android.core.U_2;

public class SpotlightIntegration {
    public SentryOptions U;
    public U_2 V;

    public SpotlightIntegration(SentryOptions options) {
        this.U = options;
        this.V = options.getLogger();
    }

    public static HttpURLConnection b(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(1000);
        connection.setConnectTimeout(1000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Only the gzip Content-Encoding header is set here; Sentry's integration also sets the
        // Content-Type, Accept and "Connection: close" headers.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.connect();
        return connection;
    }

    public static void a(HttpURLConnection connection) {
        try {
            connection.getInputStream().close();
        } catch (IOException e) {
            // Nothing to read back.
        } finally {
            connection.disconnect();
        }
    }
}
