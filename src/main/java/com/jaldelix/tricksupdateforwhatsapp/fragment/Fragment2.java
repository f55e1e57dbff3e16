/*
 * Guide page that shows the str_detail2 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment2 extends GuideTextFragment {

    public Fragment2() {
        super(R.string.str_detail2);
    }
}
