/*
 * Checks that the OK button on the first screen starts MainActivity and finishes the first screen,
 * both with the default data and when the ad flag is missing.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldelix.tricksupdateforwhatsapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenActivityTest {

    @After
    public void useDefaultData() {
        // The property is cleared so that a test which sets it does not change the data that later
        // tests read.
        System.clearProperty("firebase.data");
    }

    @Test
    public void okOpensMainScreenAndFinishes() {
        FirstScreenActivity firstScreen = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        firstScreen.findViewById(R.id.btn_ok).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(firstScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstScreen.isFinishing());
    }

    @Test
    public void missingAdFlagStillOpensMainScreen() {
        System.setProperty("firebase.data", "src/test/resources/firebase-empty");
        // Runs the default test body again with the empty data directory, so both cases share the
        // same assertions.
        okOpensMainScreenAndFinishes();
    }
}
