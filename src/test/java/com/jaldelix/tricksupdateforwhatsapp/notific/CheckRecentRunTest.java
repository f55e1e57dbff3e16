/*
 * Checks the reminder service CheckRecentRun under Robolectric: each test writes a reminder into
 * the shared preferences, starts the service once, and reads back the notifications held by the
 * shadow NotificationManager. A reminder is expected only when it is enabled and the stored last
 * run lies beyond the three-day limit, and every run must leave an alarm scheduled.
 */
package com.jaldelix.tricksupdateforwhatsapp.notific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.jaldelix.tricksupdateforwhatsapp.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckRecentRunTest {

    private static final long DAY = AlarmManager.INTERVAL_DAY;

    /** Runs the service on the stored reminder and gives back what it posted. */
    private static List<Notification> runWith(boolean enabled, long lastRun) {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the service sees these values when it is started on
        // the next line; mode 0 is MODE_PRIVATE.
        app.getSharedPreferences(SplashScreenActivity.PREFS, 0).edit()
                .putBoolean("enabled", enabled).putLong("lastRun", lastRun).putInt("days", 3)
                .putString("title", "Come back").putString("ticker", "Tricks").putString("content", "New tricks")
                .commit();
        Robolectric.buildService(CheckRecentRun.class).create().startCommand(0, 1);
        // An alarm must be scheduled even when nothing is posted, including when the reminder is
        // off.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void postsReminderAfterDaysWithoutRun() {
        // Four days back is past the stored limit of three days.
        List<Notification> posted = runWith(true, System.currentTimeMillis() - 4 * DAY);

        assertEquals(1, posted.size());
        assertEquals("Come back", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("New tricks", shadowOf(posted.get(0)).getContentText());
        assertEquals("Tricks", posted.get(0).tickerText);
    }

    @Test
    public void noReminderAfterRecentRunOrWhenOff() {
        // Two days back is under the three-day limit; the next call is past the limit but switched
        // off.
        assertTrue(runWith(true, System.currentTimeMillis() - 2 * DAY).isEmpty());
        assertTrue(runWith(false, System.currentTimeMillis() - 4 * DAY).isEmpty());
    }
}
