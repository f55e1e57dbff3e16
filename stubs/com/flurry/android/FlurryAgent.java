// Stand-in for Flurry analytics (the served versions lack these calls): it keeps what it is given
// and does nothing more.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
    private static boolean logEnabled;
    private static String apiKey;

    public static void setLogEnabled(boolean logEnabled) {
        FlurryAgent.logEnabled = logEnabled;
    }

    public static void init(Context context, String apiKey) {
        FlurryAgent.apiKey = apiKey;
    }
}
