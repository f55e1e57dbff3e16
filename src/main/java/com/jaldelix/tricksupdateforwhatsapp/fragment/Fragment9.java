/*
 * Guide page that shows the str_detail9 string, through GuideTextFragment.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import com.jaldelix.tricksupdateforwhatsapp.R;

public class Fragment9 extends GuideTextFragment {

    public Fragment9() {
        super(R.string.str_detail9);
    }
}
