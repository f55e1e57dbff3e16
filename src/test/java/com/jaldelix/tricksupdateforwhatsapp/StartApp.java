/*
 * Drives the app end to end under Robolectric. It starts the launcher activity, lets the splash
 * timer run out, presses OK on the first screen, taps the third guide in the main list and opens
 * the screen that tap starts, printing each screen's title and visible text along the way.
 */
package com.jaldelix.tricksupdateforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric hosts the app, which is launched from the launcher activity
 * that the manifest names and followed from screen to screen, printing what each one shows.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        // The sleep waits in real time past the splash delay, and the idle then runs the callbacks
        // now due, so the splash has started its next screen before it is read.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();

        Activity firstScreen = open(shadowOf(splash).getNextStartedActivity());
        firstScreen.findViewById(R.id.btn_ok).performClick();

        Activity main = open(shadowOf(firstScreen).getNextStartedActivity());
        ListView guides = (ListView) main.findViewById(R.id.lv_title);
        // Position 2 is the third row, and the item id passed is the same index.
        guides.performItemClick(guides.getChildAt(2), 2, 2);

        open(shadowOf(main).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        // The class named in the intent's component is loaded by reflection, so the screen built
        // is whichever one the previous screen started.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and the idle that follows runs work posted during
        // start-up before the views are printed.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped along with all its children, so hidden text
        // is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too; views with empty text are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
