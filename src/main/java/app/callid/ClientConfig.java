/*
 * Reads the app's own package name, version name and version code once, at construction;
 * RequestParams copies these three fields into a request. If the PackageManager lookup fails, the
 * error is logged, the version name stays null and the version code stays 0.
 */
package app.callid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app that sends, as the PackageManager knows it.
 */
public final class ClientConfig {
    final String packageName;
    final String versionName;
    final int versionCode;

    ClientConfig(Context context) {
        packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.debug("ClientConfig", e.toString());
        }
        versionName = packageInfo == null ? null : packageInfo.versionName;
        versionCode = packageInfo == null ? 0 : packageInfo.versionCode;
    }
}
