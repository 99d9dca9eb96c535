/*
 * Runs a download from the drive screen end to end, with DeviceDownloads installed as the
 * DownloadManager shadow. The test signs in, opens a file's options sheet and taps download, then
 * checks the toast and the one request the tap enqueued: its address, MIME type and destination.
 * It then completes that request through DeviceDownloads.finish, which fills in the sizes and
 * status and broadcasts the completion with the id. Last, it checks that the app posted
 * notification 77, whose content intent opens the downloads list.
 */
package com.privatra.collpoll.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.drive.DriveHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Download a file. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {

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
        // findText returns the text view itself, so the loop climbs its parents to the first
        // ancestor that holds the options icon, which is the file's row.
        while (row.findViewById(R.id.options_image_view) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.options_image_view));
        DialogFragment options = (DialogFragment) drive.getSupportFragmentManager().findFragmentByTag("DriveOptionsFragment");
        Host.tap(options.getDialog().findViewById(R.id.downloadTextView));
        assertEquals("Downloading Timetable semester 5.pdf", ShadowToast.getTextOfLatestToast());

        DownloadManager downloads = (DownloadManager) drive.getSystemService(Context.DOWNLOAD_SERVICE);
        DeviceDownloads device = Shadow.extract(downloads);
        // Exactly one request shows that the tap enqueued the download once.
        assertEquals(1, device.getRequestCount());
        // last() is the id returned by the latest enqueue, so this reads the request the tap made.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(device.getRequest(device.last()));
        assertEquals(Host.baseUrl() + "/media/9601/timetable.pdf", request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
        // Only the tail is checked, so the assertion does not depend on the storage root the test
        // device reports.
        assertTrue(request.getDestination().toString().endsWith("/Download/Timetable semester 5.pdf"));

        // 150 * 1024 is 153600 bytes, and the notification text below must read "150 KB" for it.
        DeviceDownloads.finish(drive, downloads, device.last(), 150 * 1024);
        // Lets the app handle the completion broadcast and post its notification before it is
        // read.
        Host.settle(100);
        Notification done = shadowOf((NotificationManager) drive.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(77);
        assertNotNull(done);
        assertEquals("Timetable semester 5.pdf", shadowOf(done).getContentTitle().toString());
        assertEquals("Downloaded, 150 KB", shadowOf(done).getContentText().toString());
        // The notification must start an activity, and the next line checks that it is the system
        // downloads list.
        assertTrue(shadowOf(done.contentIntent).isActivityIntent());
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(done.contentIntent).getSavedIntent().getAction());
    }
}
