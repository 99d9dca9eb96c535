/*
 * Requests the camera-and-storage or storage-only runtime permissions, but only while one of them
 * is still missing. When the system says a rationale should be shown, a dialog first explains why,
 * and its grant button makes the same request. Results come back to the activity's
 * onRequestPermissionsResult with request code 201 for camera and 200 for storage.
 */
package com.privatra.collpoll.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privatra.collpoll.R;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class UploadUtils {

    /**
     * The camera request always includes storage, so one request covers both even when only one
     * permission is missing.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{CAMERA, WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_PERMISSIONS = new String[]{WRITE_EXTERNAL_STORAGE};

    /**
     * Helper method to show permission rationale to user
     *
     * @param activity          current activity
     * @param stringId          string resource id to be shown
     * @param permissions       permissions required
     * @param requestPermission request code
     */
    private static void showPermissionRationale(final Activity activity, int stringId, final String[] permissions, final int requestPermission) {
        // The dialog has no title. Only the grant button leads to a request; cancel just dismisses
        // it, so no permission result arrives in that case.
        AlertUtil.getAlertDialog(activity, null, activity.getString(stringId),
                null)
                .setPositiveButton(R.string.action_grant_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, final int i) {
                        ActivityCompat.requestPermissions(activity, permissions, requestPermission);
                    }
                })
                .setNegativeButton(R.string.action_cancel_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    public static void getCameraPermission(final Activity activity) {

        if (ContextCompat.checkSelfPermission(activity, CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            int stringId;
            // Chooses the message: both permissions missing gives the combined text, and otherwise
            // the text names the one that is missing. Example: camera granted but storage denied
            // gives the write-storage message.
            if (ContextCompat.checkSelfPermission(activity, CAMERA) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                stringId = R.string.change_profile_picture_both_permissions_required;
            } else {
                stringId = (ContextCompat.checkSelfPermission(activity, CAMERA) != PackageManager.PERMISSION_GRANTED) ?
                        R.string.action_camera_permission_required :
                        R.string.attachment_dialog_write_storage_permission_required;
            }
            // The rationale dialog is shown if the system advises it for either permission;
            // otherwise the system prompt is shown directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE)) {
                showPermissionRationale(activity, stringId, CAMERA_PERMISSIONS, 201);
            } else {
                ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 201);
            }
        }
    }

    public static void getStoragePermission(final Activity activity) {
        // Nothing happens when storage is already granted, and no result callback is made.
        if (ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE)) {
                showPermissionRationale(activity, R.string.change_profile_picture_storage_permission_required, STORAGE_PERMISSIONS, 200);
            } else {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 200);
            }
        }
    }
}
