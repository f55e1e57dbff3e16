// Stand-in for Fabric (not served): it keeps the kits it is given and does nothing more.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object[] kits;

    /**
     * Starts no kits, unlike Fabric.
     */
    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
