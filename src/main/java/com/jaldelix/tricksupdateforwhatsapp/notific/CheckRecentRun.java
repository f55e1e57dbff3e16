/*
 * A started service that reads the splash screen's preference file. It posts a reminder
 * notification when reminders are enabled and more than the stored number of days have passed
 * since the last run. Whatever the result, it sets an alarm to start itself again one day later
 * and then stops, so each start is a single check.
 */
package com.jaldelix.tricksupdateforwhatsapp.notific;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.jaldelix.tricksupdateforwhatsapp.activity.SplashScreenActivity;

/**
 * Posts the reminder that the splash stored when the app has not been run for "days" days, then
 * sets an alarm to check again a day later and stops.
 */
public class CheckRecentRun extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences settings = getSharedPreferences(SplashScreenActivity.PREFS, 0);
        long now = System.currentTimeMillis();
        // A missing lastRun defaults to now, which makes the elapsed time zero, so no reminder is
        // posted. The int days is widened to long by the multiplication. With days at 3, a
        // reminder goes out once more than 259,200,000 ms have passed; with days at 0, any
        // positive gap is enough.
        if (settings.getBoolean("enabled", false)
                && now - settings.getLong("lastRun", now) > settings.getInt("days", 0) * AlarmManager.INTERVAL_DAY) {
            sendNotification(settings);
        }

        // Request code 0 with no flags returns the same matching PendingIntent each time, so each
        // run replaces the pending alarm instead of adding another one.
        PendingIntent again = PendingIntent.getService(this, 0, new Intent(this, CheckRecentRun.class), 0);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, now + AlarmManager.INTERVAL_DAY, again);
        stopSelf();
        return START_NOT_STICKY;
    }

    private void sendNotification(SharedPreferences settings) {
        // Tapping the notification opens the splash screen, and auto-cancel removes the
        // notification after the tap.
        PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, SplashScreenActivity.class), 0);
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(settings.getString("title", null))
                .setTicker(settings.getString("ticker", null))
                .setContentText(settings.getString("content", null))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(0, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
