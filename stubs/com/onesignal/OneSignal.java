// Stand-in for the OneSignal push SDK (the served versions need packages that are not served): it
// keeps the context it is started with and does nothing more.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context context;

    public static Builder startInit(Context context) {
        OneSignal.context = context;
        return new Builder();
    }

    public static class Builder {
        /**
         * Registers nothing, unlike the OneSignal SDK.
         */
        public void init() {
        }
    }
}
