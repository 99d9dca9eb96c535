/*
 * Starts an AlertDialog builder with whichever of title, message and a dismiss-only positive
 * button are non-null. The caller may add more buttons and must call show().
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertUtil {

    public static AlertDialog.Builder getAlertDialog(Context context, String title, String message, String positiveButtonText) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }
        if (message != null) {
            alertDialogBuilder.setMessage(message);
        }
        if (positiveButtonText != null) {
            alertDialogBuilder.setPositiveButton(positiveButtonText, (dialog, which) -> dismissDialog(dialog, which));
        }
        return alertDialogBuilder;
    }

    private static void dismissDialog( DialogInterface dialog, int which ) {
        dialog.dismiss();
    }
}
