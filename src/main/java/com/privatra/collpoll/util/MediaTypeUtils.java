package com.privatra.collpoll.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Media type checks that take either a MIME type ("video/mp4") or a file path or name
 * ("/storage/clip.mp4"); for a path the type is looked up from its extension. The type lists are
 * the ones in MediaUtil.
 */
public class MediaTypeUtils {

    /**
     * Whether a file of this type may be attached: images, videos, documents, presentations,
     * spreadsheets and PDFs.
     */
    public static boolean isSupported(String pathOrMimeType) {
        return MediaUtil.isFileUploadable(toMimeType(pathOrMimeType));
    }

    public static boolean isImage(String pathOrMimeType) {
        return MediaUtil.isAttachmentAnImage(toMimeType(pathOrMimeType));
    }

    public static boolean isVideo(String pathOrMimeType) {
        return MediaUtil.isAttachmentAVideo(toMimeType(pathOrMimeType));
    }

    private static String toMimeType(String pathOrMimeType) {
        // A type MediaUtil already knows is taken as it is.
        if (pathOrMimeType == null || MediaUtil.isFileUploadable(pathOrMimeType)) {
            return pathOrMimeType;
        }
        int dot = pathOrMimeType.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = pathOrMimeType.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
