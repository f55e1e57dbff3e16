/*
 * Tests the update tab. With the target package installed, the tab shows Installed, and the info
 * card opens a dialog with the install time, update time and version. Without the package, the
 * info card shows a toast, and the other card opens the package's store page, or shows a toast
 * when no store app can handle it.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.jaldelix.tricksupdateforwhatsapp.R;
import com.jaldelix.tricksupdateforwhatsapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest {

    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void installedWhatsappShowsItsVersion() {
        // Registers a fake package with fixed times and versions so the dialog text can be
        // predicted exactly.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.firstInstallTime = 1000L;
        whatsapp.lastUpdateTime = 2000L;
        whatsapp.versionName = "2.17.1";
        whatsapp.versionCode = 451;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        MainActivity main = openMain();

        assertEquals("Installed", ((TextView) main.findViewById(R.id.tv_install)).getText().toString());
        main.findViewById(R.id.cv_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The dates use Date.toString, so the expected text follows the test's default time zone;
        // the four parts are separated by blank lines.
        assertEquals("Installed On: " + new Date(1000L) + "\n\nLast Updated On: " + new Date(2000L)
                + "\n\nVersion Name: 2.17.1\n\nVersion Code: 451", message);
    }

    @Test
    public void missingWhatsappToastsAndOtherCardOpensMarket() {
        MainActivity main = openMain();

        main.findViewById(R.id.cv_info).performClick();
        // No package is installed in this test, so the info card must show a toast instead of
        // opening the dialog.
        assertEquals("Whatsapp Not Install", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.cv_new_whatsapp).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link uses the market scheme with the package id as the id query value.
        assertEquals("market://details?id=com.whatsapp", market.getDataString());
    }

    @Test
    public void marketCardWithoutStoreToasts() {
        // With checkActivities on, startActivity throws when no activity resolves the intent; the
        // fragment is expected to catch that and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = openMain();

        main.findViewById(R.id.cv_new_whatsapp).performClick();
        assertEquals("No App Store Installed", ShadowToast.getTextOfLatestToast());
    }
}
