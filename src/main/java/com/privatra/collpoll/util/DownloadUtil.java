/*
 * Resolves a file name to a path in a CollPoll folder of the shared public Downloads directory,
 * and checks whether a file is there.
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.FragmentManager;

import java.io.File;

public class DownloadUtil {

    public static void downloadAttachment(FragmentManager fragmentManager, String fileUrl,
                                          String fileName, String fileType, Integer clickedIndex, Integer position, String title, String description, String entityName, String entityValue) {
    }

    /**
     * True if anything exists at that path, a directory included. A null name resolves to
     * CollPoll/null.
     */
    public static boolean isFileAlreadyDownloaded(Context context, String fileName) {
        return new File(Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CollPoll/" + fileName).exists();
    }

    public static String getFilePath(Context context, String fileName) {
        return new File(Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CollPoll/" + fileName).getAbsolutePath();
    }
}
