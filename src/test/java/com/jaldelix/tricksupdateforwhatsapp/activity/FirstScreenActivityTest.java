package com.jaldelix.tricksupdateforwhatsapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jaldelix.tricksupdateforwhatsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenActivityTest {

    @Test
    public void okOpensMainScreenAndFinishes() {
        FirstScreenActivity firstScreen = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        firstScreen.findViewById(R.id.btn_ok).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(firstScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstScreen.isFinishing());
    }
}
