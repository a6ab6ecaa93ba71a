// Stand-in for the monitoring SDK's scope cache: scope values as JSON files in a cache folder, breadcrumbs in a file queue.
package io.sentry.cache;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.cache.tape.e_2;
import lazy.LazyValue;

public class f_2 {
    public final SentryOptions a;
    public final LazyValue<e_2> b;
    private final File dir;

    public f_2(SentryOptions options, File dir) {
        this.a = options;
        this.dir = dir;
        this.b = new LazyValue<>(() -> new e_2(new File(dir, "breadcrumbs.json")));
        dir.mkdirs();
    }

    // Maps are written as JSON objects, anything else as a JSON string.
    public void q(String name, Object value) {
        String json = value instanceof Map ? new JSONObject((Map<?, ?>) value).toString() : JSONObject.quote(value.toString());
        try (FileWriter writer = new FileWriter(new File(dir, name))) {
            writer.write(json);
        } catch (IOException e) {
            a.getLogger().p(SentryLevel.ERROR, "Failed to write " + name, e);
        }
    }

    public void k(String name) {
        new File(dir, name).delete();
    }
}
