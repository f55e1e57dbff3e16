/*
 * Guide page that shows the str_detail6 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment6 extends GuideTextFragment {

    public Fragment6() {
        super(R.string.str_detail6);
    }
}
