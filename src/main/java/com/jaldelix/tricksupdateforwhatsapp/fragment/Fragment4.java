/*
 * Guide page that shows the str_detail4 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment4 extends GuideTextFragment {

    public Fragment4() {
        super(R.string.str_detail4);
    }
}
