/*
 * Opens a card's photo in its full-screen preview, taps the preview menu's download item, and
 * checks both the toast and the request handed to the system download manager. The Config shadow
 * makes the download service's shadow a DeviceDownloads, so the test can read back the request the
 * app queued.
 */
package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.components.DeviceDownloads;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A photo shown full screen from its card is downloaded from the preview's menu. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDownloadJobsTest {

    /**
     * DeviceDownloads must be listed here, or the extract below would not return it as a
     * DeviceDownloads.
     */
    @Test
    @Config(shadows = DeviceDownloads.class)
    public void photoFullScreenDownloaded() {
        FeedImagePreviewActivity preview = FeedSteps.robotsLabPhoto();
        Host.menu(preview, R.id.action_download);
        Host.settle(100);
        assertEquals("Downloading robotics-lab.jpg", ShadowToast.getTextOfLatestToast());
        DeviceDownloads device = Shadow.extract(preview.getSystemService(Context.DOWNLOAD_SERVICE));
        // Reads the request for the id given by last(); its shadow exposes the URI, MIME type and
        // notification setting.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(device.getRequest(device.last()));
        // The file name in the URL matches the one the toast names.
        assertEquals(Host.baseUrl() + "/media/95002/robotics-lab.jpg", request.getUri().toString());
        assertEquals("image/jpeg", request.getMimeType().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    }
}
