/*
 * Runs once per process start to set up crash reporting, push messaging and analytics, then forces
 * the app's resource locale from the device language. It stores the device's display-language name
 * in shared preferences, maps that name to a language code through a fixed chain of comparisons,
 * and applies the code through setLocale. MultiDex is installed in attachBaseContext, which runs
 * before onCreate, so classes in secondary dex files can load during the SDK setup.
 */
package com.jaldelix.tricksupdateforwhatsapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class MyApplication extends Application  {

    Locale myLocale;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        OneSignal.startInit(this).init();

        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

        // getDisplayLanguage gives the language name as written for the default locale, so a
        // German device yields "Deutsch"; that is why the comparisons below use native names
        // rather than codes.
        String PhoneLanguage = Locale.getDefault().getDisplayLanguage();

        // The stored value is the display name, not the code chosen below, and it is overwritten
        // on every launch.
        SharedPreferences prefs = getSharedPreferences("TrickAndUpdateForWhatsapp", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_LANGUAGE", PhoneLanguage);
        editor.commit();

        // Any name not in this chain, such as "italiano", falls through to English, the same
        // result as the explicit English branch.
        if (PhoneLanguage.equals("العربية")) {
            setLocale("ar");
        }else if (PhoneLanguage.equals("Indonesia")){
            setLocale("in");
        }else if (PhoneLanguage.equals("français")){
            setLocale("fr");
        }else if (PhoneLanguage.equals("Deutsch")){
            setLocale("de");
        }else if (PhoneLanguage.equals("हिन्दी")){
            setLocale("hi");
        }else if (PhoneLanguage.equals("日本語")){
            setLocale("ja");
        }else if (PhoneLanguage.equals("português")){
            setLocale("pt");
        }else if (PhoneLanguage.equals("русский")){
            setLocale("ru");
        }else if (PhoneLanguage.equals("español")){
            setLocale("es");
        }else if (PhoneLanguage.equals("English")){
            setLocale("en");

        }else {
            setLocale("en");
        }

    }


    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Replaces the locale in the application Resources' configuration, so strings loaded
     * afterwards resolve for lang.
     */
    public void setLocale(String lang) {
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

}
