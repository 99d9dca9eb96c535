/*
 * Starts the camera or the image picker for a result, and creates the file a captured photo is
 * written to. openCameraIntent makes a uniquely named .jpg in an app-specific uploads folder
 * through createImageFile and hands its Uri to the camera as the output target. It returns the Uri
 * so the caller can find the photo once the result arrives. The picker returns its choice only
 * through the activity result.
 */
package com.privatra.collpoll.usermanagement.profilepic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.privatra.collpoll.common.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfilePicUtils {

    /**
     * Returns a new empty .jpg in the uploads folder, or null when the folder or marker file can't
     * be created or the temp file fails. createTempFile puts random digits between prefix and
     * suffix, so repeated calls with one name don't collide. A non-empty name shorter than three
     * characters makes it throw IllegalArgumentException.
     */
    public static File createImageFile(Activity activity, String imageFileName) {
        // Create an image file name
        if (imageFileName == null || imageFileName.isEmpty()) {
            imageFileName = "IMG_";
        }
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
            File.separator + "CollPoll" + File.separator + "uploads");

        File image = null;
        // When the folder already exists, the .nomedia file is neither checked nor recreated.
        if (file.exists()) {
            try {
                image = File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, file /* directory */);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (file.mkdirs()) {
                // Keep the uploads folder out of the media scanner
                File nomedia = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "CollPoll" + File.separator + "uploads" + File.separator + ".nomedia");
                try {
                    // If createNewFile returns false, no image is made and null is returned.
                    if (nomedia.createNewFile()) {
                        image = File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, file /* directory */);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return image;
    }

    public static Uri openCameraIntent(Activity activity, int requestCode) {
        Uri photoURI = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            // IMG_ followed by the 15-character yyyyMMdd_HHmmss stamp; the English locale keeps
            // the digits ASCII whatever the device language.
            String imageFileName = "IMG_" + timeStamp;
            File photoFile = ProfilePicUtils.createImageFile(activity, imageFileName);

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Only API 24 and up take this branch; API 23 falls to the else. The authority
                // must match a FileProvider the app declares, or getUriForFile throws
                // IllegalArgumentException.
                if (Build.VERSION.SDK_INT > 23) {
                    photoURI = FileProvider.getUriForFile(activity.getApplicationContext(),
                        activity.getApplicationContext().getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    photoURI = Utils.getImageContentUri(activity, new File(photoFile.getAbsolutePath()));
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                activity.startActivityForResult(takePictureIntent, requestCode);
            }
            // Null here means the file couldn't be created and nothing was started.
            return photoURI;
        }
        return null;
    }

    /**
     * The chosen content Uri comes back as the data of the result Intent for requestCode.
     */
    public static void openImagePickerIntent(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
