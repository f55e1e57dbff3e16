/*
 * Shows one of ten detail fragments, chosen by an integer position, under a toolbar with an up
 * button, and manages banner and interstitial ads around it. onCreate resolves the position from
 * saved state or from the launching intent, attaches two listeners to the remote "admob" node, and
 * then swaps the matching fragment into the container. The banner listener loads the banner when
 * the node allows it, while the other listener keeps isShowInti current for the up button.
 * onSaveInstanceState keeps the position across recreation, and onDestroy detaches both listeners.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jaldelix.tricksupdateforwhatsapp.R;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment1;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment10;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment2;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment3;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment4;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment5;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment6;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment7;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment8;
import com.jaldelix.tricksupdateforwhatsapp.fragment.Fragment9;

public class DetailsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Index 0 to 9 of the page to show; it is set in onCreate and saved under "POSITION", so a
     * recreated activity shows the same page.
     */
    private int position = 0;
    /**
     * Holds the banner and is made visible only once a banner has loaded.
     */
    private RelativeLayout adViewWrapper;
    private Firebase myFirebaseRef;
    /**
     * Kept so that onDestroy can detach exactly these two listeners from the "admob" node.
     */
    private ValueEventListener bannerListener, intiListener;
    /**
     * isShowInti starts true, so the up button may show an interstitial before the remote flag has
     * been read.
     */
    private boolean isLoaded = false, isShowInti = true;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);


        // Must run after setContentView, because findViewById needs the inflated layout, and
        // before setSupportActionBar, which needs the toolbar.
        initUIComponents();


        // The Firebase client needs the Android context set before any reference is created.
        Firebase.setAndroidContext(this);
        myFirebaseRef = new Firebase("https://app-data.example/");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_DETAILS_INTERSTITIAL_ID");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded()) {

                    isLoaded = true;
                }
            }
        });
        // Starts loading the interstitial at once, so it has time to become ready before the user
        // presses up.
        requestNewInterstitial();


        // Saved state wins over the intent, so after a rotation the saved page is shown rather
        // than the one first requested. With no extras at all, the first page is used.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                position = 0;
            } else {
                // getInt returns 0 when "POSITION" is absent, so a missing key also selects the
                // first page.
                position = extras.getInt("POSITION");
            }
        } else {
            position = savedInstanceState.getInt("POSITION");
        }

        // Coloring the system bars needs API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and
        // FLAG_TRANSLUCENT_STATUS cleared for the colors to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            window.setNavigationBarColor(getResources().getColor(R.color.colorAccent));
        }

        setSupportActionBar(toolbar);

        // The up arrow enabled here is handled in onOptionsItemSelected, which closes the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // This listener stays attached until onDestroy, so each change to the remote "admob" node
        // loads the banner again.
        bannerListener = myFirebaseRef.child("admob").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing "isShowBanner" reads as false, so only an explicit true loads the banner.
                boolean isShowBanner = Boolean.TRUE.equals(dataSnapshot.child("isShowBanner").getValue(Boolean.class));
                if (isShowBanner) {
                    // Each change to the node builds a fresh request, so the banner reloads every
                    // time the node is updated while the flag is true.
                    AdView mAdView = (AdView) findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                    // The wrapper is set visible only when a banner actually loads.
                    mAdView.setAdListener(new AdListener(){
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adViewWrapper.setVisibility(View.VISIBLE);

                        }
                    });

                }
            }


            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        // Reads the same node as the banner listener but only updates a flag; nothing is shown
        // until the user presses up.
        intiListener = myFirebaseRef.child("admob").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing "connectBtnInti" reads as true, the default, so only an explicit false
                // hides the ad.
                isShowInti = !Boolean.FALSE.equals(dataSnapshot.child("connectBtnInti").getValue(Boolean.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        // Runs on every creation, so after recreation the restored fragment is replaced by a new
        // instance of the same page.
        FragmentSwitchPosition(position);

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    private void initUIComponents() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        adViewWrapper = (RelativeLayout) findViewById(R.id.adViewWrapper);
    }


    /**
     * Maps position 0 to 9 onto Fragment1 to Fragment10 and the titles str_list1 to str_list10;
     * for example, position 3 shows Fragment4 titled str_list4. Each branch replaces whatever is
     * in fragment_switch, so only one page is attached at a time. A value outside 0 to 9 matches
     * no branch and leaves the container and the title as they were.
     */
    private void FragmentSwitchPosition(int position) {

        if (position == 0) {
            Fragment listItemDetails = new Fragment1();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list1);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 1) {
            Fragment listItemDetails = new Fragment2();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list2);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 2) {
            Fragment listItemDetails = new Fragment3();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list3);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 3) {
            Fragment listItemDetails = new Fragment4();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list4);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 4) {
            Fragment listItemDetails = new Fragment5();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list5);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 5) {
            Fragment listItemDetails = new Fragment6();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list6);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 6) {
            Fragment listItemDetails = new Fragment7();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list7);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 7) {
            Fragment listItemDetails = new Fragment8();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list8);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 8) {
            Fragment listItemDetails = new Fragment9();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list9);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else if (position == 9) {
            Fragment listItemDetails = new Fragment10();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_switch, listItemDetails);
            fragmentTransaction.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.str_list10);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back from savedInstanceState.
        outState.putInt("POSITION", position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal, these listeners would keep firing after the activity is gone, and the
        // banner callback would touch its views. A new child reference to the same path is enough
        // to find each listener.
        myFirebaseRef.child("admob").removeEventListener(bannerListener);
        myFirebaseRef.child("admob").removeEventListener(intiListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // The screen closes in every case. The interstitial is shown only when the remote
                // flag allows it and an ad has finished loading, and returning true marks the
                // event as handled.
                if(isShowInti) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                return (true);
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
