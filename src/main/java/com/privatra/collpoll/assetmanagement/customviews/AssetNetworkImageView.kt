/*
 * Loads a media image into an ImageView in stages: setImageUrl shows a placeholder and asks the
 * API for a signed download URL. The Retrofit callback then starts an AsyncTask, which writes the
 * file to a temporary location and returns a FileProvider Uri. onPostExecute hands that Uri back
 * to the view, which draws it through Glide with center crop and 8-pixel rounded corners. A failed
 * request, a non-200 response or a download error ends with the placeholder, which setImageUrl
 * must set first. A 200 response without a signed URL leaves the earlier placeholder showing.
 */
package com.privatra.collpoll.assetmanagement.customviews

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.network.ApiClient
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetNetworkImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Shown while loading and on failure; null until setImageUrl assigns it.
     */
    private var placeholder: Drawable? = null
    private val signedUriResponseCallback = object : Callback<SignedUrlResponse> {
        override fun onResponse(call: Call<SignedUrlResponse>, response: Response<SignedUrlResponse>) {
            // Only status 200 counts as success; a 200 with no body or an empty signed URL does
            // nothing further.
            if (response.code() == 200) {
                if (response.body() != null) {
                    val body = response.body()
                    if (!body?.getSignedUrl().isNullOrEmpty()) {
                        // Runs on the thread pool executor so several views can download at once
                        // instead of queuing on AsyncTask's default serial executor.
                        ImageDownloadTask(context, body?.getSignedUrl(), body?.getMedia()?.getName(),
                                body?.getMedia()?.getType(), this@AssetNetworkImageView)
                                .executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR
                                )
                    }
                }
            } else {
                showPlaceholder()
            }
        }

        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            showPlaceholder()
        }
    }

    /**
     * Downloads url into the file ResourceUtils.getTempFile gives for name and type, then hands a
     * content Uri back to the view passed as fragment.
     */
    private class ImageDownloadTask(private val context: Context, private val url: String?, private val name: String?, private val type: String?, private val fragment: AssetNetworkImageView?) : AsyncTask<Void?, String?, Uri?>() {
        override fun doInBackground(vararg p0: Void?): Uri? {
            val destinationFile = ResourceUtils.getTempFile(context, name, type)
            if (destinationFile != null) {
                // Removes any file already at that path before writing.
                if (destinationFile.exists()) {
                    destinationFile.delete()
                }
                var input: InputStream? = null
                var output: OutputStream? = null
                var httpConnection: HttpURLConnection? = null
                try {
                    val obj = URL(url)
                    val connection: URLConnection = obj.openConnection()
                    // Kept only so it can be disconnected in finally; the safe cast gives null for
                    // a non-HTTP connection.
                    httpConnection = connection as? HttpURLConnection
                    connection.connect()

                    val fileLength: Int = connection.getContentLength()

                    // download the file
                    input = BufferedInputStream(obj.openStream(), 8192)
                    output = FileOutputStream(destinationFile)
                    val data = ByteArray(1024)
                    var total: Long = 0
                    var bytesRead = 0
                    while (input.read(data).also { bytesRead = it } != -1) {
                        total += bytesRead.toLong()
                        // The percentage is total*100/fileLength; for example, 512 of 2048 bytes
                        // gives 25.
                        publishProgress("" + (total * 100 / fileLength).toInt())
                        output.write(data, 0, bytesRead)
                    }

                    // flushing output
                    output.flush()

                    // closing streams
                    output.close()
                    input.close()
                    // The authority is the application package name plus ".provider", which must
                    // match a FileProvider declared in the manifest with a path covering the temp
                    // file.
                    return FileProvider.getUriForFile(context, context.getApplicationContext()
                        .packageName + ".provider", destinationFile)
                } catch (e: IOException) {
                    // An I/O failure returns null, which loadImage turns into the placeholder.
                    return null
                } finally {
                    // Closing again after the explicit close covers the exception path; close
                    // errors are ignored.
                    try { output?.close() } catch (e: IOException) { }
                    try { input?.close() } catch (e: IOException) { }
                    httpConnection?.disconnect()
                }
            }
            // Reached when no temp file could be obtained.
            return null
        }

        override fun onPostExecute(uri: Uri?) {
            super.onPostExecute(uri)
            // Runs on the main thread, so the view can be updated directly.
            fragment?.loadImage(uri)
        }
    }

    private fun requestSignedUrl(mediaId: Long?) {
        val apiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
        // A null id is sent as -1; the request is authorised with the token from Utils.getToken.
        apiInterface.getDownloadUrl(Utils.getToken(getContext()), mediaId ?: -1L).enqueue(signedUriResponseCallback)
    }

    private fun isContextValid(): Boolean {
        if (context == null) return false
        // Loads are skipped once the hosting Activity is finishing or destroyed; any other Context
        // type counts as valid.
        return if (context is Activity) {
            !(context as Activity).isDestroyed && !(context as Activity).isFinishing
        } else true
    }

    fun showPlaceholder() {
        if (isContextValid())
            Glide.with(context.applicationContext).load(placeholder).transform(CenterCrop(), RoundedCorners(8))
                .into(this)
    }

    /**
     * A null Uri means the download failed; error(placeholder) also covers a Uri that Glide cannot
     * decode.
     */
    private fun loadImage(uri: Uri?) {
        if (uri != null) {
            if (isContextValid())
                Glide.with(context.applicationContext).load(uri).error(placeholder)
                    .transform(CenterCrop(), RoundedCorners(8)).into(this)
        } else {
            showPlaceholder()
        }
    }

    fun setImageUrl(mediaId: Int, defaultIcon: Int?) {
        // Falls back to the default product indicator drawable when no icon resource is given.
        placeholder = if (defaultIcon != null) {
            ContextCompat.getDrawable(context, defaultIcon)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_indicator_product_default)
        }
        showPlaceholder()
        // The placeholder is drawn before the request, so something shows while the URL and the
        // file are being fetched.
        requestSignedUrl(mediaId.toLong())
    }

}
