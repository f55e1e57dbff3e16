/*
 * Tests for the guide details screen, opened with a POSITION extra. It must show the matching
 * guide fragment and title, show or hide its banner according to the data directory a system
 * property points to, keep its guide across recreation, and finish on Up.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jaldelix.tricksupdateforwhatsapp.R;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * setup runs create, start and resume, and the idle then runs work posted during start-up
     * before the caller checks any views.
     */
    private static ActivityController<DetailsActivity> openPosition(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("POSITION", position);
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void assertShowsGuideFour(DetailsActivity details) {
        // Positions are zero-based, so position 3 maps to the fourth guide: Fragment4 in the
        // fragment container and the str_list4 title.
        assertTrue(details.getFragmentManager().findFragmentById(R.id.fragment_switch) instanceof Fragment4);
        assertEquals(details.getString(R.string.str_list4), details.getSupportActionBar().getTitle());
    }

    @After
    public void useDefaultData() {
        // The property is cleared after each test so the next test reads the default data.
        System.clearProperty("firebase.data");
    }

    @Test
    public void showsPositionsGuideAndBanner() {
        DetailsActivity details = openPosition(3).get();

        assertShowsGuideFour(details);
        assertEquals(View.VISIBLE, details.findViewById(R.id.adViewWrapper).getVisibility());
    }

    @Test
    public void bannerStaysHiddenWhenSwitchedOffOrMissing() {
        // Both a switched-off flag and an empty data directory must leave the banner gone. The
        // path is the assertion message, which shows which case failed.
        for (String data : new String[] {"src/test/resources/firebase-off", "src/test/resources/firebase-empty"}) {
            System.setProperty("firebase.data", data);

            assertEquals(data, View.GONE, openPosition(3).get().findViewById(R.id.adViewWrapper).getVisibility());
        }
    }

    @Test
    public void closedScreenTakesNoLaterRemoteData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("POSITION", 3);
        // The screen is destroyed before the looper idles, so any data delivered afterwards
        // reaches a closed screen, and the banner must stay gone.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, details.findViewById(R.id.adViewWrapper).getVisibility());
    }

    @Test
    public void positionSurvivesRecreation() {
        // recreate rebuilds the activity from its saved state, so the position must still select
        // the fourth guide afterwards.
        DetailsActivity recreated = openPosition(3).recreate().get();

        assertShowsGuideFour(recreated);
    }

    @Test
    public void upFinishes() {
        DetailsActivity details = openPosition(3).get();

        assertTrue(shadowOf(details).clickMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }
}
