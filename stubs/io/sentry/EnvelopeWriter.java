// Stand-in for the monitoring SDK's serializer: writes an envelope as its header line and one line per item.
package io.sentry;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;

public class EnvelopeWriter {
    public void c(j0_2 envelope, OutputStream stream) throws IOException {
        Writer writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        writer.write(new JSONObject(Collections.singletonMap("event_id", envelope.a)) + "\n");
        for (String item : envelope.b) {
            writer.write(item + "\n");
        }
        writer.flush();
    }
}
