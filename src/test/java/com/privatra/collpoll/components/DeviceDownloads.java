package com.privatra.collpoll.components;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The device's download service, as the app sees it: Robolectric's keeps the requests, and its query answers each
 * column as the device's download provider does (a number column read as text gives the number, which Robolectric's
 * own cursor does not). {@link #finish} is the service fetching a request and telling the apps it is done.
 */
@Implements(DownloadManager.class)
public class DeviceDownloads extends ShadowDownloadManager {

    private static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_TITLE,
            DownloadManager.COLUMN_DESCRIPTION, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_MEDIA_TYPE,
            DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR};

    private long last = -1;

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        last = super.enqueue(request);
        return last;
    }

    /** The id of the request enqueued last. */
    public long last() {
        return last;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        long[] ids = ((ShadowQuery) Shadow.extract(query)).getIds();
        for (long id : ids == null ? new long[0] : ids) {
            DownloadManager.Request request = getRequest(id);
            if (request != null) {
                ShadowRequest r = Shadow.extract(request);
                cursor.addRow(new Object[] {id, r.getTitle(), r.getDescription(), r.getUri(), r.getMimeType(),
                        r.getStatus(), r.getTotalSize(), r.getBytesSoFar()});
            }
        }
        return cursor;
    }

    /** The download has its bytes: the service marks it done and broadcasts its completion. */
    public static void finish(Context context, DownloadManager downloads, long id, long bytes) {
        DeviceDownloads device = Shadow.extract(downloads);
        ShadowRequest request = Shadow.extract(device.getRequest(id));
        request.setTotalSize(bytes);
        request.setBytesSoFar(bytes);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }
}
