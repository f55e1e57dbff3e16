/*
 * Shows a full-screen entry page whose button opens MainActivity and closes this one, with ads
 * shown along the way. Two interstitials start loading at creation, one from AdMob and one from
 * Facebook, while a listener on the remote "admob" node keeps isShowInti in step with its
 * "startInti" flag. Pressing the button shows the AdMob interstitial if it is allowed and loaded;
 * when that ad closes, the Facebook one follows if it is ready too. onDestroy detaches the remote
 * listener.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.jaldelix.tricksupdateforwhatsapp.R;

public class FirstScreenActivity extends AppCompatActivity {

    private Button btnOk;
    private Firebase myFirebaseRef;
    private ValueEventListener admobListener;
    private boolean isLoaded = false;

    /**
     * isShowInti stays true until the remote flag arrives; isFaceAdsLoaded gates the Facebook ad
     * that follows the AdMob one.
     */
    private boolean isShowInti = true, isFaceAdsLoaded = false;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mFacebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_first_screen);

        btnOk = (Button) findViewById(R.id.btn_ok);

        // Both ads start loading here, before the button can be pressed.
        adsMob();
        facebookAds();

        Firebase.setAndroidContext(this);
        myFirebaseRef = new Firebase("https://app-data.example/");


        admobListener = myFirebaseRef.child("admob").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing "startInti" reads as true, the default, so only an explicit false
                // hides the ad.
                isShowInti = !Boolean.FALSE.equals(dataSnapshot.child("startInti").getValue(Boolean.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // MainActivity is started and this activity finished in the same click, so going
                // back from MainActivity does not return here.
                Intent i = new Intent(FirstScreenActivity.this, MainActivity.class);
                startActivity(i);
                if (isShowInti) {
                    if (mInterstitialAd.isLoaded()) {

                        mInterstitialAd.show();
                    }
                }
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myFirebaseRef.child("admob").removeEventListener(admobListener);
    }

    private void adsMob() {

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_FIRST_SCREEN_INTERSTITIAL_ID");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // The Facebook ad is chained after the AdMob one closes, so the two play back to
                // back. Both the flag and the ad's own loaded state must hold.
                if (isFaceAdsLoaded) {
                    if (mFacebookInterstitialAd.isAdLoaded()) {
                        mFacebookInterstitialAd.show();
                    }
                }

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
        requestNewInterstitial();
    }

    private void facebookAds() {
        // Instantiate an InterstitialAd object.
        mFacebookInterstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        mFacebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                mFacebookInterstitialAd.destroy();
                isFaceAdsLoaded = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isFaceAdsLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }
        });

        mFacebookInterstitialAd.loadAd();
    }


    /**
     * Sends a default request, and the result arrives through the listener set in adsMob, which is
     * attached before this call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
