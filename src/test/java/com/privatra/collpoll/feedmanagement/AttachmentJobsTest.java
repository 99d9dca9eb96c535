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
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollAttachmentView;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity;
import com.privatra.collpoll.postmanagement.share.post.CreatePostActivity;
import com.privatra.collpoll.util.FilePickerActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A photo attached to a post is cropped before it goes up with the post; a video goes up as it is and plays. */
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

    /** The post's attach action: the photo picked from the device opens the crop screen, is cropped and sent with the post;
     * a video picked goes with it and plays its own stream on the post's page. */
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
        // A video of her own goes with it, as it is (no crop).
        Host.menu(create, R.id.action_attach);
        FilePickerActivity videos = FeedSteps.forResultOf(create, Host.nextOf(FilePickerActivity.class, 5000));
        Host.settle(500);
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        File clip = new File(videos.getCacheDir(), "bench_demo.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        shadowOf(videos).receiveResult(shadowOf(videos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        FeedSteps.returnResult(create, videos);
        // The files go up first (an upload that timed out is retried, as its user would); the post is sent
        // once each attachment shows its uploaded mark.
        ViewGroup attachments = create.findViewById(R.id.attachmentsContainer);
        for (int i = 0; i < 2; i++) {
            View attachment = attachments.getChildAt(i);
            assertTrue(Host.waitFor(() -> {
                if (attachment.findViewById(R.id.retryUploadButton).isShown()) {
                    Host.tap(attachment.findViewById(R.id.retryUploadButton));
                }
                return attachment.findViewById(R.id.uploadedTextView).isShown();
            }, 30000));
        }
        Integer video = ((CollPollAttachmentView) attachments.getChildAt(1)).getAttachment().getId();
        Host.menu(create, R.id.action_send);
        assertTrue(Host.waitFor(create::isFinishing, 30000));
        String feed = FeedSteps.backendBody("/rest/service/feed?start=0&number=50");
        assertTrue(feed, feed.contains("Our new lab bench.") && feed.contains("lab_bench"));
        // On the post's page her video plays its own stream (before, the player got none and stayed a black box).
        FeedSteps.returnResult(home, create);
        Host.tap(FeedSteps.scrollToCard(home, "Our new lab bench.", 10000));
        ExpandedDetailsActivity detail = Host.nextOf(ExpandedDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.playerView) != null, 10000));
        PlayerView player = detail.findViewById(R.id.playerView);
        Host.tap(((ViewGroup) player.getParent()).getChildAt(2));
        assertTrue(Host.waitFor(() -> player.getPlayer() != null && player.getPlayer().getCurrentMediaItem() != null
                && (Host.baseUrl() + "/media/" + video).equals(String.valueOf(player.getPlayer().getCurrentMediaItem()
                .playbackProperties.uri)), 10000));
        assertEquals(2048, FeedSteps.backendBody("/media/" + video).length());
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
