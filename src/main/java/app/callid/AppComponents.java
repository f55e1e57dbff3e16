package app.callid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's caller-ID components, over its application context; one object serves both as the
 * client config provider and as the settings provider.
 */
public final class AppComponents {
    private final Context context;

    private AppComponents(Context context) {
        this.context = context;
    }

    public static AppComponents from(Context context) {
        // Keeps the application context, not the caller's, so an instance held for long never pins
        // an Activity.
        return new AppComponents(context.getApplicationContext());
    }

    public AppComponents clientConfigProvider() {
        return this;
    }

    public AppComponents settingsProvider() {
        return this;
    }

    public ClientConfig clientConfig() {
        return new ClientConfig(context);
    }

    public UserSettings userSettings() {
        return new UserSettings(context);
    }

    /**
     * This app's priority in the pacemaker exchange: the time it first took part, kept in the
     * settings, so the earliest app keeps the lead.
     */
    public long getPacemakerData() {
        SharedPreferences prefs = UserSettings.prefs(context);
        if (!prefs.contains("pacemakerPriority")) {
            // commit, not apply, writes to disk before returning, so the stored priority survives
            // a process end right after the first call.
            prefs.edit().putLong("pacemakerPriority", System.currentTimeMillis()).commit();
        }
        return prefs.getLong("pacemakerPriority", 0);
    }
}
