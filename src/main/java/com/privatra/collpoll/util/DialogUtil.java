/*
 * Builds an indeterminate, spinner-style progress dialog with the given message and cancelability;
 * the caller shows and dismisses it.
 */
package com.privatra.collpoll.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {
    public static ProgressDialog getProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }
}
