/*
 * Starts the camera, the file picker and the image crop screen for an Activity, asks for the
 * runtime permissions each needs, and turns the results back into a single Uri. A capture begins
 * with openCameraInterface or openFileManager; both either start an activity directly or request
 * permissions. When permissions are requested, the host forwards the grant results to
 * onRequestPermissionResult, which retries or opens the camera or picker. The host then forwards
 * activity results to onActivityResult. Request codes 12 (picker), 13 (camera) and 37 (crop) must
 * stay in step between the methods that start the activities and onActivityResult, and so must 200
 * to 203 between the permission requests and onRequestPermissionResult.
 */
package com.privatra.collpoll.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity;
import com.privatra.collpoll.usermanagement.profilepic.ProfilePicUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FilePickerUtil {

	public static final String INPUT_URI = "inputUri";
	public static final String ARGS_BUNDLE = "argsBundle";
	public static final int FILE_LARGER_THAN_THRESHOLD_RESULT_CODE = 15;
	/**
	 * 1024 * 1024 * 10.0 = 10,485,760 bytes (10 MiB); onActivityResult rejects picked videos
	 * larger than this.
	 */
	public static final double MAX_FILE_SIZE_IN_BYTES = 1024 * 1024 * 10.0;
	public static final int FILE_PICKER_RESULT_CODE = 14;
	private double driveSpaceLimit = 999999999;
	private boolean driveSpaceFull = false;
	private boolean fileSizeCheckEnabled = true;
	public static final int DRIVE_SPACE_FULL_RESULT_CODE = 16;
	public static final double MAX_DRIVE_SIZE = 999999999;
	private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Camera is at index 0 and storage at index 1; openCameraInterface indexes this array and
	 * onRequestPermissionResult reads grantResults for code 201 in the same order.
	 */
	private static final String[] cameraAndStoragePermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	private static final String[] cameraPermissions = {Manifest.permission.CAMERA};
	public static final String USER_PROFILE_PIC_REMOVE_REQUEST = "userProfilePicRemoveRequest";
	public static final String BOOTH_PIC_REMOVE_REQUEST = "boothPicRemoveRequest";

	/**
	 * Opens the camera with request 13 when both camera and storage are granted. Otherwise it asks
	 * for both together under permissionType, so the result comes back to
	 * onRequestPermissionResult with the same code.
	 */
	private static void handleCameraPermission(Activity activity, int permissionType) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			// we have camera access so open camera to take pic
			ProfilePicUtils.openCameraIntent(activity, 13);
		} else {
			// Reached only when at least one permission is missing, so one of the three branches
			// below always replaces this 0 with a real string id.
			int rationaleStringResourceMessageId = 0;
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				rationaleStringResourceMessageId = R.string.change_profile_picture_both_permissions_required;

			} else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				rationaleStringResourceMessageId = R.string.action_camera_permission_required;

			} else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				rationaleStringResourceMessageId = R.string.attachment_dialog_write_storage_permission_required;
			}

			// The rationale dialog only explains; its positive button requests the same
			// permissions with the same code, so both paths end in the same permission result.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// explain why the permissions are needed before requesting them
				showPermissionRationale(activity, rationaleStringResourceMessageId, cameraAndStoragePermissions, permissionType);
			} else {
				// request permission
				ActivityCompat.requestPermissions(activity, cameraAndStoragePermissions, permissionType);
			}
		}
	}

	/**
	 * Uses code 200 for the storage request, which onRequestPermissionResult maps back here on
	 * denial or to the file picker (request 12) on grant.
	 */
	private static void handleStoragePermission(Activity activity) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				showPermissionRationale(activity, R.string.change_profile_picture_storage_permission_required, storagePermissions, 200);
			} else {
				ActivityCompat.requestPermissions(activity, storagePermissions, 200);
			}
		} else {
			AttachmentUtils.openFilePickerIntent(activity, 12);
		}
	}

	/**
	 * The positive button requests the permissions only after the user taps it, so the dialog must
	 * not be shown for permissions that are already granted.
	 */
	private static void showPermissionRationale(final Activity activity, int rationaleStringResourceMessageId, final String[] permissions, final int permissionCode) {
		AlertUtil.getAlertDialog(activity, null, activity.getString(rationaleStringResourceMessageId), null)
				.setPositiveButton(R.string.action_grant_permission, (dialog, which) -> requestPermissionsOnGrant(activity, permissions, permissionCode, dialog, which))
				.setNegativeButton(R.string.action_cancel_permission, (dialog, which) -> dismissDialog(dialog, which))
				.show();
	}

	/**
	 * Null or non-positive sizes count as allowed, so an unknown size never blocks a file.
	 */
	public static boolean isFileOfSizeAllowed(Long fileSize) {
		double threshold = 25;
		if (fileSize == null || fileSize <= 0)
			return true;

		// The size is cut to whole MiB by integer division before the compare: 26,214,400 bytes
		// gives 25 and is allowed, 26,214,401 also gives 25 and is allowed, and 27,262,976 gives
		// 26 and is refused.
		return (fileSize / (1024 * 1024)) <= threshold;
	}

	/**
	 * Returns a Uri only when the flow is finished. A non-image pick returns at once, and a
	 * finished crop returns with request 37. An image pick or camera shot returns null here and
	 * starts the crop screen, whose own result comes back later under request 37. Any result other
	 * than RESULT_OK gives null.
	 */
	public static Uri onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Uri imageUri, boolean allowVideoContentType, boolean includeCommentOptionInCrop, boolean includeImageCompressOption) {
		Uri resultUri = null;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// file picker
				case 12:
					// A null data Uri shows the multiple-file warning and returns null.
					Uri selectedUri = data.getData();
					if (selectedUri != null) {
						String mimeType = Utils.getMimeTypeFromUri(activity, selectedUri);
						if (mimeType != null && MediaUtil.isFileUploadable(mimeType)) {

							// Images are not returned directly; they go through the crop screen
							// first.
							if (MediaUtil.isAttachmentAnImage(mimeType)) {
								showCropImageActivity(activity, selectedUri, includeCommentOptionInCrop, includeImageCompressOption);

								// Image selected.
							} else if (MediaUtil.isAttachmentAVideo(mimeType) && !allowVideoContentType) {
								Toast.makeText(activity.getApplicationContext(), R.string.attachment_unsupported_format, Toast.LENGTH_LONG).show();
							} else if (MediaUtil.isAttachmentAVideo(mimeType) && (AttachmentUtils.getFileDetails(activity, selectedUri).getSize().longValue() > FilePickerUtil.MAX_FILE_SIZE_IN_BYTES)) {
								Toast.makeText(activity, R.string.attachment_size_limit, Toast.LENGTH_LONG).show();
							} else {
								// hand the picked file back to the caller
								resultUri = selectedUri;
							}
						} else {
							Toast.makeText(activity.getApplicationContext(), R.string.attachment_unsupported_format, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), R.string.warning_multiple_file, Toast.LENGTH_LONG).show();
					}
					break;
				// camera capture
				case 13:
					// imageUri is the value openCameraInterface returned, which the caller must
					// keep until now; without it the crop is skipped.
					if (imageUri != null) {
						showCropImageActivity(activity, imageUri, includeCommentOptionInCrop, includeImageCompressOption);
					}
					// falls through to read an input uri from the result intent
				// image crop
				case Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY:
					// Reads the "inputUri" string extra (the same key as INPUT_URI); an absent or
					// empty value leaves the result null.
					if (data != null && data.hasExtra("inputUri")) {
						String resultUriString = data.getStringExtra("inputUri");
						if (resultUriString != null && !resultUriString.isEmpty()) {
							resultUri = Uri.parse(resultUriString);
						}
					}
					break;

			}
		}
		return resultUri;
	}

	/**
	 * Returns a Uri only when the camera was opened, and the caller must keep it as the imageUri
	 * for the later request 13 result. Picker and retry paths return null.
	 */
	public static Uri onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Activity activity) {
		switch (requestCode) {
			// storage for the file picker
			case 200:
				if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						handleStoragePermission(activity);
					}
				} else {
					AttachmentUtils.openFilePickerIntent(activity, 12);
				}
				break;
			// camera and storage
			case 201:
				// Any denial of camera (index 0) or storage (index 1) that may still be asked for
				// goes back through handleCameraPermission, which re-checks both and shows a
				// rationale.
				if ((grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)
						&& !canAskCameraPermissionsAgain(activity)) {
					break;
				} else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
					handleCameraPermission(activity, 201);
				} else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
					handleCameraPermission(activity, 201);
				} else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
					handleCameraPermission(activity, 201);
				} else {
					return ProfilePicUtils.openCameraIntent(activity, 13);
				}
				break;
			// camera only
			case 202:
				if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
					if (canAskCameraPermissionsAgain(activity)) {
						handleCameraPermission(activity, 202);
					}
				} else {
					return ProfilePicUtils.openCameraIntent(activity, 13);
				}
				break;
			// storage for the camera
			case 203:
				if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					if (canAskCameraPermissionsAgain(activity)) {
						handleCameraPermission(activity, 203);
					}
				} else {
					return ProfilePicUtils.openCameraIntent(activity, 13);
				}
				break;
		}
		return null;
	}

	/**
	 * Returns the Uri the photo will be written to, or null when permissions were requested
	 * instead or no camera app or file was available. Below Android M no runtime permission is
	 * checked. From M up to but not including Q, camera and storage are both checked. From Q on,
	 * only camera is checked.
	 */
	public static Uri openCameraInterface(Activity activity) {

		Intent intent;
		Uri imageToUploadUri = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
			// Create the File where the photo should go
				File createdFile = ProfilePicUtils.createImageFile(activity, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));

			// Continue only if the File was successfully created
			if (createdFile != null) {
				imageToUploadUri = Utils.getImageContentUri(activity, new File(createdFile.getAbsolutePath()));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createdFile));
				activity.startActivityForResult(intent, 13);
			}
		}
		} else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
			// Requests only what is missing: both permissions under 201, camera under 202, storage
			// under 203, matching the cases in onRequestPermissionResult.
			String[] permissionCheck = FilePickerUtil.cameraAndStoragePermissions;
			int grantCamera=activity.checkSelfPermission(permissionCheck[0]);
			int grantStorage=activity.checkSelfPermission(permissionCheck[1]);
			if(grantCamera==PackageManager.PERMISSION_DENIED && grantStorage==PackageManager.PERMISSION_DENIED){
				activity.requestPermissions(cameraAndStoragePermissions,201);
			} else if (grantCamera==PackageManager.PERMISSION_DENIED){
				activity.requestPermissions(new String[]{permissionCheck[0]},202);
			} else if(grantStorage==PackageManager.PERMISSION_DENIED){
				activity.requestPermissions(new String[]{permissionCheck[1]},203);
			} else {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (intent.resolveActivity(activity.getPackageManager()) != null) {
					// The name is IMG_ plus a yyyyMMdd_HHmmss timestamp; Locale.ENGLISH keeps the
					// digits ASCII whatever the device locale.
					File createdFile = ProfilePicUtils.createImageFile(activity, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
					if (createdFile != null) {

						if(Build.VERSION.SDK_INT> Build.VERSION_CODES.M) {
							imageToUploadUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", createdFile);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri);
						} else{
							imageToUploadUri = Utils.getImageContentUri(activity, new File(createdFile.getAbsolutePath()));
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createdFile));
						}
						activity.startActivityForResult(intent, 13);
					}
				}
			}
		} else {
			// Index 0 of cameraAndStoragePermissions is CAMERA; storage is not asked for on this
			// branch.
			String permissionCheck = FilePickerUtil.cameraAndStoragePermissions[0];
			int grantCamera=activity.checkSelfPermission(permissionCheck);
			if(grantCamera==PackageManager.PERMISSION_DENIED){
				activity.requestPermissions(cameraPermissions,202);
			} else {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (intent.resolveActivity(activity.getPackageManager()) != null) {
					File createdFile = ProfilePicUtils.createImageFile(activity, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
					if (createdFile != null) {
						imageToUploadUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", createdFile);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri);
						activity.startActivityForResult(intent, 13);
					}

				}
			}
		}

		return imageToUploadUri;
	}

	/**
	 * Only Android M up to but not including Q needs the storage grant before the picker opens
	 * (request 200 otherwise). Every other level opens the picker with request 12 directly.
	 */
	public static void openFileManager(Activity activity) {
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
			AttachmentUtils.openFilePickerIntent(activity,12);
		} else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
			String permissionCheck = FilePickerUtil.storagePermissions[0];
			int readFromFile=activity.checkSelfPermission(permissionCheck);

			if(readFromFile==PackageManager.PERMISSION_DENIED){
				activity.requestPermissions(FilePickerUtil.storagePermissions,200);
			} else {
				AttachmentUtils.openFilePickerIntent(activity,12);
			}
		} else {
			AttachmentUtils.openFilePickerIntent(activity,12);
		}
	}

	/**
	 * The Uri travels as a string under "imageUri" along with the two option flags. Request code
	 * 37 is what routes the crop result back through onActivityResult.
	 */
	public static void showCropImageActivity(Activity activity, Uri inputUri, boolean includeCommentOptionInCrop, boolean includeImageCompressOption) {

		Intent intent = new Intent(activity, ImageCropActivity.class);
		intent.putExtra("imageUri", inputUri.toString());
		intent.putExtra("imageComment", includeCommentOptionInCrop);
		intent.putExtra("imageCompress", includeImageCompressOption);
		activity.startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY);
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private static boolean canAskCameraPermissionsAgain(Activity activity) {
		return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
				|| ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * Target of the rationale dialog's positive button; the dialog arguments are ignored.
	 */
	private static void requestPermissionsOnGrant(Activity activity, String[] permissions, int permissionCode, DialogInterface dialog, int which) {
		ActivityCompat.requestPermissions(activity, permissions, permissionCode);
	}
}
