/*
 * Builds its view in code: a centred TextView holding the app's label, a newline, and "Version"
 * followed by the package's versionName from the PackageManager.
 */
package com.brabelor.musiclib.v2.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String strVersion;
        try {
            strVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the text ends in "Version " with nothing after it.
            strVersion = "";
        }
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(getString(getActivity().getApplicationInfo().labelRes) + "\nVersion " + strVersion);
        return textView;
    }
}
