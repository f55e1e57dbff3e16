/*
 * Guide page that shows the str_detail8 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment8 extends GuideTextFragment {

    public Fragment8() {
        super(R.string.str_detail8);
    }
}
