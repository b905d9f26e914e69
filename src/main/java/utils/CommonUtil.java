/*
 * Holds two static helpers: a connectivity check, and a snackbar shown over the activity's content
 * view, which CertificateScreenTest reads back in its no-network and retry cases.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both end in false instead of a null
        // dereference.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the message in a snackbar; with showAction and a listener it offers a retry that runs
     * the listener.
     */
    public static void showMessage(Activity activity, String message, boolean showAction, View.OnClickListener listener) {
        // A null activity shows nothing and returns without error.
        if (activity == null) return;
        // showAction picks an indefinite duration, so the snackbar stays until it is dismissed;
        // without it the long duration applies.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message,
                showAction ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        if (showAction && listener != null) snackbar.setAction(R.string.retry, listener);
        snackbar.show();
    }
}
