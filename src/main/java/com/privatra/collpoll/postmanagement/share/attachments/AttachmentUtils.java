/*
 * Static helpers that resolve a URI to a name, size and MIME type, open the system file picker and
 * format byte counts. The class also holds the CRLF and hyphen strings that both attachment views
 * use to frame their multipart bodies. Content URIs are read through the ContentResolver's
 * OpenableColumns. When the provider reports no size, the code falls back to a MediaStore file
 * path.
 */
package com.privatra.collpoll.postmanagement.share.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.dto.Attachment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Objects;

public class AttachmentUtils {
	public static final String TAG = "AttachmentUtils";
		public static final String twoHyphens = "--";
		public static final String lineEnd = "\r\n";
		/**
		 * These three values are computed when this class loads and are independent of the views'
		 * own boundary constants. A body framed with one boundary must be sent with the MIME type
		 * built from that same boundary.
		 */
		public static final String ATTACHMENT_REQUEST_TAG = String.format(Locale.getDefault(), "attachmentRequestTag%d", System.currentTimeMillis());
		public static final String boundary = "----androidClient" + System.currentTimeMillis();
		public static final String mimeType = String.format("multipart/form-data;boundary=%s", boundary);
	
	/**
	 * Falls back to the MediaStore DATA column and then to the length of the file at that path.
	 * Returns 0 when the query yields no cursor or no path.
	 */
	private static long getFileSizeFromUri(Context context, Uri uri){
		final String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		String filePath = "";
		if (cursor != null){
			int index = cursor.getColumnIndex(projection[0]);
			if (cursor.moveToFirst() && index >= 0)
				filePath = cursor.getString(index);
			cursor.close();
		}

		if (filePath != null && !filePath.isEmpty())
			return new File(filePath).length();
		else
			return 0;
	}

	/**
	 * Content URIs take their name and size from OpenableColumns and their type from the resolver;
	 * other URIs are treated as file paths and named by the last path segment. A null URI yields
	 * an Attachment with nothing set, and a reported size of 0 triggers the path-based lookup.
	 */
	public static Attachment getFileDetails (Context context, Uri uri) {
		Attachment attachment = new Attachment();
		final String[] projection = { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
		if (uri != null) {
			if (uri.getScheme() != null && uri.getScheme().equals("content")) {
				Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
				String fileName = null;
				long fileSize = 0;
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						fileName = cursor.getString(cursor.getColumnIndex(projection[0]));
						fileSize = cursor.getLong(cursor.getColumnIndex(projection[1]));
					}
					cursor.close();
				}
				String mediaType = context.getContentResolver().getType(uri);
				attachment.setMediaType(mediaType);
				attachment.setName(fileName);
				attachment.setSize(fileSize == 0 ? getFileSizeFromUri(context, uri) : fileSize);
			} else {
				String filePath = Objects.requireNonNull(uri.getPath());
				File file = new File(filePath);
				attachment.setName(uri.getLastPathSegment());
				attachment.setSize(file.length() == 0 ? getFileSizeFromUri(context, uri) : file.length());
				attachment.setMediaType(Utils.getMimeTypeFromUri(context, Uri.fromFile(file)));
			}
		}
		return attachment;
	}

	/**
	 * Returns an empty string for a null URI or an empty query result.
	 */
	public static String getFileName(Context context, Uri uri) {
		final String[] projection = { OpenableColumns.DISPLAY_NAME};
		String fileName = "";

		if (uri != null) {
			if (uri.getScheme() != null && uri.getScheme().equals("content")) {
				Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst())
						fileName = cursor.getString(cursor.getColumnIndex(projection[0]));
					cursor.close();
				}
			} else
				fileName = uri.getLastPathSegment();
		}
		return fileName;
	}

	/**
	 * On KitKat and later this uses the document picker with multi-select and a persistable grant
	 * flag; earlier versions fall back to ACTION_GET_CONTENT. The result arrives in the activity's
	 * onActivityResult under requestCode.
	 */
	public static void openFilePickerIntent (Activity activity, int requestCode) {
		Intent intent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		}

		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setType("*/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The same picker, offering only the given MIME types (for example "application/pdf").
	 */
	public static void openFilePickerIntent (Activity activity, int requestCode, String[] mimeTypes) {
		Intent intent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		}

		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
		activity.startActivityForResult(intent, requestCode);
	}

	public static String readableFileSize(long size) {
		// Zero and negative sizes print as a bare 0 without a unit.
		if(size <= 0) return "0";
		final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
		// digitGroups is the floor of log base 1024 of size. For 1536 the ratio is about 1.06, so
		// group 1, and 1536/1024 formats as 1.5 kB. For 1023 the group stays 0 and the result
		// prints as 1,023 B.
		int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
		DecimalFormat df = new DecimalFormat("#,##0.#");
		return df.format((double)size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}
}
