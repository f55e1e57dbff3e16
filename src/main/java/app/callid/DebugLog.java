/*
 * Writes a message to the Android log at debug level, under the given tag.
 */
package app.callid;

import android.util.Log;

public final class DebugLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
