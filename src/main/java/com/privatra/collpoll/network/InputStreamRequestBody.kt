package com.privatra.collpoll.network

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns

import java.io.File
import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class InputStreamRequestBody(
    private val context: Context,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val mListener: OnAttachmentResponseListener
) : RequestBody() {

    /**
     * Prefers the provider's SIZE column, then a file path lookup; -1 means the size is unknown.
     */
    override fun contentLength(): Long {
        var contentLength = 0L
        try {
            contentLength = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                cursor.getLong(sizeIndex)
            } ?: 0

            if (contentLength > 0) {
                return contentLength
            } else {
                // Some providers report no size, so the length is read from the file on disk
                // instead.
                return getFileLengthFromPath().takeIf { it > 0 } ?: -1L
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (contentLength > 0) contentLength else -1L
    }

    private fun getFileLengthFromPath(): Long {
        var fileLength = 0L
        // A file address (the crop screen's output) names its file itself; no provider answers for it.
        if (uri.scheme == ContentResolver.SCHEME_FILE && uri.path != null) {
            return File(uri.path!!).length()
        }
        try {
            // The DATA column may be absent or null, which ends in the catch and leaves the length
            // at 0.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = context.contentResolver.query(uri, filePathColumn, null, null, null)
            var filePath = ""
            cursor?.use {
                it.moveToFirst()
                val columnIndex: Int = it.getColumnIndex(filePathColumn[0])
                filePath = it.getString(columnIndex)
            }
            if (filePath != null && filePath.isNotEmpty()) {
                val file = File(filePath)
                fileLength = file.length()
            }
        } catch (e: Exception) {
            // Size stays 0 when the path cannot be resolved
        }

        return fileLength
    }

    override fun contentType(): MediaType? {
        val type = contentResolver.getType(uri)

        return if (type != null) {
            MediaType.parse(type)
        } else {
            null
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Computed once before streaming so each progress update divides by the same total.
        val fileLength = contentLength();
        val buffer = ByteArray(2048)
        var uploaded = 0L

        try {
            // A stream that cannot be opened makes the !! throw; that, like a failed write, is
            // rethrown as an IOException so the call fails instead of sending a short body.
            openStream()!!.use { inputStream ->
                var read = -1
                while (inputStream.read(buffer).also { read = it } != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    publishProgress(uploaded, fileLength)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
            throw if (e is IOException) e else IOException(e)
        }
    }

    @Throws(IOException::class)
    private fun openStream(): InputStream? {
        return try {
            contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun publishProgress(uploaded: Long, fileLength: Long) {
        // The context may be the application's (the face scan passes it), so progress goes to the
        // main thread through its looper rather than an activity.
        Handler(Looper.getMainLooper()).post {
            if (uploaded > 0 && fileLength > 0) {
                // Example: 1024 of 4096 bytes gives 25; 100 * uploaded is kept as a Long until the
                // final division.
                mListener.onProgressUpdate(((100 * uploaded) / fileLength).toInt())
            } else {
                mListener.onProgressUpdate(0)
            }
        }
    }
}
