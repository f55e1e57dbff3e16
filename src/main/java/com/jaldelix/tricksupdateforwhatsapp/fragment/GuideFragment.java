/*
 * Shows ten guide titles taken from string resources, wrapped as Item objects in a ListAdsAdapter.
 * Tapping a row opens DetailsActivity with the row index, may show an AdMob interstitial if the
 * remote "connectBtnInti" flag allows it, and then rebuilds the fragment. Each view build creates
 * a new ad object, requests an ad and adds a Firebase listener. onDestroyView removes that
 * listener, so repeated rebuilds do not stack listeners.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jaldelix.tricksupdateforwhatsapp.R;
import com.jaldelix.tricksupdateforwhatsapp.activity.DetailsActivity;
import com.jaldelix.tricksupdateforwhatsapp.adapter.Item;
import com.jaldelix.tricksupdateforwhatsapp.adapter.ListAdsAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends Fragment {

    /**
     * Holds only Item instances here, typed as Object for the adapter.
     */
    private List<Object> mList;
    private ListView listView;
    private ListAdsAdapter mListAdsAdapter;
    InterstitialAd mInterstitialAd;
    /**
     * Controlled remotely by "admob/connectBtnInti"; a missing value counts as true.
     */
    private boolean isShowInti = true;
    private boolean isLoaded = false;

    private Firebase myFirebaseRef;
    private ValueEventListener admobListener;

    private ArrayList<String> titleArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        initUIComponents(rootView);

        Firebase.setAndroidContext(getActivity());
        // A new database reference is made on each view build, paired with the listener removed in
        // onDestroyView.
        myFirebaseRef = new Firebase("https://project-database.example/");


        // Admob Ads
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("YOUR_GUIDE_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // isLoaded becomes true only on a successful load; a failure leaves it unchanged.
                if (mInterstitialAd.isLoaded()) {
                    isLoaded = true;
                }
            }
        });
        requestNewInterstitial();

        // Stored so onDestroyView can remove exactly this listener from the same "admob" child.
        admobListener = myFirebaseRef.child("admob").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only an explicit false disables the ad; missing or non-boolean values keep it
                // on.
                isShowInti = !Boolean.FALSE.equals(dataSnapshot.child("connectBtnInti").getValue(Boolean.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        mList = new ArrayList<>();

        // Initializing the Arraylist of Title.
        titleArrayList = new ArrayList<>();
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list1));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list2));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list3));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list4));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list5));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list6));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list7));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list8));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list9));
        titleArrayList.add(getActivity().getResources().getString(R.string.str_list10));

        // Titles keep resource order, so str_list1 becomes the first Item and str_list10 the
        // tenth.
        for (int i = 0; i < titleArrayList.size(); i++) {
            String mText = titleArrayList.get(i);

            //Creating an item
            Item item = new Item();
            item.setmText(mText);
            mList.add(item);
        }

        // Defining the ListAdsAdapter for the mainList

        mListAdsAdapter = new ListAdsAdapter(getActivity(), mList);
        listView.setAdapter(mListAdsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent itemDetailsIntent = new Intent(getActivity(), DetailsActivity.class);
                // The extra is the zero-based ListView row index, so a tap on the third row sends
                // 2.
                itemDetailsIntent.putExtra("POSITION", i);

                startActivity(itemDetailsIntent);

                // The ad is shown after DetailsActivity is started, and only when allowed and
                // already loaded.
                if (isShowInti) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                // Rebuilds the list and requests a fresh ad after each tap.
                refresh();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myFirebaseRef.child("admob").removeEventListener(admobListener);
    }

    private void initUIComponents(View view) {
        // Must run before listView is used to set the adapter and click listener.
        listView = (ListView) view.findViewById(R.id.lv_title);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Detaching and reattaching tears down the view through onDestroyView and rebuilds it through
     * onCreateView. The commit is asynchronous, so the load on the next line goes to the current
     * ad object before the rebuild replaces it.
     */
    public void refresh() {
        // Reattach this fragment
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.detach(this).attach(this).commit();
        requestNewInterstitial();
    }
}
