/*
 * Runs a pick-an-attachment screen for a calling activity: it offers camera, device files, a web
 * link or photo removal, requests the permissions each Android level needs, and hands the chosen
 * file back through setResult. onCreate reads the caller's argument bundle and starts a
 * drive-space request whose reply updates availableDriveSpace. It then launches the camera or
 * gallery directly or shows an options dialog. Launches store fileUri or cameraImagePath, and
 * onActivityResult reads them when the camera, picker (request 12, camera 13) or crop screen
 * returns. processSelectedFile and returnResult both apply the same size and drive-space checks
 * before any result is set.
 */
package com.privatra.collpoll.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FilePickerModes;
import com.privatra.collpoll.booth.BoothApiService;
import com.privatra.collpoll.classroom.ClassroomUploadOptionsDialog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity;
import com.privatra.collpoll.usermanagement.UserManagementApiService;
import com.privatra.collpoll.usermanagement.profilepic.ProfilePicUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePickerActivity extends AbstractActivity implements ResponseListener {
    /**
     * Intent extra key for the selected file's URI string, used both in the result sent to the
     * caller and when reading the crop screen's reply.
     */
    public static final String INPUT_URI = "inputUri";
    public static final int FILE_PICKER_RESULT_CODE = 14;
    /**
     * Result code set when a file that is neither a video nor exempt from size checks exceeds
     * MAX_FILE_SIZE_IN_BYTES.
     */
    public static final int FILE_LARGER_THAN_THRESHOLD_RESULT_CODE = 15;
    public static final int DRIVE_SPACE_FULL_RESULT_CODE = 16;

    /**
     * Starting value of availableDriveSpace (999,999,999), so size checks made before the
     * drive-space reply arrives only fail for files above that figure.
     */
    public static final double MAX_DRIVE_SIZE = 9.99999999E08;
    /**
     * 10 * 1024 * 1024, i.e. a 10 MiB limit; a file of exactly 10485760 bytes still passes because
     * the check uses <=.
     */
    public static final double MAX_FILE_SIZE_IN_BYTES = 10485760.0;

    /**
     * These two request tags route the remove-photo replies in onSuccessResponse and
     * onErrorResponse; both are handled identically there.
     */
    public static final String BOOTH_PIC_REMOVE_REQUEST = "boothPicRemoveRequest";
    public static final String USER_PROFILE_PIC_REMOVE_REQUEST = "userProfilePicRemoveRequest";
    public static final String ARGS_BUNDLE = "argsBundle";
    /**
     * Array order matters: requestCameraPermissions and the 201 result handler index these arrays,
     * with CAMERA at 0 and WRITE_EXTERNAL_STORAGE at 1 in cameraAndStoragePermissions.
     */
    private static final String[] storagePermissions2 = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };
    private static final String[] cameraAndStoragePermissions = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The picked or captured file; set by the gallery result, by the FileProvider camera paths,
     * from the imageUri argument, or by the crop screen's reply, and read by processSelectedFile
     * and returnResult, which both expect it non-null.
     */
    private Uri fileUri;
    private String cameraImagePath;
    private String fromActivity;
    private int filterType, filterId;
    private String[] mediaTypeFilter;
    /**
     * Replaced by the "res" value of the drive-status reply; a failed or unparsable reply leaves
     * the previous value in place.
     */
    private double availableDriveSpace = MAX_DRIVE_SIZE;
    private Bundle argsBundle;
    private boolean imagePresent = false;
    private boolean videoEnabled = true;
    private boolean overrideSizeChecks = false;
    private boolean imageComment = false;
    private String imageUriString;
    private FilePickerModes operationMode;
    private boolean weblinkEnabled = false;
    /**
     * Options-dialog handlers; camera and gallery choices are also logged as analytics events when
     * the caller passed "ChcServiceListActivity" as fromActivity.
     */
    private final ClassroomUploadOptionsDialog.OnUploadOptionsClickListener uploadOptionsClickListener = new ClassroomUploadOptionsDialog.OnUploadOptionsClickListener() {
        @Override
        public void onCameraSelected() {
            launchCamera();
            if (fromActivity != null && fromActivity.equals("ChcServiceListActivity"))
                Utils.logEvents(AnalyticsTypes.chc_add_attachment_camera_click, new Bundle());
        }

        @Override
        public void onDeviceSelected() {
            launchGallery();
            if (fromActivity != null && fromActivity.equals("ChcServiceListActivity"))
                Utils.logEvents(AnalyticsTypes.chc_add_attachment_gallery_click, new Bundle());
        }

        @Override
        public void onWeblinkSelected() {
            returnWeblinkResult();
        }

        @Override
        public void onRemovePhotoSelected() {
            // filterType and filterId stay 0 when the bundle lacks their keys, and 0 matches no
            // case below, so nothing is sent; type 1 removes a user profile picture and type 2 a
            // booth photo, both replying to this activity's listener methods.
            if (filterType != -1 && filterId != -1) {
                switch (filterType) {
                    case 1:
                        UserManagementApiService.removeProfilePic(USER_PROFILE_PIC_REMOVE_REQUEST, filterId, Utils.getToken(FilePickerActivity.this), FilePickerActivity.this, FilePickerActivity.this);
                        break;
                    case 2:
                        BoothApiService.removeBoothPrimaryPhoto(BOOTH_PIC_REMOVE_REQUEST, filterId, Utils.getToken(FilePickerActivity.this), FilePickerActivity.this, FilePickerActivity.this);
                        break;
                }
            }
        }
    };

    /**
     * Gate for images: after the size and drive-space checks it sends the file to
     * ImageCropActivity, whose reply comes back under REQUEST_CODE_IMAGE_CROP_ACTIVITY and ends in
     * returnResult; otherwise it sets an error result code and closes.
     */
    private void processSelectedFile() {
        Attachment inputtedFileDetails = AttachmentUtils.getFileDetails(this, fileUri);
        // getCallingActivity is non-null only when this screen was started for a result, so
        // without a caller there is nobody to receive the file and the screen backs out.
        if (getCallingActivity() != null) {
            // Videos and callers that set overrideSizeChecks skip the 10 MiB limit, but they still
            // go through the drive-space check below.
            if (overrideSizeChecks || MediaUtil.isAttachmentAVideo(inputtedFileDetails.getMediaType())
                    || inputtedFileDetails.getSize() <= MAX_FILE_SIZE_IN_BYTES) {

                // Example: with 5,000,000 bytes of space left and a 6,000,000-byte file the
                // difference is negative, so the file is rejected; zero or negative remaining
                // space rejects every file.
                boolean isOutOfSpace = (availableDriveSpace <= 0.0) || ((availableDriveSpace - inputtedFileDetails.getSize()) < 0.0);
                if (!isOutOfSpace) {
                    Intent intent = new Intent(FilePickerActivity.this, ImageCropActivity.class);
                    intent.putExtra("imageUri", fileUri.toString());
                    intent.putExtra("fromActivity", fromActivity);
                    intent.putExtra("imageComment", imageComment);
                    startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY);
                } else {
                    // The error intent carries no extras; the caller only learns the outcome from
                    // the result code.
                    Intent intent = new Intent(FilePickerActivity.this, getCallingActivity().getClass());
                    Toast.makeText(getApplicationContext(), R.string.attachment_drive_space_exceeded, Toast.LENGTH_LONG).show();
                    setResult(DRIVE_SPACE_FULL_RESULT_CODE, intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(FilePickerActivity.this, getCallingActivity().getClass());
                Toast.makeText(getApplicationContext(), R.string.attachment_size_limit, Toast.LENGTH_LONG).show();
                setResult(FILE_LARGER_THAN_THRESHOLD_RESULT_CODE, intent);
                finish();
            }
        } else {
            // Reached when the activity was not started for a result, so the picked file cannot be
            // delivered.
            Toast.makeText(getApplicationContext(), R.string.camera_error_dependencies, Toast.LENGTH_LONG).show();
            FilePickerActivity.super.onBackPressed();
            finish();
        }
    }

    /**
     * Copies caller options from ARGS_BUNDLE into fields before choosing what to launch, because
     * launchCamera, launchGallery and the dialog all read those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra(ARGS_BUNDLE)) {
            argsBundle = getIntent().getBundleExtra(ARGS_BUNDLE);
        }
        User userDetails = Utils.getUserDetails(this);
        // Fired before any file is chosen so the drive-space figure is usually known by the time a
        // file is checked; a missing user sends -1 as the id.
        PostManagementApiService.checkDriveSpace("driveStatusRequestTag", Utils.getToken(this), userDetails != null ? userDetails.getUkid() : -1, this, this);
        if (argsBundle != null) {
            if (argsBundle.containsKey("fromActivity")) {
                fromActivity = argsBundle.getString("fromActivity");
            }
            if (argsBundle.containsKey("isImagePresent")) {
                imagePresent = argsBundle.getBoolean("isImagePresent");
            }
            if (argsBundle.containsKey("filterId")) {
                filterId = argsBundle.getInt("filterId", -1);
            }
            if (argsBundle.containsKey("filterType")) {
                filterType = argsBundle.getInt("filterType", -1);
            }
            if (argsBundle.containsKey("imageUri")) {
                imageUriString = argsBundle.getString("imageUri");
            }
            if (argsBundle.containsKey("isVideoEnabled")) {
                videoEnabled = argsBundle.getBoolean("isVideoEnabled", true);
            }
            if (argsBundle.containsKey("overrideSizeChecks")) {
                overrideSizeChecks = argsBundle.getBoolean("overrideSizeChecks", false);
            }
            if (argsBundle.containsKey("onlyMediaType")) {
                mediaTypeFilter = argsBundle.getStringArray("onlyMediaType");
            }
            if (argsBundle.containsKey("imageComment")) {
                imageComment = argsBundle.getBoolean("imageComment");
            }
            if (argsBundle.containsKey("modeOfOperation")) {
                // valueOf throws if the string names no FilePickerModes constant, so callers must
                // pass an exact constant name.
                operationMode = FilePickerModes.valueOf(argsBundle.getString("modeOfOperation"));
            }
            if (argsBundle.containsKey("weblinkStatus")) {
                weblinkEnabled = argsBundle.getBoolean("weblinkStatus", false);
            }
        }
        // Mode wins over everything else: FACE_SCAN goes straight to the camera and VIDEO_UPLOAD
        // straight to the gallery, neither showing the options dialog.
        if (operationMode != null && operationMode.equals(FilePickerModes.FACE_SCAN))
            launchCamera();
        else if (operationMode != null && operationMode.equals(FilePickerModes.VIDEO_UPLOAD))
            launchGallery();
        else if (imageUriString != null && !imageUriString.isEmpty()) {
            // A preset image URI sets fileUri so launchGallery processes it directly instead of
            // opening the picker, except below Android M where that branch always opens the
            // picker.
            fileUri = Uri.parse(imageUriString);
            launchGallery();
        } else {
            // The dialog shows the remove-photo option based on imagePresent and the weblink
            // option based on weblinkEnabled; cancelling it closes this screen without a result.
            ClassroomUploadOptionsDialog uploadOptionsDialog = new ClassroomUploadOptionsDialog(this, imagePresent, weblinkEnabled);
            uploadOptionsDialog.setOnPostOptionsClickListener(uploadOptionsClickListener);
            uploadOptionsDialog.setOnCancelListener(this::onDialogCancelled);
            uploadOptionsDialog.show();
        }
    }

    /**
     * Shows an explanation dialog whose grant button re-requests the permissions under
     * permissionCode, so the answer returns to onRequestPermissionsResult, and whose cancel button
     * closes the picker.
     */
    private void showPermissionRationale(Activity activity, int message, String[] permissions, int permissionCode) {
        AlertUtil.getAlertDialog(activity, null, activity.getString(message),
                null)
                .setPositiveButton(R.string.action_grant_permission, (dialogInterface, i) -> requestPermissionsFromDialog(activity, permissions, permissionCode, dialogInterface, i))
                .setNegativeButton(R.string.action_cancel_permission, (dialogInterface, i) -> onRationaleCancelled(dialogInterface, i)).show();
    }

    /**
     * Re-entry point after a camera-related denial: it launches the camera when both CAMERA and
     * WRITE_EXTERNAL_STORAGE are granted and otherwise picks a message naming whichever permission
     * is missing.
     */
    private void requestCameraPermissions(Activity activity, int permissionCode) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            // Message choice: both missing gives the combined text, camera missing gives the
            // camera text, otherwise only storage is missing and the storage text is used.
            int message = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ? R.string.change_profile_picture_both_permissions_required : ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ? R.string.action_camera_permission_required : R.string.attachment_dialog_write_storage_permission_required;
            // A rationale dialog is shown when the system reports that the user declined before.
            // Otherwise the system no longer asks, so the picker closes.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
               showPermissionRationale(activity, message,cameraAndStoragePermissions, permissionCode);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Storage counterpart of requestCameraPermissions, used after a denied 200 request; when
     * storage is granted it opens the file picker directly.
     */
    private void requestStoragePermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionRationale(activity, R.string.change_profile_picture_storage_permission_required, storagePermissions2, 200);
            } else {
                activity.finish();
            }
        } else {
            // With no media-type filter the picker opens unrestricted; otherwise the
            // mediaTypeFilter array is passed along, and either way the reply arrives under
            // request code 12.
            if (mediaTypeFilter == null || mediaTypeFilter.length == 0)
                AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12);
            else
                AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12, mediaTypeFilter);
        }
    }

    /**
     * Closing the rationale dialog ends the whole picker, so the caller receives no result extras.
     */
    private void onRationaleCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        FilePickerActivity.this.finish();
    }

    /**
     * The dialog button arguments are accepted only to match the click-listener shape; only the
     * permission request is made.
     */
    private static void requestPermissionsFromDialog(Activity activity, String[] permissions, int permissionCode, DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(activity, permissions, permissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes: 200 is storage for the gallery, 201 is camera plus storage, 202 is camera
        // only, and 203 is storage for the camera. For 201, grantResults[0] is CAMERA and
        // grantResults[1] is WRITE_EXTERNAL_STORAGE, in the same order as
        // cameraAndStoragePermissions. An interrupted request comes back with no results.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 201: {
                // Any denial of the camera goes back to the rationale flow, or closes the picker
                // once the system no longer asks. A
                // storage denial blocks launching the camera only below Q, because from Q onward
                // the camera path does not need storage.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    requestCameraPermissions(this, 201);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    requestCameraPermissions(this, 201);
                else if (!(grantResults[1] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q))
                    launchCamera();
                else
                    requestCameraPermissions(this, 201);
                break;
            }
            // A storage grant continues the gallery flow: a preset fileUri is processed, otherwise
            // the picker opens, matching what launchGallery would have done.
            case 200: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    requestStoragePermissions(this);
                } else {
                    if (fileUri != null)
                        processSelectedFile();
                    else {
                        if (mediaTypeFilter == null || mediaTypeFilter.length == 0)
                            AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12);
                        else
                            AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12, mediaTypeFilter);
                    }
                }
                break;
            }
            // Code 202 carries only CAMERA, so the first result is the only one to check.
            case 202: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    requestCameraPermissions(this, 202);
                } else {
                    launchCamera();
                }
                break;
            }
            case 203: {
                // Code 203 requests only WRITE_EXTERNAL_STORAGE, so the last result is that
                // permission's answer.
                if (grantResults[grantResults.length - 1] == PackageManager.PERMISSION_DENIED) {
                    requestCameraPermissions(this, 203);
                } else {
                    launchCamera();
                }
            }
        }
    }

    /**
     * Branches by Android level because each needs different permissions and a different output
     * URI form; every branch that launches uses request code 13 and, in FACE_SCAN mode, adds
     * front-camera hint extras.
     */
    private void launchCamera() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (operationMode != null && operationMode.equals(FilePickerModes.FACE_SCAN)) {
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);// 1 means the front camera is the default camera, 0 means the back camera
                if (Build.VERSION.SDK_INT >= 22) {
                    takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                }
            }
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // The file name is IMG_ plus a yyyyMMdd_HHmmss timestamp; Locale.ENGLISH keeps the
                // digits ASCII. If no camera app resolves or the file cannot be created, nothing
                // is launched.
                File file = ProfilePicUtils.createImageFile(this, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                if (file != null) {
                    cameraImagePath = file.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(takePictureIntent, 13);
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // From Android M up to before Q both camera and storage are needed; which request code
            // is used depends on which permissions are denied, and the results return to
            // onRequestPermissionsResult.
            String[] current_permissions = cameraAndStoragePermissions;
            int cameraPermissionStatus = checkSelfPermission(current_permissions[0]);
            int writeExternalStoragePermissionStatus = checkSelfPermission(current_permissions[1]);
            if (cameraPermissionStatus == PackageManager.PERMISSION_DENIED
                    && writeExternalStoragePermissionStatus == PackageManager.PERMISSION_DENIED) {
                requestPermissions(current_permissions, 201);
            } else {
                if (cameraPermissionStatus == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(new String[]{current_permissions[0]}, 202);
                } else if (writeExternalStoragePermissionStatus == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(new String[]{current_permissions[1]}, 203);
                } else {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (operationMode != null && operationMode.equals(FilePickerModes.FACE_SCAN)) {
                        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT); // 1 means the front camera is the default camera, 0 means the back camera
                        takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                        takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                    }
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        File file = ProfilePicUtils.createImageFile(FilePickerActivity.this, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                        if (file != null) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                // Above M the output URI comes from the FileProvider with
                                // authority packageName + ".provider" and is kept in fileUri
                                // directly, so the camera result needs no path conversion.
                                fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            } else {
                                cameraImagePath = file.getAbsolutePath();
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            }
                            startActivityForResult(takePictureIntent, 13);
                        }
                    }
                }
            }
        } else {
            // Android 10 and above only needs the camera permission here
            String[] current_permissions = cameraPermissions;
            // A denied camera permission here uses code 202, the same code as the camera-only
            // request in the earlier branch, so one result handler serves both.
            int cameraPermissionStatus = checkSelfPermission(current_permissions[0]);
            if (cameraPermissionStatus == PackageManager.PERMISSION_DENIED) {
                requestPermissions(current_permissions, 202);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (operationMode != null && operationMode.equals(FilePickerModes.FACE_SCAN)) {
                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT); // 1 means the front camera is the default camera, 0 means the back camera
                    takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                }
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File file = ProfilePicUtils.createImageFile(FilePickerActivity.this, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                    if (file != null) {
                        fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(takePictureIntent, 13);
                    }
                }
            }
        }
    }

    /**
     * Opens the device file picker (request 12), or processes a preset fileUri directly when one
     * was supplied through the imageUri argument on Android M and above.
     */
    private void launchGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (mediaTypeFilter == null || mediaTypeFilter.length == 0)
                AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12);
            else
                AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12, mediaTypeFilter);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] current_permissions = storagePermissions2;
            int writeExternalStoragePermissionStatus = checkSelfPermission(current_permissions[0]);
            if (writeExternalStoragePermissionStatus == PackageManager.PERMISSION_DENIED) {
                requestPermissions(current_permissions, 200);
            } else {
                // fileUri is non-null here only when onCreate parsed the imageUri argument.
                if (fileUri != null) {
                    processSelectedFile();
                } else {
                    if (mediaTypeFilter == null || mediaTypeFilter.length == 0)
                        AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12);
                    else
                        AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12, mediaTypeFilter);
                }
            }
        } else {
            // Android 10 and above: no storage permission request
            if (fileUri != null)
                processSelectedFile();
            else {
                if (mediaTypeFilter == null || mediaTypeFilter.length == 0)
                    AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12);
                else
                    AttachmentUtils.openFilePickerIntent(FilePickerActivity.this, 12, mediaTypeFilter);
            }
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            // The drive-status reply holds the remaining space as a number under "res"; it only
            // updates availableDriveSpace and does not end the screen.
            case "driveStatusRequestTag": {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    double remainingDriveSpace = responseObj.getDouble("res");
                    availableDriveSpace = remainingDriveSpace;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Both remove-photo replies end the screen: a case-insensitive "SUCCESS" with a caller
            // sets RESULT_OK and returns the argument bundle, and anything else, including a parse
            // error, backs out.
            case BOOTH_PIC_REMOVE_REQUEST:
            case USER_PROFILE_PIC_REMOVE_REQUEST:
                try {
                    JSONObject responseObject = new JSONObject(response);
                    String status = responseObject.getString("res");
                    if (status.equalsIgnoreCase("SUCCESS") && getCallingActivity() != null) {
                        Intent intent = new Intent(FilePickerActivity.this, getCallingActivity().getClass());
                        intent.putExtra(ARGS_BUNDLE, argsBundle);
                        setResult(RESULT_OK, intent);
                    } else
                        FilePickerActivity.super.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                    FilePickerActivity.super.onBackPressed();
                }
                finish();
                break;
        }
    }

    /**
     * Only remove-photo failures close the screen; a failed drive-status request is ignored, so
     * availableDriveSpace keeps its current value.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (BOOTH_PIC_REMOVE_REQUEST.equals(tag) || USER_PROFILE_PIC_REMOVE_REQUEST.equals(tag)) {
            FilePickerActivity.super.onBackPressed();
            finish();
        }
    }

    /**
     * Treated as an error with no VolleyError, so only the remove-photo tags react to it.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        onErrorResponse(null, tag);
    }

    /**
     * Final step for every delivered file: the parameter is comment text from the crop screen,
     * while this.imageComment is the caller's flag that decides whether that text is returned.
     */
    private void returnResult(@Nullable String imageComment) {
        if (getCallingActivity() != null) {
            Intent intent = new Intent(FilePickerActivity.this, getCallingActivity().getClass());
            Attachment inputtedFileDetails = AttachmentUtils.getFileDetails(this, fileUri);
            // Repeated here because videos and other non-image files reach this method without
            // passing through processSelectedFile.
            if (overrideSizeChecks || MediaUtil.isAttachmentAVideo(inputtedFileDetails.getMediaType())
                    || inputtedFileDetails.getSize() <= MAX_FILE_SIZE_IN_BYTES) {
                boolean isOutOfSpace = (availableDriveSpace <= 0.0) || ((availableDriveSpace - inputtedFileDetails.getSize()) < 0.0);
                if (!isOutOfSpace) {
                    intent.putExtra(ARGS_BUNDLE, argsBundle);
                    intent.putExtra("fileName", inputtedFileDetails.getName());
                    intent.putExtra(INPUT_URI, fileUri.toString());
                    // The "data" extra is added only when the caller asked for image comments, and
                    // it may be null when the file did not pass through the crop screen.
                    if (this.imageComment)
                        intent.putExtra("data", imageComment);
                    FilePickerActivity.this.setResult(RESULT_OK, intent);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.attachment_drive_space_exceeded, Toast.LENGTH_LONG).show();
                    setResult(DRIVE_SPACE_FULL_RESULT_CODE, intent);
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.attachment_size_limit, Toast.LENGTH_LONG).show();
                FilePickerActivity.this.setResult(FILE_LARGER_THAN_THRESHOLD_RESULT_CODE, intent);
            }
        } else {
            FilePickerActivity.super.onBackPressed();
        }
        finish();
    }

    /**
     * Web links carry no file: the result holds the argument bundle and a showPrompt flag, leaving
     * the caller to collect the link.
     */
    private void returnWeblinkResult() {
        if (getCallingActivity() != null) {
            Intent intent = new Intent(FilePickerActivity.this, getCallingActivity().getClass());
            intent.putExtra(ARGS_BUNDLE, argsBundle);
            intent.putExtra("showPrompt", true);
            FilePickerActivity.this.setResult(RESULT_OK, intent);
        } else {
            FilePickerActivity.super.onBackPressed();
        }
        finish();
    }

    /**
     * Any result other than RESULT_OK from the picker, camera or crop screen closes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12: {
                    // Stored before the null check so processSelectedFile and returnResult see the
                    // same URI used for the MIME lookup.
                    Uri uri = data.getData();
                    fileUri = uri;
                    if (uri != null) {
                        String mimeType = Utils.getMimeTypeFromUri(this, uri);
                        // Routing by MIME type: images go to the crop flow, videos are returned
                        // only when videoEnabled is set, other uploadable files are returned
                        // directly, and anything unknown or not uploadable closes with a warning.
                        if (mimeType != null && MediaUtil.isFileUploadable(mimeType)) {
                            if (MediaUtil.isAttachmentAnImage(mimeType)) {
                                processSelectedFile();
                            } else if (MediaUtil.isAttachmentAVideo(mimeType)) {
                                if (videoEnabled)
                                    returnResult(null);
                                else {
                                    Toast.makeText(getApplicationContext(), R.string.attachment_unsupported_format, Toast.LENGTH_LONG).show();
                                    FilePickerActivity.this.finish();
                                }
                            } else {
                                returnResult(null);
                            }
                        } else {
                            // The warning text depends on videoEnabled; either way no result is
                            // set.
                            if (videoEnabled)
                                Toast.makeText(getApplicationContext(), R.string.warning_unsupported_file_type, Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(getApplicationContext(), R.string.attachment_unsupported_format, Toast.LENGTH_LONG).show();
                            FilePickerActivity.this.finish();
                        }
                    } else {
                        // A RESULT_OK reply with no data URI gets the multiple-file warning and
                        // closes.
                        Toast.makeText(getApplicationContext(), R.string.warning_multiple_file, Toast.LENGTH_LONG).show();
                        FilePickerActivity.this.finish();
                    }
                    break;
                }
                // The camera writes to the output URI set before launch, so the returned Intent is
                // not read here.
                case 13: {
                    if (fileUri == null && cameraImagePath != null) {
                        fileUri = Utils.getImageContentUri(this, new File(cameraImagePath));
                    }
                    if (fileUri != null) {
                        // FACE_SCAN captures skip the crop screen and go straight to returnResult,
                        // which still applies the size and drive-space checks.
                        if (operationMode != null && operationMode.equals(FilePickerModes.FACE_SCAN))
                            returnResult(null);
                        else
                            processSelectedFile();
                    } else {
                        FilePickerActivity.this.finish();
                    }
                    break;
                }
                // The crop screen returns the final URI under INPUT_URI and optional comment text
                // under "data"; an empty URI keeps the current fileUri, and a reply without
                // INPUT_URI leaves the screen open.
                case Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY:
                    if (data != null && data.hasExtra(INPUT_URI)) {
                        String inputUri = data.getStringExtra(INPUT_URI);
                        String imageComment = data.getStringExtra("data");
                        if (inputUri != null && !inputUri.isEmpty()) {
                            fileUri = Uri.parse(inputUri);
                        }
                        if (fileUri != null)
                            returnResult(imageComment);
                    }
                    break;
            }
        } else
            FilePickerActivity.this.finish();
    }
    /**
     * Cancelling the options dialog closes the screen without setting a result.
     */
    private void onDialogCancelled(DialogInterface dialogInterface) {
        FilePickerActivity.this.finish();
    }
}
