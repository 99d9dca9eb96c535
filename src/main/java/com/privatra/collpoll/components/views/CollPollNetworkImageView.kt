/*
 * Shows a circle-cropped image fetched by media id. `setImageUrl` shows a loading image and asks
 * the classroom API for a signed URL. On a 200 response with a non-empty URL, a `DownloadTask` on
 * the thread pool copies the file into a temp file and turns it into a FileProvider Uri.
 * `onPostExecute` hands that Uri to `loadImage`, which displays it with Glide. Every failed step
 * ends in `loadFallbackPhoto`. When `imageType` is "profilePicUpdate", the fallback uses the
 * cached user photo and a successful load writes the new Uri back to the cached user.
 */
package com.privatra.collpoll.components.views

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.network.ApiClient
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollPollNetworkImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

  /**
   * Set by `setImageUrl` before the request starts, so the callback and download paths see it.
   * Only "profilePicUpdate" changes behaviour.
   */
  private var imageType: String? = null
  private var user: User? = null

  init {
    // The cached user is read once, at construction. Later cache writes made elsewhere are not
    // seen here.
    user = Utils.getUserDetails(context)
  }

  /**
   * Used as Glide's error image. `setImageUrl` makes it circular so that it matches the
   * `circleCrop` loads.
   */
  private val placeholderDrawable: RoundedBitmapDrawable =
      RoundedBitmapDrawableFactory.create(
          context.resources, BitmapFactory.decodeResource(context.resources, R.mipmap.ic_indicator_profile_pic))

  /**
   * A 200 response with a non-empty signedUrl starts the download. Any other response, or a
   * network failure, shows the fallback photo.
   */
  private val signedUrlCallback =
      object : Callback<SignedUrlResponse> {
        override fun onResponse(
            call: Call<SignedUrlResponse>,
            response: Response<SignedUrlResponse>
        ) {
          if (response.code() == 200) {
            if (response.body() != null) {
              val signedUrl = response.body()?.signedUrl
              if (!signedUrl.isNullOrEmpty()) {
                // The media name and type from the response decide the temp file. The view itself
                // is passed so that `onPostExecute` can call `loadImage`.
                val downloadTask = DownloadTask(
                    context, response.body()?.signedUrl, response.body()?.media?.name, response.body()?.media?.type, this@CollPollNetworkImageView)
                downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
              } else {
                loadFallbackPhoto()
              }
            } else {
              loadFallbackPhoto()
            }
          } else {
            loadFallbackPhoto()
          }
        }

        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
          loadFallbackPhoto()
        }
      }

  private fun fetchDownloadUrl(mediaId: Long?) {
    val classroomApiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
    // A null id is sent as -1.
    classroomApiInterface.getDownloadUrl(Utils.getToken(context), mediaId ?: -1).enqueue(
        signedUrlCallback)
  }

  /**
   * For an Activity, loads are skipped once it is finishing or destroyed. A non-Activity context
   * only needs to be non-null.
   */
  private fun isContextAlive(): Boolean =
      if (context is Activity) {
        !(context as Activity).isDestroyed && !(context as Activity).isFinishing
      } else {
        context != null
      }

  internal fun loadFallbackPhoto() {
    // Typed `Any` because the value is either the cached photo string or a mipmap resource id, and
    // Glide's `load` accepts both.
    val photo: Any =
        if (!imageType.isNullOrEmpty() && imageType == "profilePicUpdate") {
          user?.photo ?: R.mipmap.ic_indicator_profile_pic
        } else {
          R.mipmap.ic_indicator_profile_pic
        }
    if (isContextAlive()) {
      Glide.with(context.applicationContext)
          .load(photo)
          .placeholder(R.mipmap.indicator_image_loading)
          .error(placeholderDrawable)
          .circleCrop()
          .into(this)
    }
  }

  private fun showLoadingPlaceholder() {
    if (isContextAlive()) {
      Glide.with(context.applicationContext).load(R.mipmap.indicator_image_loading).circleCrop().into(this)
    }
  }

  /**
   * A null Uri means the download failed or produced no file, so the fallback is shown instead.
   */
  private fun loadImage(uri: Uri?) {
    if (uri != null) {
      if (isContextAlive()) {
        Glide.with(context.applicationContext).load(uri).error(placeholderDrawable).circleCrop().into(
            this)
        // Runs only when the context is alive, after the Glide load has been queued.
        saveProfilePhotoUrl(uri)
      }
    } else {
      loadFallbackPhoto()
    }
  }

  /**
   * Serializes the whole `User` with its updated `photo` into the cache. A later fallback for
   * "profilePicUpdate" then loads this Uri.
   */
  private fun saveProfilePhotoUrl(uri: Uri) {
    if (!imageType.isNullOrEmpty() && imageType == "profilePicUpdate") {
      user?.photo = uri.toString()
      Utils.commitUserDetailsToCache(context, Gson().toJson(user, User::class.java))
    }
  }

  /**
   * Call order matters: the type is stored first, then the loading image is shown, then the
   * request is made. The Int id is widened to Long for the API.
   */
  fun setImageUrl(mediaId: Int, type: String?) {
    imageType = type
    placeholderDrawable.isCircular = true
    showLoadingPlaceholder()
    fetchDownloadUrl(mediaId.toLong())
  }

  /**
   * Async Task to download file from URL
   */
  private class DownloadTask(
      private val context: Context,
      private val url: String?,
      private val name: String?,
      private val type: String?,
      private val fragment: CollPollNetworkImageView?
  ) : AsyncTask<Void, String, Uri?>() {

    override fun doInBackground(vararg params: Void?): Uri? {
      // If no temp file can be made, the task returns null, and `loadImage` shows the fallback.
      ResourceUtils.getTempFile(context, name, type)?.let { tempFile ->

        if (tempFile.exists()) {
          // Any leftover file with the same name is deleted before the new bytes are written.
          tempFile.delete()
        }

        var input: BufferedInputStream? = null
        var output: FileOutputStream? = null
        try {
          val url = URL(url)
          // This connection is used only to read the content length. The bytes themselves come
          // from a separate `openStream` call.
          val connection = url.openConnection()
          connection.connect()
          // used to report download progress as a percentage
          val fileLength = connection.contentLength

          // download the file
          input = BufferedInputStream(url.openStream(), 8192)
          output = FileOutputStream(tempFile)

          val data = ByteArray(1024)
          var total: Long = 0
          var count = input.read(data)
          while (count != -1) {
            total += count.toLong()
            // publishing the progress....
            if (fileLength > 0) publishProgress(((total * 100 / fileLength).toInt()).toString())
            output.write(data, 0, count)
            count = input.read(data)
          }

          output.flush()
          output.close()
          input.close()

          // The authority is the package name plus ".provider", and it must match a provider
          // declared for the app.
          return FileProvider.getUriForFile(
              context, "${context.applicationContext.packageName}.provider", tempFile)
        } catch (e: IOException) {
          try { input?.close() } catch (ignored: IOException) {}
          try { output?.close() } catch (ignored: IOException) {}
          return null
        }
      }
      return null
    }

    /**
     * Runs on the main thread, so `loadImage` can safely drive Glide into the view.
     */
    override fun onPostExecute(result: Uri?) {
      super.onPostExecute(result)
      fragment?.loadImage(result)
    }
  }
}
