/*
 * Runs a full-screen splash that starts two interstitial ad loads, reads remote flags from a
 * Firebase database and saves notification settings to SharedPreferences. The screen moves on only
 * after both a three-second timer and the AdMob load outcome have arrived, whichever comes second.
 * The timer thread and the ad callbacks share the isLoaded and isSplashTimeOver flags, and
 * startNextActivity posts the check to the UI thread so it runs in one place. A one-shot read of
 * "notific" stores the notification texts, sets the enabled flag and last-run time, and starts the
 * CheckRecentRun service when enabled.
 */
package com.jaldelix.tricksupdateforwhatsapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calldorado.Calldorado;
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
import com.jaldelix.tricksupdateforwhatsapp.notific.CheckRecentRun;

public class SplashScreenActivity extends AppCompatActivity {

    // Facebook Ads
    InterstitialAd mFacebookInterstitialAd;
    // Admob Ads
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Stays true until the remote "startInti" value arrives, and is read only when the next screen
     * starts.
     */
    private boolean isShowInti = true;
    /**
     * Set on load failure as well as success, so it means the AdMob outcome is known, not that an
     * ad is ready.
     */
    private boolean isLoaded = false;
    private boolean isFaceAdsLoaded = false;
    /**
     * Written from the timer thread and read on the UI thread inside startNextActivity.
     */
    private boolean isSplashTimeOver = false;

    /**
     * Starts at the database root and is reassigned to the "notific" child below, which is why
     * onDestroy goes back through getRoot().
     */
    private Firebase myFirebaseRef;
    /**
     * Kept so onDestroy can remove this persistent listener.
     */
    private ValueEventListener admobListener;

    // SharedPreferences
    private SharedPreferences settings = null;
    public static final String PREFS = "PrefsFile";
    /**
     * Created only inside the "notific" callback, so recordRunTime, enableNotification and
     * disableNotification work only after that callback has run.
     */
    private SharedPreferences.Editor editor = null;

    private void initializeCalldorado() {
        Calldorado.startCalldorado(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeCalldorado();

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // Both ad loads start before the timer, so they run during the three-second wait.
        facebookAds();
        adsMob();

        // Firebase
        Firebase.setAndroidContext(this);
        myFirebaseRef = new Firebase("https://project-database.example/");
        // A persistent listener fires again on every change to "admob" until it is removed in
        // onDestroy.
        admobListener = myFirebaseRef.child("admob").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing or non-boolean "startInti" reads as true, the default, so only an
                // explicit false hides the ad.
                isShowInti = !Boolean.FALSE.equals(dataSnapshot.child("startInti").getValue(Boolean.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


        myFirebaseRef = myFirebaseRef.child("notific");
        // Reads the node once; later changes to "notific" are not seen by this screen.
        myFirebaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Mode 0 is MODE_PRIVATE.
                settings = getSharedPreferences(PREFS, 0);
                editor = settings.edit();
                // A missing string value is passed as null, and putString with null removes the
                // stored key.
                editor.putString("content", dataSnapshot.child("content").getValue(String.class)).apply();
                editor.putString("ticker", dataSnapshot.child("ticker").getValue(String.class)).apply();
                editor.putString("title", dataSnapshot.child("title").getValue(String.class)).apply();
                // A missing "days" value leaves the stored one, and a missing "enable" reads as
                // false just below.
                Integer days = dataSnapshot.child("days").getValue(Integer.class);
                if (days != null) {
                    editor.putInt("days", days).apply();
                }

                boolean enableNotific = Boolean.TRUE.equals(dataSnapshot.child("enable").getValue(Boolean.class));

                if (enableNotific) {
                    // On the first enabled run there is no "lastRun", so enableNotification writes
                    // both the time and enabled=true; later runs only refresh the time and leave
                    // "enabled" as it was.
                    if (!settings.contains("lastRun")) {
                        enableNotification(null);
                    } else {
                        recordRunTime();
                    }
                    Log.v("MainActivityLog", "Starting CheckRecentRun service...");
                    // Started on every launch where "enable" is true.
                    startService(new Intent(SplashScreenActivity.this, CheckRecentRun.class));
                } else {
                    disableNotification(null);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        Thread timerThread = new Thread() {
            public void run() {
                try {
                    // The fixed minimum splash time, in milliseconds.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so even an interrupted sleep still marks the timer done and
                    // tries to move on.
                    isSplashTimeOver = true;
                    startNextActivity();
                }
            }
        };
        timerThread.start();
    }

    /**
     * A load failure also sets isLoaded and retries the move, so the splash does not wait on a
     * failed ad. For example, an ad loaded at 1 s makes the timer's call at 3 s pass; a failure at
     * 5 s makes that callback's own call pass at 5 s.
     */
    private void adsMob() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                isLoaded = true;

                startNextActivity();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (mInterstitialAd.isLoaded()) {
                    isLoaded = true;
                    startNextActivity();
                }
            }
        });
        requestNewInterstitial();
    }

    /**
     * These callbacks only set isFaceAdsLoaded; on error the ad object is destroyed first.
     */
    private void facebookAds() {
        mFacebookInterstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        mFacebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                mFacebookInterstitialAd.destroy();

                isFaceAdsLoaded = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFaceAdsLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        mFacebookInterstitialAd.loadAd();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Invoked by both the timer and the ad callbacks; whichever arrives second passes the check
     * and starts the next screen, unless the splash is already finishing (the user left, or the
     * next screen was started).
     */
    private void startNextActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The isFinishing check stops a second start once finish() has run, and also stops
                // the start if onPause already finished the splash.
                if (isLoaded && isSplashTimeOver && !isFinishing()) {
                    Intent intent = new Intent(SplashScreenActivity.this, FirstScreenActivity.class);
                    startActivity(intent);
                    // The splash finishes before any ad shows. The Facebook ad is shown only when
                    // the AdMob ad was also loaded and shown.
                    finish();
                    if (isShowInti) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            if (mFacebookInterstitialAd.isAdLoaded()) {
                                mFacebookInterstitialAd.show();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the splash, for example by pressing Home at 1 s, finishes it, so the later timer
        // or ad calls open nothing.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getRoot() is needed because myFirebaseRef now points at "notific", not at the node the
        // listener was added to.
        myFirebaseRef.getRoot().child("admob").removeEventListener(admobListener);
    }

    // Notification
    public void recordRunTime() {
        // commit writes synchronously, unlike the apply calls in the "notific" callback.
        editor.putLong("lastRun", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * The View parameter is not used; the callers here pass null.
     */
    public void enableNotification(View v) {
        editor.putLong("lastRun", System.currentTimeMillis());
        editor.putBoolean("enabled", true);
        editor.commit();
        Log.v("MainActivityLog", "Notifications enabled");
    }

    public void disableNotification(View v) {
        editor.putBoolean("enabled", false);
        editor.commit();
        Log.v("MainActivityLog", "Notifications disabled");
    }
}
