/*
 * Checks the guide tab of MainActivity. Its list must hold ten rows whose text matches the
 * str_list1 to str_list10 strings in order, and a tap must start DetailsActivity with the tapped
 * position. The same must hold when the ad flag is missing from the data.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldelix.tricksupdateforwhatsapp.R;
import com.jaldelix.tricksupdateforwhatsapp.activity.DetailsActivity;
import com.jaldelix.tricksupdateforwhatsapp.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {

    @After
    public void useDefaultData() {
        // Restores the default data after a test points the property at the empty directory.
        System.clearProperty("firebase.data");
    }

    @Test
    public void listsTenGuidesAndOpensTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.lv_title);
        ListAdapter adapter = list.getAdapter();

        assertEquals(10, adapter.getCount());
        int[] titles = {R.string.str_list1, R.string.str_list2, R.string.str_list3, R.string.str_list4, R.string.str_list5,
                R.string.str_list6, R.string.str_list7, R.string.str_list8, R.string.str_list9, R.string.str_list10};
        for (int i = 0; i < titles.length; i++) {
            // Each row is built directly from the adapter with no recycled view, so the check does
            // not depend on which rows the list has laid out.
            assertEquals(main.getString(titles[i]), ((TextView) adapter.getView(i, null, list)).getText().toString());
        }

        // Position 4 is the fifth row. The POSITION extra carries the same zero-based index, which
        // DetailsActivity maps to the fifth guide.
        list.performItemClick(list.getChildAt(4), 4, 4);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getIntExtra("POSITION", -1));
    }

    @Test
    public void missingAdFlagStillListsAndOpensGuides() {
        System.setProperty("firebase.data", "src/test/resources/firebase-empty");
        // Reuses the default test body with the empty data directory, so both cases share the same
        // assertions.
        listsTenGuidesAndOpensTappedOne();
    }
}
