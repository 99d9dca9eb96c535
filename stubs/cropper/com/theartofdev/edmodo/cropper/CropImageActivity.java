/*
 * Stand-in for Android Image Cropper's crop screen (com.theartofdev.edmodo:android-image-cropper,
 * not served here), started by CropImage.activity(...).start(activity). It shows the image in a
 * CropImageView; the "Crop" action writes the image inside the crop window (the whole image in this
 * stand-in) as a JPEG to the output URI, or to a new file in the cache when none was given, and
 * answers RESULT_OK with that URI. Back answers RESULT_CANCELED; an image that cannot be read or
 * written answers the cropper's error code 204. The app's manifest must declare this activity.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {

    private static final String TAG = "CropImageActivity";
    private static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    private static final int MENU_CROP = 1;

    private Uri source;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        output = intent.getParcelableExtra(CropImage.EXTRA_OUTPUT);
        CropImageView cropImageView = new CropImageView(this);
        cropImageView.setBackgroundColor(Color.BLACK);
        String guidelines = intent.getStringExtra(CropImage.EXTRA_GUIDELINES);
        if (guidelines != null) {
            cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(guidelines));
        }
        setContentView(cropImageView);
        setTitle("Crop");
        cropImageView.setImageUriAsync(source);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CROP) {
            crop();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void crop() {
        try {
            Bitmap bitmap;
            try (InputStream in = source != null ? getContentResolver().openInputStream(source) : null) {
                bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
            }
            if (bitmap == null) {
                throw new IOException("The image could not be read: " + source);
            }
            Uri target = output != null ? output : Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
            try (OutputStream out = getContentResolver().openOutputStream(target)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("The cropped image could not be written to " + target);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, target));
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Crop failed", e);
            setResult(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}
