/*
 * Guide page that shows the str_detail5 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment5 extends GuideTextFragment {

    public Fragment5() {
        super(R.string.str_detail5);
    }
}
