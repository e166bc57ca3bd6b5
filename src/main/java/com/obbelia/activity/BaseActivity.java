package com.obbelia.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obbelia.R;
import com.obbelia.mixpanel.MixpanelMethods;
import com.obbelia.utils.BeckettCustomLog;

/**
 * Base of the app's activities (splash, login, home). Like BaseFragment it holds the analytics
 * helper, a progress loader, a one-button message dialog, the network and permission checks and
 * the keyboard helper that the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    /** Fine first, then coarse: HomeLauncherActivity reads the permission results in this order. */
    public static final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public MixpanelMethods mixpanelMethods;

    private ProgressDialog progressDialog;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mixpanelMethods = new MixpanelMethods();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * True when the active network uses cellular, Wi-Fi or Ethernet (on API 23 and older, when the
     * active network is connected).
     */
    public boolean isNetworkAvailable() {
        boolean isOnline = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (capabilities != null) {
                        isOnline = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                } else {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    isOnline = activeNetwork != null && activeNetwork.isConnected();
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return isOnline;
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Hides the soft keyboard of the focused view, if any. */
    public void closeKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /** Shows the loader with the message; the cancelable flag is fixed when it is first built. */
    public void showBaseLoader(boolean cancelable, String message) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(cancelable);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void hideBaseLoader() {
        try {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /** A message with one OK button; a message still showing is dismissed first. */
    public void dialgueWithButton(Context context, String message) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                }
            });
            dialog = builder.create();
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}
