package com.privatra.collpoll.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.drive.DriveHomeActivity;
import com.privatra.collpoll.onlineexam.ExamListingActivity;
import com.privatra.collpoll.onlineexam.OnlineExamActivity;
import com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity;
import com.privatra.collpoll.util.FilePickerActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** G1-26: pick a file, crop it and upload it to the signed address the server hands out; G1-25: download a file. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {

    /**
     * An online exam's file question: the picker's "from device" choice, a photo picked in the system's document
     * picker, cropped in the crop screen and sent; the upload dialog puts it at the signed address and the answer
     * names the file.
     */
    @Test
    public void pickCropAndUploadExamAnswer() throws Exception {
        OnlineExamActivity exam = examFileQuestion();
        Intent pickerIntent = ForResult.nextIntent();
        FilePickerActivity picker = ForResult.start(exam, pickerIntent, FilePickerActivity.class);
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        Intent documents = ForResult.nextIntent();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.getAction());
        ForResult.answer(picker, documents, Activity.RESULT_OK, new Intent().setData(photo("worked-answer.png")));

        Intent cropIntent = ForResult.nextIntent();
        ImageCropActivity crop = ForResult.start(picker, cropIntent, ImageCropActivity.class);
        shadowOf(crop).clickMenuItem(R.id.main_action_edit);
        Intent cropperIntent = ForResult.nextIntent();
        CropImageActivity cropper = ForResult.start(crop, cropperIntent, CropImageActivity.class);
        shadowOf(cropper).clickMenuItem(1);
        ForResult.answer(crop, cropperIntent, cropper);
        Host.tap(crop, R.id.floatingActionButton);
        ForResult.answer(picker, cropIntent, crop);
        ForResult.answer(exam, pickerIntent, picker);

        // The server's answer sheet now holds the cropped photo, uploaded whole, as the answer's file.
        JsonObject file = Host.waitFor(() -> answerFile(exam) != null, 10000) ? answerFile(exam) : null;
        assertNotNull("no file in the answer", file);
        assertTrue(file.toString(), file.get("mediaDetail").getAsString().startsWith("worked-answer_"));
        JsonObject media = post(exam, "/rest/attachment/generateGetSignedUrl/" + file.get("mediaId").getAsInt())
                .getAsJsonObject("media");
        assertEquals(1, media.get("uploadSuccess").getAsInt());
        assertTrue(media.get("size").getAsLong() > 0);
        assertTrue(Host.waitFor(() -> Host.screenText(exam).startsWith("1/3"), 5000));
    }

    /** A file over the 10 MB limit is refused: the picker says so and hands the exam nothing to upload. */
    @Test
    public void fileOverTheLimitIsRefused() throws Exception {
        OnlineExamActivity exam = examFileQuestion();
        Intent pickerIntent = ForResult.nextIntent();
        FilePickerActivity picker = ForResult.start(exam, pickerIntent, FilePickerActivity.class);
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        Intent documents = ForResult.nextIntent();
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.png");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(11L * 1024 * 1024);
        }
        ForResult.answer(picker, documents, Activity.RESULT_OK, new Intent().setData(contentUri(big)));
        assertEquals("The file is too large to attach.", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertEquals(FilePickerActivity.FILE_LARGER_THAN_THRESHOLD_RESULT_CODE, shadowOf(picker).getResultCode());
        ForResult.answer(exam, pickerIntent, picker);
        assertNull(exam.getSupportFragmentManager().findFragmentByTag("UploadDialogFragment"));
    }

    /**
     * A drive file's options: download hands the file's address to the device's download service; when the
     * service is done the app posts its "Downloaded" notification, which opens the downloads list.
     */
    @Test
    @Config(shadows = DeviceDownloads.class)
    public void downloadDriveFileNotifiesWhenDone() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        DriveHomeActivity drive = Steps.openDrawerItem(home, R.id.driveLinearLayout, DriveHomeActivity.class);
        assertTrue(Steps.waitForText(drive, "Timetable semester 5.pdf", 10000));
        View row = Steps.findText(drive.getWindow().getDecorView(), "Timetable semester 5.pdf");
        while (row.findViewById(R.id.options_image_view) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.options_image_view));
        DialogFragment options = (DialogFragment) drive.getSupportFragmentManager().findFragmentByTag("DriveOptionsFragment");
        Host.tap(options.getDialog().findViewById(R.id.downloadTextView));
        assertEquals("Downloading Timetable semester 5.pdf", ShadowToast.getTextOfLatestToast());

        DownloadManager downloads = (DownloadManager) drive.getSystemService(Context.DOWNLOAD_SERVICE);
        DeviceDownloads device = Shadow.extract(downloads);
        assertEquals(1, device.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(device.getRequest(device.last()));
        assertEquals(Host.baseUrl() + "/media/9601/timetable.pdf", request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
        assertTrue(request.getDestination().toString().endsWith("/Download/Timetable semester 5.pdf"));

        DeviceDownloads.finish(drive, downloads, device.last(), 150 * 1024);
        Host.settle(100);
        Notification done = shadowOf((NotificationManager) drive.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(77);
        assertNotNull(done);
        assertEquals("Timetable semester 5.pdf", shadowOf(done).getContentTitle().toString());
        assertEquals("Downloaded, 150 KB", shadowOf(done).getContentText().toString());
        assertTrue(shadowOf(done.contentIntent).isActivityIntent());
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(done.contentIntent).getSavedIntent().getAction());
    }

    /** Starts the open online exam and taps its file question's "Pick a file". */
    private static OnlineExamActivity examFileQuestion() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.onlineExamsLinearLayout);
        ExamListingActivity list = Host.nextOf(ExamListingActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(list).contains("Internal Assessment 2 - Operating Systems"), 10000));
        Screen.tap(list, "Internal Assessment 2 - Operating Systems");
        assertTrue(Host.waitFor(() -> list.findViewById(R.id.startQuizTextView) != null, 10000));
        Host.tap(list, R.id.startQuizTextView);
        OnlineExamActivity exam = Host.nextOf(OnlineExamActivity.class, 10000);
        assertNotNull(exam);
        TabLayout tabs = exam.findViewById(R.id.questionsTabLayout);
        assertTrue(Host.waitFor(() -> tabs.getTabCount() == 3, 10000));
        tabs.getTabAt(2).select();
        assertTrue(Host.waitFor(() -> Host.screenText(exam).contains("four conditions for deadlock"), 5000));
        // The user scrolls the question's page down to its file row.
        View row = Screen.text(exam, "Explain the four conditions for deadlock.");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView page = (RecyclerView) row;
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        assertTrue(Host.waitFor(() -> Host.screenText(exam).contains("Pick a file"), 5000));
        Screen.tap(exam, "Pick a file");
        return exam;

    }

    /** A photo in the app's cache, as the system's document picker hands one out: a content address. */
    private static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return contentUri(file);
    }

    /** The content address a document provider gives a file. */
    private static Uri contentUri(File file) {
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.privatra.collpoll.provider", file);
    }

    /** The file of question 3's answer on the server's answer sheet, or null while none. */
    private static JsonObject answerFile(Activity a) {
        try {
            JsonArray questions = request(a, "GET", "/rest/ems/student/assessments/401/answerSheet")
                    .getAsJsonArray("questions");
            JsonArray media = questions.get(2).getAsJsonObject().getAsJsonArray("responseMedia");
            return media.size() == 0 ? null : media.get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject post(Activity a, String path) throws Exception {
        return request(a, "POST", path);
    }

    /** Asks the stand-in what it holds, with the signed-in user's token. */
    private static JsonObject request(Activity a, String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Auth-Token", Utils.getToken(a));
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
