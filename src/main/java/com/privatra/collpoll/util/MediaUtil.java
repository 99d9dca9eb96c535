/*
 * Classifies attachment MIME types by exact membership in fixed category lists. It uses those
 * categories to pick a drawable or a mipmap icon, and to decide whether a file may be uploaded.
 * Matching is case-sensitive and whole-string, so "image/JPEG" or "text/plain; charset=utf-8"
 * matches no category. No string appears in two lists, so each type falls into at most one
 * category, whatever order the checks run in.
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.privatra.collpoll.R;

import java.util.ArrayList;

public class MediaUtil {

    /**
     * Each category getter builds a new list on every call. A caller can therefore change a
     * returned list without affecting later checks, at the cost of an allocation per check.
     */
    private static ArrayList<String> getAudioMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("audio/basic");
        list.add("audio/wav");
        list.add("audio/x-wav");
        list.add("audio/mpeg");
        return list;
    }

    private static ArrayList<String> getDocumentMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("application/msword");
        list.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        list.add("application/vnd.openxmlformats-officedocument.wordprocessingml.template");
        return list;
    }

    private static ArrayList<String> getImageMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("image/bmp");
        list.add("image/gif");
        list.add("image/jpeg");
        list.add("image/png");
        list.add("image/svg+xml");
        list.add("image/tiff");
        list.add("image/webp");
        list.add("image/jpg");
        return list;
    }

    /**
     * These types are shown with the weblink drawable and the weblink indicator, and
     * isFileUploadable excludes them.
     */
    private static ArrayList<String> getMiscMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("text/plain");
        list.add("text/html");
        list.add("text/css");
        list.add("application/xml");
        list.add("application/zip");
        list.add("application/x-compressed-zip");
        list.add("application/x-tar");
        list.add("application/java-archive");
        list.add("application/x-bzip2");
        return list;
    }

    private static ArrayList<String> getPdfMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("application/pdf");
        return list;
    }

    private static ArrayList<String> getPresentationMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("application/vnd.openxmlformats-officedocument.presentationml.template");
        list.add("application/vnd.openxmlformats-officedocument.presentationml.slideshow");
        list.add("application/vnd.ms-powerpoint");
        list.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        return list;
    }

    private static ArrayList<String> getVideoMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("video/x-flv");
        list.add("video/msvideo");
        list.add("video/x-msvideo");
        list.add("video/mpeg");
        list.add("video/mp4");
        list.add("video/quicktime");
        return list;
    }

    /**
     * Returns the first category match in this order: audio, misc, video, PDF, then document,
     * presentation or spreadsheet, then image. A null type and any unmatched type both fall
     * through to the doc drawable. A NullPointerException thrown inside the try is printed, and
     * the method then returns that same default.
     */
    public static Drawable getDrawableForMIMEType( String mimetype, Context context) {
        try {
            if (mimetype == null) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_doc);
            }
            if (isAttachmentAnAudio(mimetype)) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_mp3);
            }
            if (isAttachmentAMiscellaneous(mimetype)) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_weblink);
            }
            if (isAttachmentAVideo(mimetype)) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_video);
            }
            if (isAttachmentAPdf(mimetype)) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_pdf);
            }
            // PDF types have already returned above, so here only document, presentation and
            // spreadsheet types reach the doc drawable.
            if (isAttachmentADocument(mimetype) || isAttachmentAPdf(mimetype) || isAttachmentAPptDocument(mimetype)
                    || isAttachmentAXlsDocument(mimetype)) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_doc);
            }
            if (isAttachmentAnImage(mimetype)) {
                return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_image);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return AppCompatResources.getDrawable(context, R.drawable.ic_classroom_media_doc);
    }

    /**
     * Unlike the drawable mapper, this gives presentations and spreadsheets their own icons.
     * Audio, misc, null and unknown types all get the weblink indicator. Example:
     * "application/vnd.ms-excel" gives ic_indicator_media_xls, while "audio/mpeg" gives
     * ic_indicator_media_weblink.
     */
    public static int getIconResIdOfMIMEType(String mimetype) {
        int iconId;
        if (isAttachmentAnAudio(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_weblink;
        } else if (isAttachmentAMiscellaneous(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_weblink;
        } else if (isAttachmentAVideo(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_video;
        } else if (isAttachmentAnImage(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_image;
        } else if (isAttachmentADocument(mimetype) || isAttachmentAPdf(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_doc;
        } else if (isAttachmentAPptDocument(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_ppt;
        } else if (isAttachmentAXlsDocument(mimetype)) {
            iconId = R.mipmap.ic_indicator_media_xls;
        } else {
            iconId = R.mipmap.ic_indicator_media_weblink;
        }
        return iconId;
    }

    private static ArrayList<String> getSpreadsheetMimeTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("application/vnd.ms-excel.addin.macroEnabled.12");
        list.add("application/vnd.ms-excel");
        list.add("application/vnd.ms-excel.sheet.binary.macroEnabled.12");
        list.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        list.add("application/vnd.openxmlformats-officedocument.spreadsheetml.template");
        return list;
    }

    /**
     * True for image, video, spreadsheet, presentation, document and PDF types. Audio, misc, null
     * and unmatched types give false. Example: "application/pdf" is uploadable, but "audio/wav"
     * and "application/zip" are not.
     */
    public static boolean isFileUploadable(String mimeType) {
        return (isAttachmentAnImage(mimeType) || isAttachmentAVideo(mimeType) ||
                isAttachmentAXlsDocument(mimeType) || isAttachmentAPptDocument(mimeType) ||
                isAttachmentADocument(mimeType) || isAttachmentAPdf(mimeType));
    }

    /**
     * Each isAttachment check tests for null first, so null gives false instead of failing in
     * contains().
     */
    public static boolean isAttachmentADocument(String mimetype) {
        return mimetype != null && getDocumentMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAMiscellaneous(String mimetype) {
        return mimetype != null && getMiscMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAPdf(String mimetype) {
        return mimetype != null && getPdfMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAPptDocument(String mimetype) {
        return mimetype != null && getPresentationMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAVideo(String mimetype) {
        return mimetype != null && getVideoMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAXlsDocument(String mimetype) {
        return mimetype != null && getSpreadsheetMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAnAudio(String mimetype) {
        return mimetype != null && getAudioMimeTypes().contains(mimetype);
    }

    public static boolean isAttachmentAnImage(String mimetype) {
        return mimetype != null && getImageMimeTypes().contains(mimetype);
    }
}
