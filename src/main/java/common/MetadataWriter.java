/*
 * Stores each kind of session data as JSON in its own file named after the session id. For session
 * abc, write puts the list as a JSON array in abc.list, and writeUserId puts an object with a
 * userId key in abc.user.
 */
package common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Writes a session's metadata as JSON files in the app's files dir.
public class MetadataWriter {
    public final File dir;

    public MetadataWriter(Context context) {
        this.dir = context.getFilesDir();
    }

    public void write(String sessionId, List list) {
        writeFile(sessionId + ".list", new JSONArray(list).toString());
    }

    public void writeUserId(String sessionId, String userId) {
        writeFile(sessionId + ".user", new JSONObject(Collections.singletonMap("userId", userId)).toString());
    }

    private void writeFile(String name, String json) {
        try (FileWriter writer = new FileWriter(new File(dir, name))) {
            writer.write(json);
        } catch (IOException e) {
            // A failed write is only logged, so callers never see the IOException; FileWriter
            // replaces any earlier contents of the file.
            Log.w("MetadataWriter", "Could not write " + name, e);
        }
    }
}
