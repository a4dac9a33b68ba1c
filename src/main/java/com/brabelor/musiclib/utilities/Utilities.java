/*
 * Wraps a context for small services the screens share. The preferences are looked up once, in the
 * constructor. Toasts and the network check use the constructor's context, while the alert dialog
 * takes its context with each call.
 */
package com.brabelor.musiclib.utilities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * Preferences, dialogs, toasts and the network check shared by the screens. Preferences are the
 * default shared preferences, the same file HomeAct writes "VERSION" to.
 */
public class Utilities {

    Context mContext;
    SharedPreferences preferences;
    ProgressDialog progressDialog;

    public Utilities(Context context) {
        this.mContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reading a key that holds another type throws ClassCastException, as SharedPreferences does.
     */
    public String getFromPreferences(String strKey, String strDefault) {
        return preferences.getString(strKey, strDefault);
    }

    public boolean getFromPreferences(String strKey, boolean bDefault) {
        return preferences.getBoolean(strKey, bDefault);
    }

    public void saveInPreferences(String strKey, boolean bValue) {
        // commit writes to disk before it returns, so a read right after sees the value, at the
        // cost of blocking the calling thread.
        preferences.edit().putBoolean(strKey, bValue).commit();
    }

    public void showAlertDialog(String strMessage, Context context) {
        // The OK button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(AppConstants.DialogTitle)
                .setMessage(strMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Dismisses the progress dialog when one is showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String strMessage) {
        Toast.makeText(mContext, strMessage, Toast.LENGTH_SHORT).show();
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
