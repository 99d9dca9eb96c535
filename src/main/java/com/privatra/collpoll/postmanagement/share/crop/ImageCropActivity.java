/*
 * Previews the image passed in the "imageUri" extra, lets the user crop it with the CropImage
 * library any number of times, then returns the final image URI to the calling activity. imageUri
 * holds the last good image, and currentUri holds the one to crop or return; a successful crop
 * updates both. On send, the image is rotated according to its EXIF orientation, and first
 * downsampled when "imageCompress" is set. The resulting URI goes back in the "inputUri" extra,
 * and the caption in "data" when "imageComment" asked for one.
 */
package com.privatra.collpoll.postmanagement.share.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.ExifUtil;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.usermanagement.profilepic.ProfilePicUtils;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCropActivity extends AbstractActivity {
    @BindView(R.id.cropPreviewImageView)
    CropImageView cropPreviewImageView;
    @BindView(R.id.actionsViewSwitcher)
    ViewSwitcher actionsViewSwitcher;
    @BindView(R.id.commentBoxContainer)
    RelativeLayout commentBoxContainer;
    @BindView(R.id.commentEditText)
    EditText commentEditText;
    @BindView(R.id.sendImageButton)
    ImageButton sendImageButton;
    /**
     * outputUri is the file the crop library writes into, and it is created once in onCreate.
     */
    private Uri imageUri, currentUri, outputUri;
    private boolean commentEnabled = false, compressImage = false;

    /**
     * Does nothing unless the activity was started for a result. It falls back to imageUri when
     * there is no current URI, then rotates the image. If the URI is still null, an empty string
     * is returned.
     */
    private void returnResult() {
        if (getCallingActivity() != null) {
            currentUri = currentUri == null ? imageUri : currentUri;
            currentUri = correctOrientation(currentUri);
            Intent intent = new Intent(this, getCallingActivity().getClass());
            intent.putExtra("inputUri", currentUri != null ? currentUri.toString() : "");
            // The caption typed in the comment box goes back as "data" when one was asked for.
            if (commentEnabled) {
                intent.putExtra("data", commentEditText.getText().toString());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void startCrop() {
        if (currentUri != null) {
            // The crop library answers through onActivityResult with
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(currentUri).setOutputUri(outputUri).setGuidelines(CropImageView.Guidelines.ON).start(this);
        } else {
            Snackbar.make(findViewById(android.R.id.content), "Unable to process image. Please try again.", Snackbar.LENGTH_LONG).show();
        }
    }

    private void updateTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AttachmentUtils.getFileName(this, currentUri));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled crop or another request code leaves the state untouched.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            currentUri = result.getUri();
            if (currentUri != null) {
                imageUri = currentUri;
                cropPreviewImageView.setImageUriAsync(imageUri);
            } else {
                // A successful result without a URI reverts to the last good image, so
                // returnResult still has something to send.
                currentUri = imageUri;
                cropPreviewImageView.setImageUriAsync(imageUri);
                Snackbar.make(findViewById(android.R.id.content), "Unable to process image. Please try again.", Snackbar.LENGTH_LONG).show();
            }
            updateTitle();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // Without the extra, both URIs stay null and the comment and compress flags stay false.
        if (getIntent() != null) {
            if (getIntent().hasExtra("imageUri")) {
                imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
                currentUri = imageUri;
                commentEnabled = getIntent().getBooleanExtra("imageComment", false);
                compressImage = getIntent().getBooleanExtra("imageCompress", false);
            }
        }

        String fileName = AttachmentUtils.getFileName(this, currentUri);
        // Finds the last character with code 46. When one is found, the name is cut there and "_"
        // is appended to form the prefix of the output file; otherwise the whole name is used.
        int decimal = fileName.lastIndexOf(46);
        File outputDirectory = ProfilePicUtils.createImageFile(this, decimal != -1 ? fileName.substring(0, decimal) + "_" : fileName);
        // Null if the file could not be created, in which case the crop library gets a null output
        // URI.
        outputUri = outputDirectory != null ? Uri.fromFile(outputDirectory) : null;
        updateTitle();
        // The comment box with its send button replaces the send button only when "imageComment"
        // was true.
        actionsViewSwitcher.setDisplayedChild(commentEnabled ? 1 : 0);
        cropPreviewImageView.setImageUriAsync(currentUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_crop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.main_action_edit:
                startCrop();
                break;

        }
        // Items handled above still pass to super, and its return value is used.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.floatingActionButton)
    void onSendClick() {
        returnResult();
    }

    @OnClick(R.id.sendImageButton)
    void onSendButtonClick() {
        returnResult();
    }


    /**
     * Decodes in two passes. The first reads only the image bounds; the second decodes with a
     * power-of-two sample size that keeps both halved dimensions at least 75 px. For a 4000 x 3000
     * image the scale doubles up to 32, because at 32 the halved width of 62 is below 75, so the
     * decode is about 125 x 93. If the bounds are not read, the loop doesn't run and the scale
     * stays 1. Returns null if decoding fails.
     */
    private Bitmap decodeSampledBitmap(Uri selectedImage) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 6;
        InputStream inputStream;
        try {
            inputStream = getContentResolver().openInputStream(selectedImage);
            BitmapFactory.decodeStream(inputStream, null, options);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int scale = 1;

        while ((options.outWidth / scale / 2 >= 75) && (options.outHeight / scale / 2 >= 75)) {
            scale *= 2;
        }

        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = scale;

        try {
            inputStream = getContentResolver().openInputStream(selectedImage);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, sampleOptions);
            if (inputStream != null) {
                inputStream.close();
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Opens the URI, then decodes from that stream, or through decodeSampledBitmap (which reopens
     * the URI) when compressImage is set. A new JPEG at quality 70 is written under the original
     * file name, and its URI returned, only when the rotation is non-zero. Otherwise, or on any
     * exception or out-of-memory error, the input URI comes back unchanged.
     */
    private Uri correctOrientation(Uri uri) {
        String originalFileName = AttachmentUtils.getFileName(this, uri);
        try {
            int orientation = ExifUtil.getOrientation(this, uri);
            InputStream in = getContentResolver().openInputStream(uri);
            if (in != null) {
                Bitmap bmp;
                try {
                    if (compressImage) {
                        bmp = decodeSampledBitmap(uri);
                    } else {
                        bmp = BitmapFactory.decodeStream(in);
                    }
                } finally {
                    in.close();
                }
                int degree = ExifUtil.exifToDegrees(orientation);
                if (bmp != null && degree != 0) {
                    bmp = ExifUtil.getBitmapRotatedByDegree(bmp, degree);
                    File file = ProfilePicUtils.createImageFile(this, originalFileName);
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    return Uri.fromFile(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return uri;
    }
}
