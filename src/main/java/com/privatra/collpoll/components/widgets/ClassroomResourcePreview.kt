/*
 * A LinearLayout row that shows one classroom resource, either a web link or an uploaded media
 * file, and handles taps on it. setResourceEntry stores the entry, the download flag and a
 * listener, and then bindViews fills in the texts and icons and wires up the clicks. A tap on a
 * web link goes straight to the listener. A tap on a file asks the classroom API for a signed URL,
 * and signedUrlCallback either passes that URL to the listener for streaming or starts
 * DownloadAsync, which saves the file and calls onDownloadComplete to open it in an external app.
 * The requestInFlight flag is shared by these paths and blocks a second request until one of them
 * clears it.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.databinding.LayoutClassroomResourceViewBinding
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The binding is inflated in init, but clicks do nothing until setResourceEntry has supplied a
 * resource and a listener.
 */
class ClassroomResourcePreview(context: Context) : LinearLayout(context) {
    /**
     * Used only to parse the error body of a signed-URL call that did not return 200.
     */
    private val gson: Gson

    private var binding: LayoutClassroomResourceViewBinding? = null

    private var listener: OnResourcePreviewInteractionListener? = null

    private var resource: ResourceEntry? = null

    /**
     * Only true shows the action indicator, so null behaves like false.
     */
    private var downloadEnabled: Boolean? = null

    private val user: User

    /**
     * Set by getSignedUri; both click handlers ignore taps while it is true, so a row never runs
     * two signed-URL requests at once.
     */
    private var requestInFlight = false

    /**
     * Set just before each request and read when the signed URL arrives, to choose between
     * streaming and downloading.
     */
    private var previewMode: String? = null

    companion object {
        const val TYPE_STREAM = "stream"
        const val TYPE_PREVIEW = "preview"
    }

