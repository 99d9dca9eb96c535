/*
 * Image view that shows a photo stored as a media id. It first shows a placeholder, then asks the
 * classroom API for a signed download URL. It downloads that file to a temp file on a background
 * thread and loads the resulting content URI with Glide, using centre crop and 8-pixel rounded
 * corners. Control passes from setImageUrl to loadSignedUrl, then to signedUrlCallback,
 * ImageDownloadTask and finally loadUri. Failed responses and download errors fall back to
 * showPlaceholder. The placeholder field is set by setImageUrl and read by every later step, and
 * Glide loads are skipped once the hosting Activity is destroyed or finishing.
 */
package com.privatra.collpoll.marketplace

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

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
import java.net.URL

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VendorPhotoNetworkImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var placeholder: Drawable? = null
    private val roundedDrawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, BitmapFactory.decodeResource(context.resources, R.mipmap.ic_indicator_profile_pic))

    private fun loadSignedUrl(mediaId: Long?) {
        // A null mediaId is sent as -1L. The token comes from Utils.getToken for this view's
        // context.
        val request = ApiClient.getClient().create(ClassroomApiInterface::class.java).getDownloadUrl(Utils.getToken(context), mediaId ?: -1L)
        request.enqueue(signedUrlCallback)
    }

    /**
     * fragment is the view that receives the finished URI. Progress is published as percentage
     * strings.
     */
    private class ImageDownloadTask(private val context: Context, private val url: String?, private val name: String?, private val type: String?, private val fragment: VendorPhotoNetworkImageView?) : AsyncTask<Void?, String?, Uri?>() {
        // Downloads the image into a temp file and returns a content URI for it
        override fun doInBackground(vararg params: Void?): Uri? {
            // A null temp file makes the task return null, which loadUri turns into the
            // placeholder.
            val tempFile = ResourceUtils.getTempFile(context, name, type)
            if (tempFile == null) return null
            // Any existing file with the same name is removed before the new download is written.
            if (tempFile.exists())
                tempFile.delete()
            var input: InputStream? = null
            var output: OutputStream? = null
            return try {
                val imageUrl = URL(url)
                // This connection is only used to read contentLength. The bytes themselves are
                // read through a second stream from openStream.
                val conn = imageUrl.openConnection()
                conn.connect()
                val lenghtOfFile = conn.contentLength
                input = BufferedInputStream(imageUrl.openStream(), 8192)
                output = FileOutputStream(tempFile)
                val data = ByteArray(1024)
                var total: Long = 0
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    total += count
                    // Percentage of bytes read so far. For example, 512 of 2048 bytes gives
                    // 100*512/2048 = 25.
                    publishProgress("" + (100 * total / lenghtOfFile).toInt())
                    output.write(data, 0, count)
                }
                output.flush()
                output.close()
                input.close()
                // The authority is the application package name plus ".provider". It must match a
                // FileProvider declared with that authority, or getUriForFile throws.
                FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", tempFile)
            } catch (e: IOException) {
                // On an IOException the streams above are closed, and the view falls back to the
                // placeholder.
                try { input?.close() } catch (ignored: IOException) {}
                try { output?.close() } catch (ignored: IOException) {}
                null
            }
        }

        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            // Runs on the main thread once the download finishes. A null result still reaches
            // loadUri, which shows the placeholder.
            fragment?.loadUri(result)
        }

    }

    private val signedUrlCallback: Callback<SignedUrlResponse> = object : Callback<SignedUrlResponse> {
        override fun onResponse(call: Call<SignedUrlResponse>, response: Response<SignedUrlResponse>) {
            // Only status 200 counts as success, and any other code shows the placeholder. A 200
            // with a null body or an empty signedUrl starts no download and leaves the placeholder
            // that setImageUrl already showed.
            if (response.code() == 200) {
                if (response.body() != null) {
                    val signedUrlResponse = response.body()
                    val url = signedUrlResponse?.signedUrl
                    if (!url.isNullOrEmpty()) {
                        val fileName = signedUrlResponse?.media?.name
                        val fileType = signedUrlResponse?.media?.type
                        // THREAD_POOL_EXECUTOR lets several views download in parallel instead of
                        // queuing on AsyncTask's default serial executor.
                        ImageDownloadTask(context, url, fileName, fileType, this@VendorPhotoNetworkImageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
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

    private fun isContextAlive(): Boolean {
        // A null context counts as not alive. A non-Activity context always counts as alive.
        val context = context ?: return false
        if (context is Activity) {
            return !context.isDestroyed && !context.isFinishing
        } else return true
    }

    private fun showPlaceholder() {
        if (isContextAlive()) {
            // Loading through the application context keeps the Glide request from being tied to
            // the Activity's lifecycle.
            Glide.with(context.applicationContext)
                    .load(placeholder)
                    .transform(CenterCrop(), RoundedCorners(8))
                    .into(this)
        }
    }

    private fun loadUri(uri: Uri?) {
        if (uri != null) {
            if (isContextAlive())
                Glide.with(context.applicationContext)
                        .load(uri)
                        .error(placeholder)
                        .transform(CenterCrop(), RoundedCorners(8))
                        .into(this)
        } else {
            showPlaceholder()
        }
    }

    /**
     * A null defaultImage falls back to a gray colour fill. The placeholder is shown at once,
     * before the signed URL request starts.
     */
    fun setImageUrl(mediaId: Int, defaultImage: Drawable?) {
        if (defaultImage != null) {
            placeholder = defaultImage
        } else {
            placeholder = ColorDrawable(ContextCompat.getColor(context, R.color.gray_e))
        }
        roundedDrawable.cornerRadius = 14F
        showPlaceholder()
        loadSignedUrl(mediaId.toLong())
    }

    /**
     * Same flow as the two-argument overload, but always with the gray colour placeholder.
     */
    fun setImageUrl(mediaId: Int) {
        placeholder = ColorDrawable(ContextCompat.getColor(context, R.color.gray_e))
        roundedDrawable.cornerRadius = 14F
        showPlaceholder()
        loadSignedUrl(mediaId.toLong())
    }
}
