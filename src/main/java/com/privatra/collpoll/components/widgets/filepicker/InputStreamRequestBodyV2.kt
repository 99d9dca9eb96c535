/*
 * Streams a content URI into an OkHttp request body and reports upload progress to an
 * OnAttachmentResponseListener. contentLength asks the content resolver for the size and falls
 * back to the length of the file behind the URI. writeTo copies the stream in 2 KB chunks and
 * posts a percentage on the UI thread after each chunk, so the context must be an Activity.
 */
package com.privatra.collpoll.components.widgets.filepicker

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

import com.privatra.collpoll.network.OnAttachmentResponseListener

import java.io.File
import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class InputStreamRequestBodyV2(private val context: Context, private val contentResolver: ContentResolver, private val uri: Uri, private val mListener: OnAttachmentResponseListener) : RequestBody() {

    /**
     * Null when the content resolver reports no MIME type.
     */
    override fun contentType(): MediaType? {
        val type = contentResolver.getType(uri)
        return if (type != null) MediaType.parse(type) else null
    }

    /**
     * Looks up a file path in the MediaStore DATA column, else uses the URI's own path, and
     * returns that file's length; any failure gives 0.
     */
    private fun getFileLengthFromUri(): Long {
        val file: File?
        try {
            val resolver = context.contentResolver
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = resolver.query(uri, proj, null, null, null)
            val result: String?
            if (cursor != null) {
                result = cursor.use {
                    cursor.moveToFirst()
                    val column_index = cursor.getColumnIndex(proj[0])
                    cursor.getString(column_index)
                }
            } else
                result = ""
            if (result != null && result.isNotEmpty())
                file = File(result)
            else
                file = File(uri.path ?: "")
            return file.length()
        } catch (e: Exception) {
            return 0
        }
    }

    @Throws(IOException::class)
    private fun getInputStructure(): InputStream? {
        try {
            return contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads OpenableColumns.SIZE from the first row; a size of 0 or less falls back to
     * getFileLengthFromUri, and a query failure returns 0.
     */
    override fun contentLength(): Long {
        var size: Long = 0
        return try {
            val returnCursor = contentResolver.query(uri, null, null, null, null)

            returnCursor?.use {
                val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                it.moveToFirst()
                size = it.getLong(sizeIndex)
            }
            if (size > 0) size else getFileLengthFromUri()
        } catch (e: Exception) {
            e.printStackTrace()
            size
        }
    }

    // Reports upload progress in percent on the UI thread
    private fun sendProgressCallback(uploaded: Long, fileLength: Long) {
        (context as Activity).runOnUiThread {
            if (uploaded > 0 && fileLength > 0) {
                // Computed in Long before narrowing to Int; for example, 1024 of 4096 bytes gives
                // 100*1024/4096 = 25.
                val progressPercent = (100 * uploaded / fileLength).toInt()
                mListener.onProgressUpdate(progressPercent)
            } else {
                mListener.onProgressUpdate(0)
            }
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Read once up front so every progress call divides by the same total; when the length is
        // unknown (0), progress stays at 0.
        val streamLength = contentLength()
        var inputStream: InputStream? = null
        var count: Int
        val buf = ByteArray(2048)
        var total: Long = 0
        try {
            inputStream = getInputStructure()
            // Copies until read returns -1 at end of stream; any exception ends the copy, is
            // logged and rethrown as an IOException, and the stream is closed in finally either way.
            while (inputStream!!.read(buf).also { count = it } != -1) {
                sink.write(buf, 0, count)
                total += count.toLong()
                sendProgressCallback(total, streamLength)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) e else IOException(e)
        } finally {
            inputStream?.close()
        }
    }
}