    /**
     * For a web link, the URL text is shown and the name row is hidden unless mediaName is empty;
     * in that case urlName fills the name row. For a file, the URL row is hidden and the media
     * name is shown.
     */
    private fun bindViews() {
        binding?.actionIndicator?.setImageDrawable(getActionIndicator())
        binding?.imageIndicator?.setImageDrawable(getImageIndicator())
        val resource = resource

        if (resource?.weblink.isNullOrEmpty()) {
            binding?.mediaUrlTextView?.visibility = View.GONE
            binding?.mediaNameTextView?.visibility = View.VISIBLE
            binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resource?.mediaName)
        } else {
            binding?.mediaUrlTextView?.text = Utils.sanitizeHtmlStringOrReturn(resource!!.weblink)
            if (resource.mediaName.isNullOrEmpty()) {
                binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resource.urlName)
            } else {
                binding?.mediaNameTextView?.visibility = View.GONE
            }
        }

        binding?.parentContainer?.setOnClickListener { view -> onPreviewClick(view) }
        binding?.actionIndicator?.setOnClickListener { view -> onActionIndicatorClick(view) }
        // Resets the row to idle, because a rebound row may still show a spinner; the empty
        // message means no warning is logged.
        setLoadingState(false, "")
    }

    private fun onPreviewClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val resource = resource
        if (resource == null)
            return

        // Web links go straight to the listener. Videos are streamed, and any other file type is
        // downloaded for preview.
        if (resource.weblink.isNullOrEmpty()) {
            if (!requestInFlight) {
                previewMode = if (MediaUtil.isAttachmentAVideo(resource.mediaType)) TYPE_STREAM else TYPE_PREVIEW
                setLoadingState(true, "")
                getSignedUri()
            }
        } else {
            listener?.onWebPreviewSelected(resource.weblink!!)
        }
    }

    private fun onActionIndicatorClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val resource = resource
        // The action indicator acts only on files, and only when no request is pending.
        if (resource == null || !resource.weblink.isNullOrEmpty() || requestInFlight)
            return

        if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
            // Stream this media
            previewMode = TYPE_STREAM
            setLoadingState(true, "")
            getSignedUri()
        } else {
            // Non-video files are handed to the listener instead of being downloaded here.
            listener?.onFileDownloadSelected(this.resource)
        }
    }

    /**
     * A true value shows the loading spinner and a false value returns the row to idle.
     */
    private fun setLoadingState(shouldReset: Boolean, errorMessage: String?) {
        if (shouldReset) {
            // The ViewSwitcher flips only when its current child is the wrong one, because a
            // second showPrevious or showNext would wrap back to the other child.
            if (binding?.actionViewSwitcher?.currentView?.id == R.id.actionIndicator) {
                binding?.actionViewSwitcher?.showPrevious()
            }
            binding?.actionIndicator?.visibility = View.GONE
            binding?.statusProgressBar?.visibility = View.GONE
            binding?.loadingProgressBar?.visibility = View.VISIBLE
        } else {
            if (binding?.actionViewSwitcher?.currentView?.id == R.id.progressContainer) {
                binding?.actionViewSwitcher?.showNext()
            }
            binding?.statusProgressBar?.visibility = View.GONE
            binding?.loadingProgressBar?.visibility = View.GONE
            updateActionIndicatorVisibility()
        }

        // Any non-empty message is logged as a preview failure, together with the user id and
        // college name.
        if (!errorMessage.isNullOrEmpty()) {
            RegisterLog.registerWarningLog(
                "ClassroomResourcePreview",
                AnalyticsTypes.RESOURCE_PREVIEW_FAILURE,
                "Signed url failed with $errorMessage",
                getUserId(),
                getCollegeName()
            )
        }
    }

    private fun updateActionIndicatorVisibility() {
        val resource = resource
        // For example, a file entry with downloadEnabled true shows the indicator, while a web
        // link or a flag of null or false hides it.
        if (resource?.weblink.isNullOrEmpty() && downloadEnabled == true) {
            binding?.actionIndicator?.visibility = View.VISIBLE
            return
        }
        binding?.actionIndicator?.visibility = View.GONE
    }

    /**
     * Web links get no icon, videos get a play arrow, and every other file gets a download arrow.
     */
    private fun getActionIndicator(): Drawable? {
        val resource = resource
        if (resource == null)
            return null

        if (!resource.weblink.isNullOrEmpty()) {
            return null
        } else if (!resource.mediaType.isNullOrEmpty() && MediaUtil.isAttachmentAVideo(resource.mediaType)) {
            return ContextCompat.getDrawable(context, R.drawable.ic_play_arrow_black_24dp)
        }
        return ContextCompat.getDrawable(context, R.drawable.ic_download_24px)
    }

    /**
     * The icon is chosen from the media type as image, video or file, and file is the fallback
     * when the type is missing or empty.
     */
    private fun getImageIndicator(): Drawable? {
        val context = context
        val resource = resource
        if (resource != null && !resource.mediaType.isNullOrEmpty()) {
            return if (MediaUtil.isAttachmentAnImage(resource.mediaType)) {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_image_blue)
            } else if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_video_blue)
            } else ContextCompat.getDrawable(context, R.drawable.ic_indicator_file_blue)
        }
        return ContextCompat.getDrawable(context, R.drawable.ic_indicator_file_blue)
    }

    private fun getSignedUri() {
        try {
            requestInFlight = true
            val cai = ApiClient.getClient().create(ClassroomApiInterface::class.java)

            // A missing mediaId sends -1. The response arrives on signedUrlCallback.
            cai.getDownloadUrl(Utils.getToken(context), resource?.mediaId?.toLong() ?: -1).enqueue(signedUrlCallback)
        } catch (e: Exception) {
            requestInFlight = false
            setLoadingState(false, e.message)
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs on the main thread after DownloadAsync finishes. A null uri means the download failed;
     * otherwise the file opens in an external app for its media type.
     */
    private fun onDownloadComplete(uri: Uri?) {
        requestInFlight = false
        if (uri == null) {
            setLoadingState(false, "a failed file download")
            Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show()
            return
        }
        setLoadingState(false, "")
        Utils.previewWithExternalApp(context, uri, resource?.mediaType)
    }

    /**
     * Replaces the spinner with the progress bar, which DownloadAsync fills as a 0–100 percentage.
     */
    private fun setProgress(progress: Int) {
        binding?.statusProgressBar?.visibility = View.VISIBLE
        binding?.loadingProgressBar?.visibility = View.GONE
        binding?.statusProgressBar?.progress = progress
    }

    private val signedUrlCallback: Callback<SignedUrlResponse> = object : Callback<SignedUrlResponse> {
        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            requestInFlight = false
            setLoadingState(false, t.localizedMessage)
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
        }

        override fun onResponse(call: Call<SignedUrlResponse>, response: Response<SignedUrlResponse>) {
            // Only status 200 counts as success, so any other code, including other 2xx codes,
            // takes the error branch.
            if (response.code() == 200) {
                try {
                    if (response.body() == null) {
                        requestInFlight = false
                        setLoadingState(false, "")
                        return
                    }

                    val body = response.body()!!

                    // An empty signed URL is logged, and the row goes back to idle with a toast.
                    if (body.signedUrl.isNullOrEmpty()) {
                        requestInFlight = false
                        setLoadingState(false, "")
                        Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
                        RegisterLog.registerWarningLog(
                            "ClassroomResourcePreview",
                            AnalyticsTypes.RESOURCE_PREVIEW_FAILURE,
                            "Signed url is null",
                            getUserId(),
                            getCollegeName()
                        )
                        return
                    }

                    if (previewMode.isNullOrEmpty()) {
                        return
                    }

                    when (previewMode) {
                        // This path leaves requestInFlight set; onDownloadComplete clears it once
                        // the file is saved or the download fails.
                        TYPE_PREVIEW -> DownloadAsync(
                            context, body.signedUrl, resource?.mediaName, resource?.mediaType, this@ClassroomResourcePreview
                        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

                        TYPE_STREAM -> {
                            requestInFlight = false
                            setLoadingState(false, "")
                            // Streaming skips the download, and the player receives the signed URL
                            // and the media type from the response.
                            listener?.onVideoPlayerSelected(body.signedUrl, body.media?.type)
                        }
                        else -> return
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
                    RegisterLog.registerWarningLog(
                        "ClassroomResourcePreview",
                        AnalyticsTypes.RESOURCE_PREVIEW_FAILURE,
                        "Signed url failed with " + e.localizedMessage,
                        getUserId(),
                        getCollegeName()
                    )
                }
            } else {
                // Any failure to parse the error body is printed and leaves both message and
                // status null.
                requestInFlight = false
                var message: String? = null
                var status: Int? = null
                try {
                    val apiError = gson.fromJson<ApiError>(
                        if (response.errorBody() != null) response.errorBody()!!.string() else "", object : TypeToken<ApiError>() {}.type
                    )
                    message = apiError.message
                    status = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For example, an error body with no message and status 404 logs "Signed url
                // failed with 404".
                setLoadingState(false, if (message.isNullOrEmpty()) status.toString() else message)
                Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Used as an identifier in warning logs.
     */
    fun getUserId(): String? {
        return user.ukid?.toString()
    }

    fun getCollegeName(): String? {
        return user.collegeName
    }

    /**
     * True draws a full gray border, while false or null draws only a bottom border.
     */
    fun requiresFrame(frame: Boolean?) {
        if (frame == true) {
            binding?.parentContainer?.background = ContextCompat.getDrawable(context, R.drawable.border_fill_gray_c)
        } else {
            binding?.parentContainer?.background = ContextCompat.getDrawable(context, R.drawable.border_bottom_gray_e)
        }
    }

    /**
     * Meant to be called each time the row is bound to an entry. It replaces all three values and
     * then rebuilds the view, which also resets the loading state.
     */
    fun setResourceEntry(
        resource: ResourceEntry, downloadEnabled: Boolean?, mListener: OnResourcePreviewInteractionListener
    ) {
        this.resource = resource
        this.downloadEnabled = downloadEnabled
        listener = mListener
        bindViews()
    }

    /**
     * Implemented by the host to act on the three kinds of selection this row cannot finish by
     * itself.
     */
    interface OnResourcePreviewInteractionListener {
        fun onWebPreviewSelected(weblink: String?)
        fun onFileDownloadSelected(resource: ResourceEntry?)
        fun onVideoPlayerSelected(streamingUrl: String?, mediaType: String?)
    }

    /**
     * Downloads a URL into a temp file off the main thread and reports progress and the result
     * back to the preview row it was given.
     */
    class DownloadAsync(
        val context: Context, val url: String?, val name: String?, val type: String?,
        val fragment: ClassroomResourcePreview?
    ) : AsyncTask<Void?, String?, Uri?>() {
        /**
         * If getTempFile returns null, nothing is downloaded and the result is null.
         */
        override fun doInBackground(vararg params: Void?): Uri? {
            val tempDestinationFile = ResourceUtils.getTempFile(context, name, type)
            try {
                if (tempDestinationFile != null) {
                    if (tempDestinationFile.exists()) {
                        tempDestinationFile.delete()
                    }
                    // The first connection is used only to read the content length; the bytes are
                    // then read through a second openStream.
                    val imageURL = URL(url)
                    val conn = imageURL.openConnection()
                    conn.connect() //connect the URL Connection
                    val lengthOfFile = conn.contentLength //Get the length of the URL Connection
                    (conn as? HttpURLConnection)?.disconnect()
                    BufferedInputStream(imageURL.openStream(), 8192).use { input ->
                        FileOutputStream(tempDestinationFile).use { output ->
                            val data = ByteArray(1024)
                            var total = 0.toLong()
                            var count: Int
                            // Read until there is nothing more to read (-1)
                            while (input.read(data).also { count = it } != -1) {
                                total += count.toLong()
                                // For example, with a length of 2048 bytes, the percentage after
                                // the first 1024-byte read is 50. If the length is unknown (-1),
                                // no progress is published and the spinner stays visible.
                                if (lengthOfFile > 0)
                                    publishProgress("" + (total * 100 / lengthOfFile).toInt())
                                output.write(data, 0, count) //Write bytes to the FileOutputStream
                            }
                            output.flush() //Flush the OutputStream
                        }
                    }
                    // The authority is the package name plus ".provider", so that an external app
                    // can read the temp file.
                    return FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", tempDestinationFile)
                }
            } catch (e: IOException) {
                // Read and write errors are logged and end in a null URI, which onDownloadComplete
                // reports instead of opening a preview.
                Log.e("ClassroomResourcePreview", "File download failed", e)
                return null
            }
            return null
        }

        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            // Passes the result back to the row's onDownloadComplete on the main thread.
            fragment?.onDownloadComplete(result)
        }

        override fun onProgressUpdate(vararg values: String?) {
            // A null progress value is treated as 0.
            fragment?.setProgress((values[0] ?: "0").toInt())
        }
    }

    /**
     * The user and the shared Gson come from the application instance, and the layout is inflated
     * and attached to this row.
     */
    init {
        user = CollPollApplication.getInstance().user
        gson = CollPollApplication.getInstance().gson
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_classroom_resource_view, this, true
        )
    }
}
