/*
 * Lets the user supply one attachment and hands it back to the activity that started this one as
 * an activity result. onCreate reads options from the args bundle and requests the remaining drive
 * space. It then opens the camera for FACE_SCAN, the document picker for VIDEO_UPLOAD or a preset
 * image URI, or otherwise a chooser dialog whose listener can also skip or request removal of the
 * current profile or booth picture. Runtime-permission requests leave launchCamera and
 * launchGallery and come back to them through onRequestPermissionsResult and the ensure helpers.
 * Each chosen or captured file ends in returnResult, which checks the size limit and the drive
 * space stored by onTaggedResponse before setting the result code. captureUri and capturedFilePath
 * carry state between these steps and are saved, so a recreated activity waits for the pending
 * result instead of starting again.
 */
package com.privatra.collpoll.components.widgets.filepicker;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;
import com.privatra.collpoll.BaseActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FilePickerModes;
import com.privatra.collpoll.booth.BoothRequests;
import com.privatra.collpoll.classroom.FilePickerChooserDialog;
import com.privatra.collpoll.common.AnalyticsEvents;
import com.privatra.collpoll.common.CommonUtils;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.postmanagement.DriveStatusRequests;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentPicker;
import com.privatra.collpoll.usermanagement.UserProfileRequests;
import com.privatra.collpoll.usermanagement.profilepic.ProfilePicFileCreator;
import com.privatra.collpoll.util.MediaTypeUtils;
import com.privatra.collpoll.util.AlertUtils;
import network.ApiResponseListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePickerV2Activity2 extends BaseActivity implements ApiResponseListener
{
    /**
     * Custom result codes that returnResult sets when a file is rejected. Callers compare them
     * alongside RESULT_OK, and a plain finish with no setResult reaches the caller as
     * RESULT_CANCELED.
     */
    public static final int RESULT_UNSUPPORTED_TYPE = 14;
    public static final int RESULT_FILE_TOO_LARGE = 15;
    public static final int RESULT_STORAGE_EXCEEDED = 16;
    /**
     * Starting value of remainingDriveSpace until the drive-status response replaces it. It is
     * large enough that the drive-space check in returnResult passes for any file smaller than it,
     * so a pick made before the response arrives is not blocked.
     */
    public static final double UNKNOWN_DRIVE_SPACE = 999999999.;
    private static final double MAX_FILE_SIZE_MB = 25;
    /**
     * 25 MB in bytes: 25 × 1,048,576 = 26,214,400. returnResult compares attachment sizes against
     * this value, so a 30 MB image (31,457,280 bytes) is rejected unless size checks are
     * overridden or the file is a video.
     */
    public static final double MAX_FILE_SIZE_BYTES = MAX_FILE_SIZE_MB * 1048576;
    /**
     * Request codes that onActivityResult switches on: one for the document picker, one for the
     * camera.
     */
    private static final int REQUEST_PICK_FILE = 12;
    private static final int REQUEST_CAPTURE_IMAGE = 13;
    public static final String EXTRA_INPUT_URI = "inputUri";
    public static final String EXTRA_ARGS_BUNDLE = "argsBundle";
    public static final String TAG_USER_PIC_REMOVE = "userProfilePicRemoveRequest";
    public static final String TAG_BOOTH_PIC_REMOVE = "boothPicRemoveRequest";
    /**
     * Each array is passed whole to requestPermissions. In CAMERA_STORAGE_PERMISSIONS, index 0 is
     * camera and index 1 is storage, and launchCamera and onRequestPermissionsResult read check
     * and grant results by those positions.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,};
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * These codes must stay distinct, because onRequestPermissionsResult decides what to retry or
     * launch from the code alone.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 200;
    private static final int PERMISSION_REQUEST_CAMERA_STORAGE = 201;
    private static final int PERMISSION_REQUEST_CAMERA = 202;
    private static final int PERMISSION_REQUEST_STORAGE_ONLY = 203;
    /**
     * The URI that returnResult hands back. It is set from the picker result, from a FileProvider
     * URI made before a camera launch, from a crop result, or from the preset imageUri. It must be
     * non-null whenever returnResult runs, since it is turned into a string there.
     */
    private Uri captureUri;
    /**
     * Absolute path of the camera output file when the camera is given a plain file URI (below M,
     * or exactly M). onActivityResult builds captureUri from it once the capture succeeds.
     */
    private String capturedFilePath;
    private double remainingDriveSpace = UNKNOWN_DRIVE_SPACE;
    private String fromActivityName, initialImageUri;
    private boolean imagePresent = false, videoEnabled = true, sizeChecksOverridden = false, commentEnabled = false, weblinkEnabled = false;
    private String[] allowedMediaTypes;
    /**
     * Read from the args bundle. When the keys are absent both stay 0, and a filterType of 0
     * matches no removal case in onRemoveSelected.
     */
    private int filterId, filterType;
    /**
     * Caller-supplied options. The same bundle is put back into the result intent by returnResult,
     * returnWithPrompt and the removal handler.
     */
    private Bundle argsBundle;
    private FilePickerModes pickerMode;
    /**
     * Receives the choice made in the chooser dialog shown by onCreate. Camera and gallery choices
     * also log an analytics event when the caller passed ChcServiceListActivity as fromActivity.
     */
    private final FilePickerChooserDialog.ChooserActionListener pickerListener = new FilePickerChooserDialog.ChooserActionListener()
    {
        @Override
        public void onCameraSelected()
        {
            launchCamera();
            if (fromActivityName != null && fromActivityName.equals("ChcServiceListActivity"))
                CommonUtils.logAnalyticsEvent(AnalyticsEvents.chc_add_attachment_camera_click, new Bundle());
        }

        @Override
        public void onRemoveSelected()
        {
            // Type 1 sends removeProfilePicture and type 2 sends removeBoothPicture, each for
            // filterId. Any other type sends nothing and leaves the activity open. The response is
            // handled in onTaggedResponse, which sets the result and finishes.
            if (filterType != -1 && filterId != -1)
            {
                switch (filterType)
                {
                    case 1:
                        UserProfileRequests.removeProfilePicture(TAG_USER_PIC_REMOVE, filterId, CommonUtils.getToken(FilePickerV2Activity2.this), FilePickerV2Activity2.this, FilePickerV2Activity2.this);
                        break;
                    case 2:
                        BoothRequests.removeBoothPicture(TAG_BOOTH_PIC_REMOVE, filterId, CommonUtils.getToken(FilePickerV2Activity2.this), FilePickerV2Activity2.this, FilePickerV2Activity2.this);
                        break;
                }
            }
        }

        @Override
        public void onGallerySelected()
        {
            launchGallery();
            if (fromActivityName != null && fromActivityName.equals("ChcServiceListActivity"))
                CommonUtils.logAnalyticsEvent(AnalyticsEvents.chc_add_attachment_gallery_click, new Bundle());
        }

        // Skipping returns RESULT_OK with showPrompt set and no file URI.
        @Override
        public void onSkipSelected()
        {
            returnWithPrompt();
        }
    };

    /**
     * Handles results from the picker, the camera and the crop screen. Any result code other than
     * RESULT_OK finishes without setResult, so the caller sees a cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_PICK_FILE:
                    // The chosen content URI becomes captureUri. The file path resolved from it
                    // decides whether the type is accepted.
                    captureUri = data.getData();

                    if (captureUri != null)
                    {
                        String attachmentPath = CommonUtils.getFilePath(FilePickerV2Activity2.this, captureUri);
                        // A path that can't be resolved is treated the same as an unsupported
                        // type. Supported images and non-video types are returned at once. Videos
                        // are returned only when isVideoEnabled was not set to false.
                        if (attachmentPath != null && MediaTypeUtils.isSupported(attachmentPath))
                        {
                            if (MediaTypeUtils.isImage(attachmentPath))
                            {
                                returnResult(null);
                            }
                            else if (MediaTypeUtils.isVideo(attachmentPath))
                            {
                                if (videoEnabled)
                                    returnResult(null);
                                else
                                {
                                    Toast.makeText(getApplicationContext(), R.string.attachment_unsupported_format, Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                            else
                            {
                                returnResult(null);
                            }
                        } else
                        {
                            // When video is disabled, the attachment_unsupported_format text is
                            // shown here too, the same text as for a rejected video.
                            if (videoEnabled)
                                Toast.makeText(getApplicationContext(), R.string.warning_unsupported_file_type, Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(getApplicationContext(), R.string.attachment_unsupported_format, Toast.LENGTH_LONG).show();

                            finish();
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), R.string.warning_multiple_file, Toast.LENGTH_LONG).show();
                        finish();
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // Below M and at exactly M, launchCamera sets only capturedFilePath, so the
                    // URI is built here. Above M, captureUri was already set before the camera
                    // started.
                    if (captureUri == null && capturedFilePath != null)
                    {
                        File newFile = new File(capturedFilePath);
                        captureUri = CommonUtils.getFileUri(FilePickerV2Activity2.this, newFile);
                    }
                    if (captureUri != null)
                    {
                        if(pickerMode != null && pickerMode.equals(FilePickerModes.FACE_SCAN))
                        {
                            returnResult(null);
                        }
                        else
                        {
                            returnResult(null);
                        }
                    }
                    else
                        finish();

                    break;
                // A crop result can carry a replacement URI under EXTRA_INPUT_URI and a caption
                // under "data". An empty or missing URI string keeps the current captureUri. The
                // caption reaches the caller only when imageComment was enabled.
                case Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY:
                    if (data != null && data.hasExtra(EXTRA_INPUT_URI))
                    {
                        String inputUriPath = data.getStringExtra(EXTRA_INPUT_URI);
                        String captionText = data.getStringExtra("data");

                        if (inputUriPath != null && !inputUriPath.isEmpty())
                        {
                            captureUri = Uri.parse(inputUriPath);
                        }

                        if (captureUri != null)
                            returnResult(captionText);
                    }
            }
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets the device rotate. A pending captureUri or capturedFilePath is saved and restored
        // when a rotation recreates the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (getIntent() != null && getIntent().hasExtra(EXTRA_ARGS_BUNDLE))
            argsBundle = getIntent().getBundleExtra(EXTRA_ARGS_BUNDLE);

        User currentUser = CommonUtils.getUser(this);
        // Remaining drive space is fetched asynchronously on every creation, including recreation.
        // Until onTaggedResponse stores the value, returnResult compares against
        // UNKNOWN_DRIVE_SPACE. When no user is stored, -1 is sent as the id.
        DriveStatusRequests.getDriveStatus("driveStatusRequestTag",
                CommonUtils.getToken(this),
                currentUser != null ? currentUser.getUkid() : -1, this, this);

        // Each option is read only when its key is present, so otherwise the field initialisers
        // above remain the defaults.
        if (argsBundle != null)
        {
            if (argsBundle.containsKey("fromActivity"))
                fromActivityName = argsBundle.getString("fromActivity");

            if (argsBundle.containsKey("isImagePresent"))
                imagePresent = argsBundle.getBoolean("isImagePresent");

            if (argsBundle.containsKey("filterId"))
                filterId = argsBundle.getInt("filterId", -1);

            if (argsBundle.containsKey("filterType"))
                filterType = argsBundle.getInt("filterType", -1);

            if (argsBundle.containsKey("imageUri"))
                initialImageUri = argsBundle.getString("imageUri");

            if (argsBundle.containsKey("isVideoEnabled"))
                videoEnabled = argsBundle.getBoolean("isVideoEnabled", true);

            if (argsBundle.containsKey("overrideSizeChecks"))
                sizeChecksOverridden = argsBundle.getBoolean("overrideSizeChecks", false);

            if (argsBundle.containsKey("onlyMediaType"))
                allowedMediaTypes = argsBundle.getStringArray("onlyMediaType");

            if (argsBundle.containsKey("imageComment"))
                commentEnabled = argsBundle.getBoolean("imageComment");

            // Enum valueOf throws IllegalArgumentException for a name that is not a
            // FilePickerModes constant.
            if (argsBundle.containsKey("modeOfOperation"))
                pickerMode = FilePickerModes.valueOf(argsBundle.getString("modeOfOperation"));

            if (argsBundle.containsKey("weblinkStatus"))
                weblinkEnabled = argsBundle.getBoolean("weblinkStatus", false);
        }

        // On recreation with a capture or pick already pending, the state is restored and the
        // method stops here. This means no second camera, picker or chooser is launched, and the
        // result of the one already running is delivered to onActivityResult.
        if (savedInstanceState != null && (savedInstanceState.getParcelable("captureUri") != null || savedInstanceState.getString("capturedFilePath") != null))
        {
            captureUri = savedInstanceState.getParcelable("captureUri");
            capturedFilePath = savedInstanceState.getString("capturedFilePath");
            return;
        }

        // FACE_SCAN goes straight to the camera and VIDEO_UPLOAD straight to the picker, without
        // the chooser. In the remaining case, a preset imageUri goes through launchGallery, which
        // returns it once storage permission allows. With no preset URI, the chooser dialog is
        // shown, and cancelling it finishes the activity.
        if (pickerMode != null && pickerMode.equals(FilePickerModes.FACE_SCAN))
        {
            launchCamera();
        }
        else if (pickerMode != null && pickerMode.equals(FilePickerModes.VIDEO_UPLOAD))
        {
            launchGallery();
        }
        else
        {
            if (initialImageUri != null && !initialImageUri.isEmpty())
            {
                captureUri = Uri.parse(initialImageUri);
                launchGallery();
            }
            else
            {
                FilePickerChooserDialog filePickerChooserDialog = new FilePickerChooserDialog(this, imagePresent, weblinkEnabled);
                filePickerChooserDialog.setChooserActionListener(pickerListener);
                filePickerChooserDialog.setOnCancelListener((dialog) -> finishOnDismiss(dialog));
                filePickerChooserDialog.show();
            }
        }
    }

    /**
     * Starts the system camera with a file created in advance as its output, so the image is
     * written to a known place. Below M there are no runtime permissions. From M to below Q,
     * camera and storage permissions are both needed; from Q, only camera is checked. A missing
     * permission sends a request whose result comes back here through onRequestPermissionsResult.
     */
    private void launchCamera()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // For FACE_SCAN these extras ask the camera app to open the front camera. Below M, the
            // last two are added only from API 22.
            if(pickerMode != null && pickerMode.equals(FilePickerModes.FACE_SCAN))
            {
                cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                if (Build.VERSION.SDK_INT >= 22)
                {
                    cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                }
            }

            // resolveActivity returns null when no app handles image capture. In that case, or
            // when the file can't be created, no camera is started and the activity stays open.
            if (cameraIntent.resolveActivity(FilePickerV2Activity2.this.getPackageManager()) != null)
            {
                // File names are IMG_ followed by a yyyyMMdd_HHmmss stamp. Locale.ENGLISH keeps
                // the digits ASCII whatever the device locale.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                String imageFileName = "IMG_" + timeStamp;
                File imageFile = ProfilePicFileCreator.createImageFile(FilePickerV2Activity2.this, imageFileName);
                if (imageFile != null)
                {
                    capturedFilePath = imageFile.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
                }
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {
            int cameraPermissionResult = checkSelfPermission(CAMERA_STORAGE_PERMISSIONS[0]);
            int storagePermissionResult = checkSelfPermission(CAMERA_STORAGE_PERMISSIONS[1]);

            // When both permissions are denied, both are asked for under one code. A single
            // missing permission is asked for alone under its own code, so the result handler
            // knows which one was at stake.
            if (cameraPermissionResult == PackageManager.PERMISSION_DENIED && storagePermissionResult == PackageManager.PERMISSION_DENIED)
            {
                requestPermissions(CAMERA_STORAGE_PERMISSIONS, PERMISSION_REQUEST_CAMERA_STORAGE);
            }
            else if (cameraPermissionResult == PackageManager.PERMISSION_DENIED)
            {
                requestPermissions(new String[]{CAMERA_STORAGE_PERMISSIONS[0]}, PERMISSION_REQUEST_CAMERA);
            }
            else if (storagePermissionResult == PackageManager.PERMISSION_DENIED)
            {
                requestPermissions(new String[]{CAMERA_STORAGE_PERMISSIONS[1]}, PERMISSION_REQUEST_STORAGE_ONLY);
            }
            else
            {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if(pickerMode != null && pickerMode.equals(FilePickerModes.FACE_SCAN))
                {
                    cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                    cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                }
                if (cameraIntent.resolveActivity(FilePickerV2Activity2.this.getPackageManager()) != null)
                {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                    String imageFileName = "IMG_" + timeStamp;
                    File imageFile = ProfilePicFileCreator.createImageFile(FilePickerV2Activity2.this, imageFileName);
                    if (imageFile != null)
                    {
                        // Within this branch, only exactly M takes the else path, which uses a
                        // plain file URI and capturedFilePath as below M. Above M, the file is
                        // shared through the FileProvider authority formed from the package name
                        // plus .provider.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                        {
                            captureUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                        }
                        else
                        {
                            capturedFilePath = imageFile.getAbsolutePath();
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                        }
                        startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
                    }
                }
            }

        }
        else
        {
            // From Q only camera permission is checked. The output file is shared through a
            // FileProvider URI, as in the branch above.
            int permissionCheck = checkSelfPermission(CAMERA_PERMISSIONS[0]);
            if (permissionCheck == PackageManager.PERMISSION_DENIED)
                requestPermissions(CAMERA_PERMISSIONS, PERMISSION_REQUEST_CAMERA);
            else
            {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if(pickerMode != null && pickerMode.equals(FilePickerModes.FACE_SCAN))
                {
                    cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                    cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                }

                if (cameraIntent.resolveActivity(FilePickerV2Activity2.this.getPackageManager()) != null)
                {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                    String imageFileName = "IMG_" + timeStamp;
                    File imageFile = ProfilePicFileCreator.createImageFile(FilePickerV2Activity2.this, imageFileName);
                    if (imageFile != null)
                    {
                        captureUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                        startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
                    }
                }
            }
        }
    }

    /**
     * Routes each permission result by request code, back into launchCamera, the picker, or the
     * ensure helpers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // An interrupted request comes back with no results.
        if (grantResults.length == 0)
            return;
        switch (requestCode)
        {
            case PERMISSION_REQUEST_STORAGE:
                // A denial that can no longer show a rationale ends the picker. Other denials go to
                // ensureStoragePermission, which shows a rationale dialog or asks again. A grant
                // either returns the preset URI or opens the picker.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, STORAGE_PERMISSIONS[0]))
                    finish();
                else if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    ensureStoragePermission(this);
                else
                {
                    // A preset imageUri is returned directly instead of opening the picker.
                    if (captureUri != null)
                    {
                        returnResult(null);
                    }
                    else
                    {
                        if (allowedMediaTypes != null && allowedMediaTypes.length != 0)
                            AttachmentPicker.openPickerForTypes(this, REQUEST_PICK_FILE, allowedMediaTypes);
                        else
                            AttachmentPicker.openPicker(this, REQUEST_PICK_FILE);
                    }
                }
                break;
            // Only grantResults[0] is read here. It is the camera result both for a camera-only
            // request and for the two-permission array that ensureCameraPermission sends under
            // this code. A grant goes back to launchCamera, which checks again before starting the
            // camera.
            case PERMISSION_REQUEST_CAMERA:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    ensureCameraPermission(this, PERMISSION_REQUEST_CAMERA);
                else
                    launchCamera();
                break;
            // A storage denial asks again through ensureCameraPermission under the combined code,
            // which requests camera and storage together.
            case PERMISSION_REQUEST_STORAGE_ONLY:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    ensureCameraPermission(this, PERMISSION_REQUEST_CAMERA_STORAGE);
                else
                    launchCamera();
                break;
            case PERMISSION_REQUEST_CAMERA_STORAGE:
                // The combined request expects two results in CAMERA_STORAGE_PERMISSIONS order,
                // and fewer ends the picker. If camera is denied, the permissions are always
                // requested again. If camera is granted, storage is still required below Q, while
                // from Q the camera starts regardless of storage.
                if (grantResults.length < CAMERA_STORAGE_PERMISSIONS.length)
                    finish();
                else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    ensureCameraPermission(this, PERMISSION_REQUEST_CAMERA_STORAGE);
                else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED)
                    ensureCameraPermission(this, PERMISSION_REQUEST_CAMERA_STORAGE);
                else if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                { //above M
                    if (grantResults[1] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                        ensureCameraPermission(this, PERMISSION_REQUEST_CAMERA_STORAGE);
                    else
                        launchCamera();
                }
                break;
        }
    }

    /**
     * Cancel handler for the chooser. Finishing without setResult reports a cancel to the caller.
     */
    private void finishOnDismiss(DialogInterface dialog)
    {
        finish();
    }

    /**
     * Saves the two values that onCreate checks before it relaunches anything after recreation.
     * The keys must match the ones read there.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
        outState.putString("capturedFilePath", capturedFilePath);
    }

    /**
     * Used by the chooser's skip choice. It returns RESULT_OK with the args bundle and showPrompt
     * set to true, but no file. getCallingActivity is null when this activity was not started for
     * a result, and then the base back action runs instead.
     */
    private void returnWithPrompt()
    {
        if (getCallingActivity() != null)
        {
            Intent data = new Intent(this, getCallingActivity().getClass());
            data.putExtra(EXTRA_ARGS_BUNDLE, argsBundle);
            data.putExtra("showPrompt", true);
            setResult(RESULT_OK, data);
        }
        else
            super.onBackPressed();

        finish();
    }

    /**
     * Builds the result for captureUri, which must be non-null. The size limit applies only when
     * overrideSizeChecks is false and the file is not a video. A file that passes is then checked
     * against remainingDriveSpace. For example, with 10,000,000 remaining and an attachment size
     * of 12,000,000 the difference is -2,000,000, so RESULT_STORAGE_EXCEEDED is set; with
     * 20,000,000 remaining, the result is RESULT_OK. The activity finishes on every path.
     */
    private void returnResult(String additionalData)
    {
        if (getCallingActivity() != null)
        {
            Intent data = new Intent(this, getCallingActivity().getClass());

            Attachment attachment = AttachmentPicker.getAttachment(this, captureUri);

            // The braces pair as written: the outer else is the size-limit failure, and the inner
            // if/else is the drive-space check. A remaining value of zero or less rejects even an
            // empty file.
            if (sizeChecksOverridden || MediaTypeUtils.isVideo(attachment.getMediaType()) || attachment.getSize() <= MAX_FILE_SIZE_BYTES)
                if (remainingDriveSpace <= 0 || remainingDriveSpace - attachment.getSize() < 0)
                {
                    Toast.makeText(getApplicationContext(), R.string.attachment_drive_space_exceeded, Toast.LENGTH_LONG).show();
                    setResult(RESULT_STORAGE_EXCEEDED, data);
                }
                else
                {
                    // A successful result carries the args bundle, the attachment name, the URI
                    // string under EXTRA_INPUT_URI, and the caption under "data" only when
                    // imageComment was set.
                    data.putExtra(EXTRA_ARGS_BUNDLE, argsBundle);
                    data.putExtra("fileName", attachment.getName());
                    data.putExtra(EXTRA_INPUT_URI, captureUri.toString());
                    if (commentEnabled)
                        data.putExtra("data", additionalData);
                    setResult(RESULT_OK, data);
                }
            else
            {
                // MAX_FILE_SIZE_MB is a double, so the message reads "25.0 MB".
                Toast.makeText(getApplicationContext(), "You can only upload files of size " + MAX_FILE_SIZE_MB + " MB or lesser", Toast.LENGTH_LONG).show();
                setResult(RESULT_FILE_TOO_LARGE, data);
            }
        }
        else
            super.onBackPressed();

        finish();
    }

    /**
     * Untagged responses get no handling here. The drive-status and removal requests are handled
     * in onTaggedResponse.
     */
    @Override
    public void onResponse(String response)
    {
    }

    /**
     * Errors delivered here are ignored. A failed drive-status request leaves remainingDriveSpace
     * at UNKNOWN_DRIVE_SPACE.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag)
    {

    }

    /**
     * Both removal tags share one handler. A "res" of SUCCESS, in any letter case, sets RESULT_OK
     * with the args bundle. Any other value, or a response with no readable "res" string, falls
     * back to the base back action. The activity finishes in each of these cases.
     */
    @Override
    public void onTaggedResponse(String response, String tag)
    {
        switch (tag)
        {
            case TAG_USER_PIC_REMOVE:
            case TAG_BOOTH_PIC_REMOVE:
                try
                {
                    String responseRes = new JSONObject(response).getString("res");
                    if (responseRes.equalsIgnoreCase("SUCCESS"))
                    {
                        if (getCallingActivity() != null)
                        {
                            Intent data = new Intent(this, getCallingActivity().getClass());
                            data.putExtra(EXTRA_ARGS_BUNDLE, argsBundle);
                            setResult(RESULT_OK, data);
                        }
                        else
                            super.onBackPressed();
                    }
                    else
                        super.onBackPressed();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    super.onBackPressed();
                }
                finish();
                break;
            // Stores the remaining drive space read from "res", which returnResult compares with
            // each attachment size. If parsing fails, the previous value is kept, which starts as
            // UNKNOWN_DRIVE_SPACE.
            case "driveStatusRequestTag":
                try
                {
                    remainingDriveSpace = new JSONObject(response).getDouble("res");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Opens the document picker, limited to allowedMediaTypes when a non-empty list was given.
     * Below M it opens directly. From M to below Q it first needs storage permission, and from Q
     * no permission is checked. In those last two cases a preset captureUri (from imageUri) is
     * returned at once instead of opening the picker.
     */
    private void launchGallery()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            if (allowedMediaTypes != null && allowedMediaTypes.length != 0)
                AttachmentPicker.openPickerForTypes(this, REQUEST_PICK_FILE, allowedMediaTypes);
            else
                AttachmentPicker.openPicker(this, REQUEST_PICK_FILE);
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {
            int permissionCheck = checkSelfPermission(STORAGE_PERMISSIONS[0]);
            if (permissionCheck == PackageManager.PERMISSION_DENIED)
                requestPermissions(STORAGE_PERMISSIONS, PERMISSION_REQUEST_STORAGE);
            else if (captureUri != null)
            {
                returnResult(null);
            }
            else
            {
                if (allowedMediaTypes != null && allowedMediaTypes.length != 0)
                    AttachmentPicker.openPickerForTypes(this, REQUEST_PICK_FILE, allowedMediaTypes);
                else
                    AttachmentPicker.openPicker(this, REQUEST_PICK_FILE);
            }
        }
        else
        {
            if (captureUri != null)
            {
                returnResult(null);
            }
            else
            {
                if (allowedMediaTypes != null && allowedMediaTypes.length != 0)
                    AttachmentPicker.openPickerForTypes(this, REQUEST_PICK_FILE, allowedMediaTypes);
                else
                    AttachmentPicker.openPicker(this, REQUEST_PICK_FILE);
            }
        }
    }

    /**
     * Called after a storage denial that can still show a rationale. If the permission is now
     * granted, the picker opens directly. Otherwise a rationale dialog is shown: its grant button
     * asks again, and its cancel button finishes the activity.
     */
    private void ensureStoragePermission(final Activity activity)
    {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // With no rationale to show, which includes the "don't ask again" case, the request is
            // sent again. A system that auto-denies it ends the picker in onRequestPermissionsResult.
            if (showRationale)
            {
                AlertUtils.createDialogBuilder(activity, null,
                        activity.getString(R.string.change_profile_picture_storage_permission_required), null)
                        .setPositiveButton(R.string.action_grant_permission, (dialog, which) -> requestPermissionFromDialog(activity, STORAGE_PERMISSIONS, PERMISSION_REQUEST_STORAGE, dialog, which))
                        .setNegativeButton(R.string.action_cancel_permission, (dialog, which) -> dismissAndFinish(dialog, which)).m();
            }
            else
            {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS,
                        PERMISSION_REQUEST_STORAGE);
            }
        }
        else
        {
            if (allowedMediaTypes != null && allowedMediaTypes.length != 0)
                AttachmentPicker.openPickerForTypes(this, REQUEST_PICK_FILE, allowedMediaTypes);
            else
                AttachmentPicker.openPicker(this, REQUEST_PICK_FILE);
        }
    }


    /**
     * Asks again for camera and storage after a denial. The message names whichever permission is
     * missing, or both. A rationale dialog is shown when either permission can show one; otherwise
     * the full two-permission array is requested directly under requestCode. When both are already
     * granted, it goes on to launchCamera.
     */
    private void ensureCameraPermission(final Activity activity, int requestCode)
    {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int writeStoragePermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED || writeStoragePermissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            int messageId = 0;
            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED && writeStoragePermissionCheck != PackageManager.PERMISSION_GRANTED)
                messageId = R.string.change_profile_picture_both_permissions_required;
            else if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED)
                messageId = R.string.action_camera_permission_required;
            else
                messageId = R.string.attachment_dialog_write_storage_permission_required;

            boolean shouldShowCameraRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
            boolean shouldShowStorageRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (shouldShowCameraRational || shouldShowStorageRational)
            {
                // The dialog lambdas can capture only effectively final locals, and messageId is
                // reassigned above, so copies are made.
                int finalMessageId = messageId;
                int finalRequestCode = requestCode;
                AlertUtils.createDialogBuilder(activity, null,
                        activity.getString(finalMessageId), null)
                        .setPositiveButton(R.string.action_grant_permission, (dialog, which) -> requestPermissionFromDialog(activity, CAMERA_STORAGE_PERMISSIONS, finalRequestCode, dialog, which))
                        .setNegativeButton(R.string.action_cancel_permission, (dialog, which) -> dismissAndFinish(dialog, which)).m();
            }
            else
            {
                ActivityCompat.requestPermissions(activity, CAMERA_STORAGE_PERMISSIONS,
                        requestCode);
            }
        }
        else
        {
            launchCamera();
        }
    }

    /**
     * Adapter for a dialog button; the dialog and which arguments are unused. The result of the
     * request is delivered to onRequestPermissionsResult under requestCode.
     */
    private static void requestPermissionFromDialog(Activity activity, String[] permissions, int requestCode, DialogInterface dialog, int which)
    {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Cancel button of either rationale dialog. It closes the dialog and ends the picker with no
     * result set.
     */
    private void dismissAndFinish(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        finish();
    }
}
