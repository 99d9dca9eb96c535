/*
 * Shows an image given by URI, lets the user crop it, and returns the final image URI to the
 * calling activity. onCreate reads the "imageUri", "imageComment" and "imageCompress" extras,
 * picks the action view and loads the preview. The edit menu opens the CropImage cropper.
 * onActivityResult decodes the cropped output, and saveBitmap writes it as a JPEG and points
 * imageUri at the new file. Tapping the comment box or send button runs initiateCallback, which
 * may save a rotated copy before returning the URI and optional comment.
 */
package com.privatra.collpoll.components.widgets.filepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.ViewSwitcher

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.ExifUtil
import com.privatra.collpoll.R
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.google.android.material.snackbar.Snackbar
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageCropV2Activity : AbstractActivity() {

    @BindView(R.id.cropPreviewImageView)
    var cropPreviewImageView: CropImageView? = null

    @BindView(R.id.actionsViewSwitcher)
    var actionsViewSwitcher: ViewSwitcher? = null

    /**
     * Starts as the "imageUri" extra and is replaced by saveBitmap whenever a cropped or rotated
     * copy is written, so the preview, title and result follow the latest saved file.
     */
    private var imageUri: Uri? = null

    @BindView(R.id.commentBoxContainer)
    var commentBoxContainer: RelativeLayout? = null

    @BindView(R.id.commentEditText)
    var commentEditText: EditText? = null

    @BindView(R.id.sendImageButton)
    var sendImageButton: ImageButton? = null

    /**
     * From the "imageComment" extra; when true the comment box is shown and its text is returned
     * under "data".
     */
    private var showComment = false
    /**
     * From the "imageCompress" extra; when true correctOrientation rotates a downsampled bitmap
     * instead of the full-size image.
     */
    private var compressImage = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)

        // Must run before the bound view fields are used; until then they are null and the !!
        // accesses below would throw.
        ButterKnife.bind(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = ""

        if (intent != null && intent.hasExtra("imageUri")) {
            imageUri = Uri.parse(intent.getStringExtra("imageUri"))
            showComment = intent.getBooleanExtra("imageComment", false)
            compressImage = intent.getBooleanExtra("imageCompress", false)
        }

        updateTitle()

        // The switcher holds the send button and the comment box, and each branch flips only when
        // the wrong one is current, so the comment box shows exactly when showComment is true.
        if (showComment) {
            actionsViewSwitcher?.run {
                if (currentView.id == R.id.floatingActionButton)
                    actionsViewSwitcher!!.showNext()
            }
        } else {
            actionsViewSwitcher?.run {
                if (currentView.id == R.id.commentBoxContainer)
                    actionsViewSwitcher!!.showPrevious()
            }
        }

        cropPreviewImageView!!.setImageUriAsync(imageUri)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_crop, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_action_edit -> startCrop()
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing unless the activity was started for a result, since callingActivity is
     * otherwise null.
     */
    private fun initiateCallback() {
        if (callingActivity != null) {
            // Runs first because it may replace imageUri with a rotated copy, so the returned
            // "inputUri" points at the upright image.
            correctOrientation(imageUri)
            val imageCallback = Intent().setComponent(callingActivity)
            imageCallback.putExtra("inputUri", imageUri?.toString() ?: "")
            if (showComment) imageCallback.putExtra("data", commentEditText!!.text.toString())
            setResult(Activity.RESULT_OK, imageCallback)
            finish()
        }
    }

    /**
     * Downsamples in two passes: a bounds-only decode to learn the size, then a real decode with
     * the chosen power-of-two sample size.
     */
    private fun decodeSampledBitmap(inputUri: Uri?): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 6
        try {
            val emptyInputStream = contentResolver.openInputStream(inputUri!!)
            BitmapFactory.decodeStream(emptyInputStream, null, options)
            emptyInputStream?.close()
        } catch (fileNotFound: IOException) {
            fileNotFound.printStackTrace()
        }

        // Calculate inSampleSize
        var scale = 1
        // Doubles scale while one more halving keeps both sides at least 75 px. For 1000x800 it
        // goes 2 (250x200), 4 (125x100), then stops at 8 because 1000/8/2 = 62, giving about
        // 125x100. If the bounds could not be read the loop never runs and scale stays 1.
        while (options.outWidth / scale / 2 >= 75 && options.outHeight / scale / 2 >= 75) {
            scale *= 2
        }

        // Decode bitmap with inSampleSize set
        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inSampleSize = scale
        return try {
            val inputStream = contentResolver.openInputStream(inputUri!!)
            val bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions)
            inputStream?.close()
            bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 75 into "CollPoll/uploads" under the app's external
     * pictures directory, with a millisecond timestamp in the name so saves don't overwrite each
     * other.
     */
    private fun saveBitmap(finalBitmap: Bitmap?) {
        val externalFileDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val path = externalFileDirectory!!.absolutePath + File.separator + "CollPoll" + File.separator + "uploads"
        val myDir = File(path)

        var file: File? = null
        val imageName = "Cropped_" + System.currentTimeMillis() + ".jpg"
        if (myDir.exists()) {
            file = File(myDir, imageName)
        } else if (myDir.mkdirs()) {
            file = File(myDir, imageName)
        }

        // If the folder neither exists nor can be created, nothing is written and imageUri is left
        // unchanged.
        if (file != null) {
            try {
                val fileOutputStream = FileOutputStream(file)
                val written = finalBitmap!!.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                if (!written) return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            val imageUri = Uri.fromFile(file)
            if (imageUri != null) {
                this.imageUri = imageUri
            } else {
                // unable to crop image
                val snackbar = Snackbar.make(findViewById(R.id.content), "Unable to process image. Please try again.", Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        }
    }

    /**
     * The cropper's result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop() {
        if (imageUri != null)
            CropImage.activity(imageUri!!)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this)
        else {
            val snackbar = Snackbar.make(findViewById(R.id.content), "Unable to process image. Please try again.", Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }

    private fun updateTitle() {
        supportActionBar?.title = AttachmentUtils.getFileName(this, imageUri)
    }

    @OnClick(R.id.commentBoxContainer)
    fun onSendClick() {
        initiateCallback()
    }

    /**
     * Reads the EXIF orientation and saves a rotated copy through saveBitmap only when it maps to
     * a non-zero rotation.
     */
    private fun correctOrientation(inputUri: Uri?) {
        try {
            val orientation = ExifUtil.getOrientation(this, inputUri)
            contentResolver.openInputStream(inputUri!!)?.use {
                // With compressImage the URI is decoded again with downsampling; otherwise the
                // stream already opened here is decoded at full size.
                val originalImage: Bitmap? = when (compressImage) {
                    true -> decodeSampledBitmap(inputUri)
                    false -> BitmapFactory.decodeStream(it)
                }
                val rotation = ExifUtil.exifToDegrees(orientation)
                if (originalImage != null && rotation != 0) {
                    saveBitmap(ExifUtil.getBitmapRotatedByDegree(originalImage, rotation))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }

    @OnClick(R.id.sendImageButton)
    fun onSendButtonClick() {
        initiateCallback()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful crop is handled; a cancelled crop leaves imageUri and the preview as
        // they were.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result = CropImage.getActivityResult(data)
                var bitmap: Bitmap? = null
                try {
                    // If the cropped output can't be read, bitmap stays null and no copy is saved.
                    bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, result.uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (bitmap != null) {
                    saveBitmap(bitmap)
                }
                // Reloads the preview and title from imageUri, which now names the saved crop if
                // the save succeeded.
                cropPreviewImageView!!.setImageUriAsync(imageUri)
                updateTitle()
            }
        }
    }
}
