/*
 * Drives a pick-and-crop flow: onCreate shows FilePickerBottomSheetFragment, and the fragment's
 * camera and storage choices arrive as onCameraSelected and onStorageSelected. Each choice first
 * checks runtime permissions by API level, then launches either the camera with a FileProvider
 * output URI or the document picker. Results come back in onActivityResult, keyed by request code;
 * images go to ImageCropActivity, and its result is passed back through returnResult. imageUri is
 * the state shared between these steps, so each launch sets it before the next result reads it.
 */
package com.privatra.collpoll.components.widgets.filepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.MediaUtil
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
    Lets the user take a picture with the camera or pick a file from storage through a bottom sheet dialog.

    Images are passed through ImageCropActivity first. The resulting uri and file name are
    returned to the calling activity, if there is one.
 */
class FilePickerV2Activity : AbstractActivity(),
    FilePickerBottomSheetFragment.OnDialogDismissListener {
    /**
     * Index 0 is camera and index 1 is write storage; requestCameraPermission and the else branch
     * of onRequestPermissionsResult read them by these positions.
     */
    private val cameraAndStoragePermissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    private val storagePermissions3 = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)


    /**
     * Activity request codes 300 and 301 must differ from each other and from 37, which is used
     * for cropping; the permission codes 302 to 304 select branches in onRequestPermissionsResult.
     */
    companion object {
        const val CAMERA_PERMISSIONS_CODE = 303
        const val CAMERA_PERMISSION_0_CODE = 304
        const val STORAGE_PERMISSIONS_CODE = 302
        const val REQUEST_IMAGE_CAPTURE = 300
        const val REQUEST_PICK_IMAGE = 301

    }

    private fun requestCameraPermission() {
        // Below Android M, permissions are granted at install, so the camera opens directly. Below
        // API 29 both camera and write storage must be granted; from 29 on, only the camera is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraPermissionStatus =
                checkSelfPermission(cameraAndStoragePermissions[0])
            val storagePermissionStatus =
                checkSelfPermission(cameraAndStoragePermissions[1])
            if (Build.VERSION.SDK_INT < 29) {
                if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED && storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else {
                    // A rationale is shown when the system reports an earlier denial; otherwise
                    // the request goes straight to the system dialog.
                    if (shouldShowRequestPermissionRationale(cameraAndStoragePermissions[0])
                        || shouldShowRequestPermissionRationale(cameraAndStoragePermissions[1])
                    ) {
                        showPermissionRationale(R.string.change_profile_picture_both_permissions_required)
                    } else {
                        requestPermissions(cameraAndStoragePermissions, CAMERA_PERMISSIONS_CODE)
                    }
                }
            } else {
                if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else {
                    if (shouldShowRequestPermissionRationale(cameraPermissions[0])) {
                        showPermissionRationale(R.string.action_camera_permission_required)
                    } else {
                        requestPermissions(cameraPermissions, CAMERA_PERMISSION_0_CODE)
                    }
                }
            }
        } else {
            launchCamera()
        }
    }

    private fun requestStoragePermission() {
        // Write storage is requested only on M through P; below M it is granted at install, and
        // from Q on the document picker opens without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            val storagePermissionStatus =
                checkSelfPermission(storagePermissions3[0])
            if (storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                launchFilePicker()
            } else {
                if (shouldShowRequestPermissionRationale(storagePermissions3[0])) {
                    showPermissionRationale(R.string.attachment_dialog_write_storage_permission_required)
                } else {
                    requestPermissions(storagePermissions3, STORAGE_PERMISSIONS_CODE)
                }
            }
        } else {
            launchFilePicker()
        }
    }

    /**
     * When non-null, onActivityResult replaces imageUri after a camera capture with a media
     * content URI built from this path.
     */
    private var cameraImagePath: String? = null

    /**
     * <p>Creates the file where the camera image can be stored, creating its folder first if needed</p>
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // The name prefix is JPEG_ plus the timestamp and an underscore; createTempFile appends a
        // unique number and .jpg, so two captures in the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        var imageFile: File? = null
        val separator = File.separator
        val albumF: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val externalFilesDir =
            File("${albumF?.absolutePath}${separator}CollPoll${separator}uploads")
        if (externalFilesDir.exists()) {

            imageFile = File.createTempFile(imageFileName, ".jpg", externalFilesDir)

        } else {
            val albumFToCreateNoMedia: File? =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The .nomedia marker keeps media scanners from indexing this folder. When either
            // mkdirs or creating the marker returns false, imageFile stays null and launchCamera
            // starts nothing.
            if (externalFilesDir.mkdirs()
                && File("${albumFToCreateNoMedia?.absolutePath}${separator}CollPoll${separator}uploads${separator}.nomedia") //Todo: Something has to be done to delete the files from hidden location
                    .createNewFile()
            ) {
                imageFile = File.createTempFile(imageFileName, ".jpg", externalFilesDir)
            }
        }
        return imageFile
    }

    /**
     * Launches [android.provider.MediaStore.ACTION_IMAGE_CAPTURE]
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and then nothing is
        // launched.
        takePictureIntent.resolveActivity(packageManager)?.let {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                null
            }

            photoFile?.let {
                // The authority must match a FileProvider declared for this package; otherwise
                // getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName.toString() + ".provider",
                    it
                )
                // Stored because the capture result is read from this URI rather than from the
                // returned Intent.
                imageUri = photoURI
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Launches [Intent.ACTION_OPEN_DOCUMENT]
     */
    private fun launchFilePicker() {
        val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // Asks for a single document of any MIME type; the grant flags ask for read access to the
        // chosen URI.
        documentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        documentIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        documentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        documentIntent.type = "*/*"
        startActivityForResult(documentIntent, REQUEST_PICK_IMAGE)
    }


    private var imageUri: Uri? = null

    /**
     * When started for a result, sends back fileName from AttachmentUtils.getFileDetails and the
     * inputUri string as RESULT_OK; otherwise it behaves like a back press. finish is called
     * either way.
     */
    private fun returnResult() {
        // The calling activity, if any, has to handle the result
        if (callingActivity != null) {
            val intent = Intent().setComponent(callingActivity)
            val fileName = AttachmentUtils.getFileDetails(this, imageUri).name
            intent.putExtra("fileName", fileName)
            intent.putExtra("inputUri", imageUri.toString())
            setResult(Activity.RESULT_OK, intent)

        } else
            super.onBackPressed()
        finish()
    }

    private fun startImageCrop() {
        // The crop result is read under request code 37, from an inputUri extra.
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.putExtra("imageUri", imageUri.toString())
        startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY)
    }

    private fun showPermissionRationale(@StringRes msg: Int) {
        // The grant button requests the permissions that match the message shown, under the
        // request code that onRequestPermissionsResult handles for them; cancel closes the activity.
        AlertUtil.getAlertDialog(this, null, getString(msg), null)
            .setPositiveButton(
                R.string.action_grant_permission
            ) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    when (msg) {
                        R.string.attachment_dialog_write_storage_permission_required ->
                            requestPermissions(storagePermissions3, STORAGE_PERMISSIONS_CODE)
                        R.string.action_camera_permission_required ->
                            requestPermissions(cameraPermissions, CAMERA_PERMISSION_0_CODE)
                        else -> requestPermissions(
                            cameraAndStoragePermissions,
                            CAMERA_PERMISSIONS_CODE
                        )
                    }
                }
            }
            .setNegativeButton(
                R.string.action_cancel_permission
            ) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.REQUEST_CODE_IMAGE_CROP_ACTIVITY -> {
                    data?.let {
                        // A crop result updates imageUri only when its string is non-empty;
                        // otherwise the earlier imageUri is kept, and returnResult runs whenever
                        // any URI is present.
                        if (it.hasExtra("inputUri")) {
                            val imagePath = it.getStringExtra("inputUri")
                            if (!imagePath.isNullOrEmpty()) {
                                imageUri = Uri.parse(imagePath)
                            }
                            if (imageUri != null) {
                                returnResult()
                            }
                        }
                    }


                }
                REQUEST_PICK_IMAGE -> {
                    data?.let {
                        // The picked document's URI replaces imageUri; only images, judged by MIME
                        // type, go on to cropping.
                        imageUri = it.data!!
                        val mimeType = Utils.getMimeTypeFromUri(this, imageUri!!)
                        if (MediaUtil.isAttachmentAnImage(mimeType)) {
                            startImageCrop()
                        } else {
                            returnResult()
                        }
                    }
                }
                REQUEST_IMAGE_CAPTURE -> {
                    if (cameraImagePath != null) {
                        imageUri = Utils.getImageContentUri(
                            this,
                            File(cameraImagePath!!)
                        )
                    }
                    if (imageUri != null) {
                        startImageCrop()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_picker_v2)

        val fragmentManager = supportFragmentManager
        val filePickerBottomSheetFragment = FilePickerBottomSheetFragment.newInstance()
        filePickerBottomSheetFragment.show(fragmentManager, "FilePickerBottomSheetFragment")

    }

    /**
     * Passing zero for both transition animations closes the activity without a visible exit
     * animation.
     */
    override fun onDialogDismissed() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An interrupted request comes back with no results.
        if (grantResults.isEmpty()) return
        // Each branch reads grantResults by position, matching the order of the array that was
        // requested.
        when (requestCode) {
            STORAGE_PERMISSIONS_CODE -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchFilePicker()
                }
            }
            CAMERA_PERMISSION_0_CODE -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                }
            }
            else -> {
                // Reached for CAMERA_PERMISSIONS_CODE: the camera opens only when both camera and
                // write storage were granted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    launchCamera()
                }
            }
        }
    }

    override fun onCameraSelected() {
        requestCameraPermission()
    }

    override fun onStorageSelected() {
        requestStoragePermission()
    }
}
