/*
 * Guide page that shows the str_detail3 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment3 extends GuideTextFragment {

    public Fragment3() {
        super(R.string.str_detail3);
    }
}
