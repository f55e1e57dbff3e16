/*
 * Reads four on/off flags from the same preference file that AppComponents uses for the pacemaker
 * priority; a flag with no stored value reads as true. The values are read once, at construction,
 * and do not follow later changes.
 */
package app.callid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which caller-ID screens the user has on; all are on until changed.
 */
public final class UserSettings {
    final boolean missedCall;
    final boolean completedCall;
    final boolean noResponse;
    final boolean unknownCall;

    UserSettings(Context context) {
        SharedPreferences prefs = prefs(context);
        missedCall = prefs.getBoolean("missedCall", true);
        completedCall = prefs.getBoolean("completedCall", true);
        noResponse = prefs.getBoolean("noResponse", true);
        unknownCall = prefs.getBoolean("unknownCall", true);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("CallIdSettings", Context.MODE_PRIVATE);
    }
}
