/*
 * Guide page that shows the str_detail10 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment10 extends GuideTextFragment {

    public Fragment10() {
        super(R.string.str_detail10);
    }
}
