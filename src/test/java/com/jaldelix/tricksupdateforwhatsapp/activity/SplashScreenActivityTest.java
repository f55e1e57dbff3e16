/*
 * Tests the splash screen. It must store the reminder texts and settings from the remote data, and
 * start CheckRecentRun only when reminders are enabled. It must open FirstScreenActivity only
 * after its timer runs out, and only if it is still in the foreground.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.jaldelix.tricksupdateforwhatsapp.notific.CheckRecentRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void useDefaultData() {
        System.clearProperty("firebase.data");
    }

    /** Lets the 3-second timer run out, then opens what the splash starts. */
    private static String nextScreenAfterTimer(SplashScreenActivity splash) throws InterruptedException {
        // Waits in real time past the 3-second delay with 300 ms to spare; the idle then runs the
        // timer's callback on the main looper.
        Thread.sleep(3300);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storesReminderStartsServiceThenOpensFirstScreen() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = splash.getSharedPreferences(SplashScreenActivity.PREFS, 0);
        // These values come from the default test data. A days value of 3 means CheckRecentRun
        // reminds after more than three days without a run.
        assertEquals("WhatsApp Tricks", prefs.getString("title", null));
        assertEquals("New WhatsApp tricks", prefs.getString("ticker", null));
        assertEquals("Come back and see what WhatsApp can do.", prefs.getString("content", null));
        assertEquals(3, prefs.getInt("days", 0));
        assertTrue(prefs.getBoolean("enabled", false));
        // lastRun must be stored, because CheckRecentRun treats a missing value as now and so
        // would never remind.
        assertTrue(prefs.contains("lastRun"));
        assertEquals(CheckRecentRun.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        // The ad has loaded, but the timer has not run out yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        assertEquals(FirstScreenActivity.class.getName(), nextScreenAfterTimer(splash));
    }

    @Test
    public void missingOrDisabledRemindersStartNoService() throws Exception {
        // Empty or switched-off data must leave enabled false. The read defaults to true, so a
        // missing key also fails the check.
        for (String data : new String[] {"src/test/resources/firebase-empty", "src/test/resources/firebase-off"}) {
            System.setProperty("firebase.data", data);
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(data, splash.getSharedPreferences(SplashScreenActivity.PREFS, 0).getBoolean("enabled", true));
            assertNull(data, shadowOf(splash).getNextStartedService());
            assertEquals(data, FirstScreenActivity.class.getName(), nextScreenAfterTimer(splash));
        }
    }

    @Test
    public void leavingDuringTimerOpensNothing() throws Exception {
        // Pausing before the timer fires must leave nothing started once the delay has passed.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().get();
        Thread.sleep(3300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
