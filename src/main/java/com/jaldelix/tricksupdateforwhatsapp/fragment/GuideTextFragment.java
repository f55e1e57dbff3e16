/*
 * Base for the guide pages. A subclass passes a string resource id to the constructor, and
 * onCreateView shows that text in a padded TextView built in code.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows one guide's text; Fragment1 to Fragment10 each name theirs.
 */
public abstract class GuideTextFragment extends Fragment {

    private final int textId;

    GuideTextFragment(int textId) {
        this.textId = textId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(32, 32, 32, 32);
        textView.setText(textId);
        return textView;
    }
}
