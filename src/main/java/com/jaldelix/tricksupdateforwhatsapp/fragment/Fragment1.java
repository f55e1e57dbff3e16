/*
 * Guide page that shows the str_detail1 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment1 extends GuideTextFragment {

    public Fragment1() {
        super(R.string.str_detail1);
    }
}
