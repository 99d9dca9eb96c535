package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity;
import com.privatra.collpoll.postmanagement.share.post.CreatePostActivity;
import com.privatra.collpoll.util.FilePickerActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J26: a photo attached to a post is cropped before it goes up with the post. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentJobsTest {

    /** A photo the user has on the device, as the system's document picker hands it back. */
    private static Uri photoOnDevice(Activity a) throws IOException {
        File photo = new File(a.getCacheDir(), "lab_bench.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(photo);
    }

    /** The post's attach action: the photo picked from the device opens the crop screen, is cropped and sent with the post. */
    @Test
    public void cropAPhotoBeforeUpload() throws IOException {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CreatePostActivity create = FeedSteps.compose(home, R.id.shareLinearLayout, CreatePostActivity.class);
        FeedSteps.pickBooth(create, "Coding Club");
        Host.tap(create, R.id.generalCategoryButton);
        Host.type(create, R.id.shareContentCollPollTypeFacedEditText, "Our new lab bench.");
        Host.menu(create, R.id.action_attach);
        FilePickerActivity picker = FeedSteps.forResultOf(create, Host.nextOf(FilePickerActivity.class, 5000));
        Host.settle(500);
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        // The system's document picker answers with the photo.
        ShadowActivity.IntentForResult documents = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.intent.getAction());
        shadowOf(picker).receiveResult(documents.intent, Activity.RESULT_OK, new Intent().setData(photoOnDevice(picker)));
        ImageCropActivity crop = FeedSteps.forResultOf(picker, Host.nextOf(ImageCropActivity.class, 5000));
        assertNotNull(crop);
        Host.menu(crop, R.id.main_action_edit);
        CropImageActivity cropper = FeedSteps.forResultOf(crop, Host.nextOf(CropImageActivity.class, 5000));
        Host.menu(cropper, 1);
        assertTrue(cropper.isFinishing());
        FeedSteps.returnResult(crop, cropper);
        Host.tap(crop, R.id.floatingActionButton);
        assertTrue(crop.isFinishing());
        FeedSteps.returnResult(picker, crop);
        assertTrue(Host.waitFor(picker::isFinishing, 15000));
        FeedSteps.returnResult(create, picker);
        // The photo goes up first (an upload that timed out is retried, as its user would); the post is sent
        // once the attachment shows its uploaded mark.
        assertTrue(Host.waitFor(() -> {
            if (create.findViewById(R.id.retryUploadButton).isShown()) {
                Host.tap(create, R.id.retryUploadButton);
            }
            return create.findViewById(R.id.uploadedTextView).isShown();
        }, 30000));
        Host.menu(create, R.id.action_send);
        assertTrue(Host.waitFor(create::isFinishing, 30000));
        String feed = FeedSteps.backendBody("/rest/service/feed?start=0&number=50");
        assertTrue(feed, feed.contains("Our new lab bench.") && feed.contains("lab_bench"));
    }

    /** A file over the 10 MB limit is refused: the picker says so and the post gets no attachment. */
    @Test
    public void fileOverTheLimitIsRefused() throws IOException {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CreatePostActivity create = FeedSteps.compose(home, R.id.shareLinearLayout, CreatePostActivity.class);
        Host.menu(create, R.id.action_attach);
        FilePickerActivity picker = FeedSteps.forResultOf(create, Host.nextOf(FilePickerActivity.class, 5000));
        Host.settle(500);
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        ShadowActivity.IntentForResult documents = shadowOf(picker).getNextStartedActivityForResult();
        File big = new File(picker.getCacheDir(), "scan.png");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(11L * 1024 * 1024);
        }
        shadowOf(picker).receiveResult(documents.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        assertEquals("The file is too large to attach.", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertEquals(FilePickerActivity.FILE_LARGER_THAN_THRESHOLD_RESULT_CODE, shadowOf(picker).getResultCode());
        FeedSteps.returnResult(create, picker);
        Host.settle(500);
        assertNull(create.findViewById(R.id.uploadedTextView));
    }
}
