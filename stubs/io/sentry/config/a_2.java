// Stand-in for the SDK's log helper: b logs an error under the tag.
package io.sentry.config;

import android.util.Log;

public final class a_2 {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
