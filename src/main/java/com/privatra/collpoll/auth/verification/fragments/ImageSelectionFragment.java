/*
 * Lets the user pick the source of a verification photo, either the gallery or the camera, once
 * the needed runtime permissions are held. On Android M and above, a click first checks
 * permissions. Missing ones are requested under a request code that records which set was asked
 * for. onRequestPermissionsResult then either goes on to the gallery or camera, or shows a
 * rationale dialog whose grant button asks again with the same code. Before the camera starts, the
 * host activity is told where the photo will be written. The host must implement
 * LocationChooseListener, and it receives the capture result itself.
 */
package com.privatra.collpoll.auth.verification.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.verification.VerificationActivity;
import com.privatra.collpoll.usermanagement.profilepic.ProfilePicUtils;
import com.privatra.collpoll.util.AlertUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ImageSelectionFragment extends AbstractFragment {

    @BindView(R.id.chooseGalleryCardView)
    CardView galleryCardView;

    /**
     * Both text views are nullable because the binding looks them up as optional; their icons are
     * set only when the layout has them.
     */
    @Nullable
    @BindView(R.id.chooseCameraTextView)
    TextView cameraTextView;

    @Nullable
    @BindView(R.id.chooseGalleryTextView)
    TextView galleryTextView;

    /**
     * Set in onAttach and cleared in onDetach, so it can be used only while the fragment is
     * attached.
     */
    private ImageSelectionFragment.LocationChooseListener listener;
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera capture needs both entries: index 0 is the camera permission and index 1 the storage
     * permission. The single-permission requests below pick them out by index.
     */
    private static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The grant button asks again for the same permissions under the same request code, so the
     * answer comes back into the matching case of onRequestPermissionsResult. A user who keeps
     * denying sees this dialog after every denial. Cancel only dismisses the dialog and leaves the
     * screen as it is.
     */
    private void showPermissionRationale(int permissionRequestCode, String[] permissions,
                                         int messageId) {
        AlertUtil.getAlertDialog(getActivity(), null, getString(messageId), null)
                .setPositiveButton(R.string.action_grant_permission, ((dialog, which) ->
                        requestPermissionsFromDialog(permissions, permissionRequestCode, dialog,
                                which)))
                .setNegativeButton(R.string.action_cancel_permission, (dialog, which) ->
                        dismissDialog(dialog, which)).show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void requestPermissionsFromDialog(String[] permissions, int permissionRequestCode,
                                              DialogInterface dialog, int which) {
        requestPermissions(permissions, permissionRequestCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host does not implement LocationChooseListener, so launchCamera can call
        // listener without a null check while the fragment is attached.
        if (context instanceof ImageSelectionFragment.LocationChooseListener) {
            listener = (ImageSelectionFragment.LocationChooseListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " +
                    "OnFragmentInteractionListener");
        }
    }

    /**
     * mode is the verification mode, and only "ask_friend" changes what this screen shows.
     */
    public static ImageSelectionFragment newInstance(String mode) {
        ImageSelectionFragment fragment = new ImageSelectionFragment();
        Bundle args = new Bundle();
        args.putString("param1", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_verification_image_selection, container,
                false);

        ButterKnife.bind(this, view);

        String mode = null;
        if (getArguments() != null) {
            mode = getArguments().getString("param1");
        }

        // In ask-friend mode the gallery card is hidden, leaving only the camera. Any other or
        // missing mode keeps both options and uses the ID-scan title.
        if (mode != null && mode.equals("ask_friend")) {
            galleryCardView.setVisibility(View.GONE);
            ((VerificationActivity) Objects.requireNonNull(getActivity())).setActionBarTitle(getString(R.string.title_image_selection_friend));
        } else {
            ((VerificationActivity) Objects.requireNonNull(getActivity())).setActionBarTitle(getString(R.string.title_image_selection_scan_id));
        }
        Drawable galleryDrawable = AppCompatResources.getDrawable(activity,
                R.drawable.ic_photo_size_select_actual_black_24dp);
        Drawable cameraDrawable = AppCompatResources.getDrawable(activity,
                R.drawable.ic_photo_camera_black_24dp);
        // The icon is drawn above the text, and this is skipped when the layout has no such text
        // view.
        if (cameraTextView != null) {
            cameraTextView.setCompoundDrawablesWithIntrinsicBounds(null, cameraDrawable, null,
                    null);
        }
        if (galleryTextView != null) {
            galleryTextView.setCompoundDrawablesWithIntrinsicBounds(null, galleryDrawable,
                    null, null);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.chooseGalleryCardView)
    void onGalleryClick() {
        // Below M, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openGallery();
        } else {
            int readStoragePermission = Objects.requireNonNull(getActivity()).checkSelfPermission(storagePermissions[0]);
            // Request code 200 marks a gallery request, and the result handler opens the gallery
            // when it is granted.
            if (readStoragePermission == PackageManager.PERMISSION_DENIED) {
                requestPermissions(storagePermissions, 200);
            } else {
                openGallery();
            }
        }
    }

    @OnClick(R.id.chooseCameraCardView)
    void onCameraClick() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            launchCamera();
        } else {
            int camera = Objects.requireNonNull(getActivity()).checkSelfPermission(cameraPermissions[0]);
            int writeExternalStorage = getActivity().checkSelfPermission(cameraPermissions[1]);
            // The code records what was asked for: 201 for both, 202 for camera only, 203 for
            // storage only. Only missing permissions are requested, so the user is not prompted
            // again for one already granted.
            if (camera == PackageManager.PERMISSION_DENIED &&
                    writeExternalStorage == PackageManager.PERMISSION_DENIED) {
                // Request both permissions.
                requestPermissions(cameraPermissions, 201);
            } else if (camera == PackageManager.PERMISSION_DENIED) {
                // Request camera permission
                requestPermissions(new String[]{cameraPermissions[0]},
                        202);
            } else if (writeExternalStorage == PackageManager.PERMISSION_DENIED) {
                // Request external storage write permission
                requestPermissions(new String[]{cameraPermissions[1]},
                        203);
            } else {
                launchCamera();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // grantResults lines up with the request's permissions array, so for 201 index 0 is the
        // camera and index 1 is storage. Codes without a case are ignored, as is an interrupted
        // request, which comes back with no results.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions,
                            R.string.change_profile_picture_storage_permission_required);
                } else {
                    openGallery();
                }
                break;

            case 201:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions,
                            R.string.attachment_dialog_both_permissions_required);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // When only one of the pair is denied, the rationale re-requests just that
                    // permission under its single-permission code, so the retry lands in case 202
                    // or 203. For example, camera granted and storage denied shows the storage
                    // message and re-requests with 203.
                    showPermissionRationale(202,
                            new String[]{cameraPermissions[0]},
                            R.string.action_camera_permission_required);
                } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(203,
                            new String[]{cameraPermissions[1]},
                            R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    // Both permissions granted.
                    launchCamera();
                }
                break;

            case 202:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions,
                            R.string.action_camera_permission_required);
                } else {
                    launchCamera();
                }
                break;

            case 203:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions,
                            R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    launchCamera();
                }
                break;
        }
    }

    private void openGallery() {
        // The picker is started from the activity with request code 12, so the chosen image is
        // delivered to the activity, not to this fragment.
        ProfilePicUtils.openImagePickerIntent(activity,
                12);
    }

    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens when no app on the device can handle image capture.
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the file where the photo should go
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.ENGLISH).format(new Date());
            // The name is IMG_ plus the current time down to the second. The English locale keeps
            // the digits in the same form whatever the device language.
            String imageFileName = "IMG_" + timeStamp;
            // Continue only if the File was successfully created
            File photoFile = ProfilePicUtils.createImageFile(activity, imageFileName);
            // If no file could be created, the camera is not started and the listener is not told
            // anything.
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    photoURI =
                            FileProvider.getUriForFile(activity,
                                    activity.getPackageName() + ".provider",
                                    photoFile);

                    String uri = photoURI.toString();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // The listener learns the location before the camera app starts, so the host
                    // knows where to find the photo when the capture result arrives.
                    listener.onLocationChosen(uri, true);
                } else {
                    String path = photoFile.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    listener.onLocationChosen(path, false);
                }
                // Started from the activity with request code 13, so the capture result goes to
                // the host activity.
                activity.startActivityForResult(cameraIntent,
                        13);
            }
        }
    }

    /**
     * Implemented by the host activity. path is a content URI string when uriPassed is true and an
     * absolute file path otherwise.
     */
    public interface LocationChooseListener {
        void onLocationChosen(String path, boolean uriPassed);
    }
}
