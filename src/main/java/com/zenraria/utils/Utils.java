/*
 * Two connectivity helpers: isNetworkConnected checks the active network, and
 * noInternetConnectionDailog shows an alert titled with the app name and showing the no-internet
 * message.
 */
package com.zenraria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenraria.helpline.R;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when there is no active network at all, or when one exists but is not connected.
        return info != null && info.isConnected();
    }

    public static void noInternetConnectionDailog(Context context) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.login_no_internet)
                .setPositiveButton(R.string.btn_ok, null)
                .show();
    }
}
