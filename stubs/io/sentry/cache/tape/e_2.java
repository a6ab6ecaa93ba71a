// Stand-in for the monitoring SDK's breadcrumb file queue: appends each breadcrumb to its file as a JSON line.
package io.sentry.cache.tape;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

import io.sentry.d_2;

public class e_2 {
    public final File file;

    public e_2(File file) {
        this.file = file;
    }

    public synchronized void f(d_2 breadcrumb) throws IOException {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new JSONObject(breadcrumb) + "\n");
        }
    }
}
