package com.cyberia.game.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one progress dialog shown while a charge order is made.
 */
public class DialogUtils {

    private static ProgressDialog progressDialog;

    public static void showDialog(Activity activity, String message) {
        dismissDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
