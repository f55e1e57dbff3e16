/*
 * Guide page that shows the str_detail7 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment7 extends GuideTextFragment {

    public Fragment7() {
        super(R.string.str_detail7);
    }
}
