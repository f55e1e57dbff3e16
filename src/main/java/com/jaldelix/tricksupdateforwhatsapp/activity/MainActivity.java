/*
 * Loads the main layout and fills its ViewPager with two pages. Position 0 is a GuideFragment and
 * every other position is an UpdateFragment, and the tab titles are chosen by the same test.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.jaldelix.tricksupdateforwhatsapp.R;
import com.jaldelix.tricksupdateforwhatsapp.fragment.GuideFragment;
import com.jaldelix.tricksupdateforwhatsapp.fragment.UpdateFragment;

/**
 * Main screen: the guide list and the update checker, one tab each.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so each page's fragment is built once and then kept.
                return position == 0 ? new GuideFragment() : new UpdateFragment();
            }

            @Override
            public int getCount() {
                // The count must match the positions that getItem and getPageTitle handle; any
                // extra page would get an UpdateFragment with the update title.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_guide : R.string.tab_update);
            }
        });
    }
}
