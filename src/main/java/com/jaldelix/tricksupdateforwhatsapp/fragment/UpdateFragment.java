/*
 * Shows whether the package com.whatsapp is installed. One card opens a dialog with its install
 * time, last update time and version, read from PackageManager. The other card opens the package's
 * store page through a market URI and shows a toast when no app can handle it. Both actions ask
 * PackageManager through isAppInstalled.
 */
package com.jaldelix.tricksupdateforwhatsapp.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldelix.tricksupdateforwhatsapp.R;

import java.util.Date;

public class UpdateFragment extends Fragment {

    private CardView cvInfo;
    private CardView cvNewWhatsapp;
    private TextView tvInstall;

    /**
     * Filled on each tap of the info card and read right away to build the dialog text.
     */
    PackageInfo packageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update, container, false);
        initUIComponents(rootView);

        // The label changes only when the package is present; otherwise it keeps its layout text.
        if (isAppInstalled("com.whatsapp")) {
            tvInstall.setText("Installed");

        }

        cvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at click time, since the package can be installed or removed after
                // the view is built.
                if (isAppInstalled("com.whatsapp")) {
                    try {
                        // Flags 0 return basic info, which holds the times and version fields read
                        // below.
                        packageInfo = getActivity().getPackageManager().getPackageInfo("com.whatsapp", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Both times are milliseconds since the epoch; Date's toString formats them in
                    // the device's default time zone.
                    Date installed = new Date(packageInfo.firstInstallTime);
                    Date updated = new Date(packageInfo.lastUpdateTime);
                    String versionName = packageInfo.versionName;
                    int versionCode = packageInfo.versionCode;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Version Installed");
                    builder.setMessage("Installed On: " + installed + "\n\nLast Updated On: " + updated
                            + "\n\nVersion Name: " + versionName + "\n\nVersion Code: " + versionCode);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Dismissing is the button's only action.
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    Toast.makeText(getActivity(), "Whatsapp Not Install", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cvNewWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A market URI needs a store app to handle ACTION_VIEW; without one, a toast says so.
                Uri uri = Uri.parse("market://details?id=com.whatsapp");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "No App Store Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    private void initUIComponents(View view) {
        tvInstall = (TextView) view.findViewById(R.id.tv_install);
        cvInfo = (CardView) view.findViewById(R.id.cv_info);
        cvNewWhatsapp = (CardView) view.findViewById(R.id.cv_new_whatsapp);
    }


    /**
     * Returns true only if getPackageInfo succeeds; a NameNotFoundException means the package is
     * absent. The GET_ACTIVITIES result is discarded, so only success or failure matters.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
