/*
 * A row view that shows one ResourceEntry and, on a tap, hands a web link to the listener, hands a
 * video's media location to the listener for streaming, or downloads the file in the background
 * and opens it in an external app. setResourceEntry must be called first, because it stores the
 * entry, the download flag and the listener before binding icons, text and click handlers. The
 * downloading flag is shared by both click handlers and blocks a second tap until streaming is
 * handed off, the download ends, or the media location turns out empty. DownloadAsync reports
 * progress and the resulting content Uri back through setProgress and openDownloadedFile.
 */
package com.privatra.collpoll.components.views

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
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.databinding.LayoutClassroomResourceViewBinding
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class CollPollResourcePreview(context: Context): LinearLayout(context) {
    /**
     * Set by a tap and cleared on a stream handoff, a direct-download handoff, a missing media
     * location, or the end of a background download.
     */
    private var downloading = false
    private var resource: ResourceEntry?=null
    /**
     * Only true shows the action icon; null and false both hide it.
     */
    private var downloadEnabled: Boolean?= null
    private var binding: LayoutClassroomResourceViewBinding ?= null
    /**
     * Chosen on each tap; getSignedUri reads it to decide between downloading and streaming.
     */
    private var previewType: String?= null
    private var listener: OnResourcePreviewInteractionListener?= null
    private val user = CollPollApplication.instance.user
    private val gson = CollPollApplication.instance.gson

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_classroom_resource_view, this, true)
    }

    private fun bindViews() {
        binding?.actionIndicator?.setImageDrawable(getActionIndicator())
        binding?.imageIndicator?.setImageDrawable(getImageIndicator())
        // Without a weblink only the media name shows. With one, the URL always shows, and the
        // name line appears only when mediaName is missing, showing urlName instead.
        if(resource?.weblink == null || resource?.weblink?.isEmpty()!!) {
            binding?.mediaUrlTextView?.visibility = View.GONE
            binding?.mediaNameTextView?.visibility = View.VISIBLE
            binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resource?.mediaName)
        } else {
            binding?.mediaUrlTextView?.visibility = View.VISIBLE
            binding?.mediaUrlTextView?.text = Utils.sanitizeHtmlStringOrReturn(resource?.weblink)
            if(resource?.mediaName == null || resource?.mediaName?.isEmpty()!!) {
                binding?.mediaNameTextView?.visibility = View.VISIBLE
                binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resource?.urlName)
            }
            else binding?.mediaNameTextView?.visibility = View.GONE
        }
        // Tapping the row sends weblinks to the listener; otherwise videos stream and every other
        // type is downloaded for preview.
        binding?.parentContainer?.setOnClickListener {
            if (resource != null) {
                if (resource?.weblink != null && resource?.weblink?.isNotEmpty()!!) {
                    listener?.onWebPreviewSelected(resource?.weblink)
                } else {
                    if (!downloading) {
                        downloading = true
                        previewType = if (MediaUtil.isAttachmentAVideo(resource?.mediaType)) TYPE_STREAM else TYPE_PREVIEW
                        setLoadingState(true, "")
                        getSignedUri()
                    }
                }
            }
        }
        // The action icon ignores weblinks. Videos stream as on a row tap, while other files go to
        // onFileDownloadSelected, and the flag clears at once because the listener takes over.
        binding?.actionIndicator?.setOnClickListener {
            if (resource != null) {
                if (resource?.weblink == null || resource?.weblink?.isEmpty()!!) {
                    if (!downloading) {
                        downloading = true
                        if (MediaUtil.isAttachmentAVideo(resource?.mediaType)) {
                            previewType = TYPE_STREAM
                            setLoadingState(true, "")
                            getSignedUri()
                        }
                        else {
                            listener?.onFileDownloadSelected(resource)
                            downloading = false
                        }
                    }
                }
            }
        }
        // Resets the switcher and the icon visibility for the newly bound entry.
        setLoadingState(false, "")
    }

    /**
     * Any non-empty message is only written into a warning log and is never shown to the user.
     */
    private fun setLoadingState(loading: Boolean, message: String){
        if(loading) {
            // switch to the progress view
            if (binding?.actionViewSwitcher?.currentView?.id == R.id.actionIndicator) binding?.actionViewSwitcher?.showPrevious()
            binding?.actionIndicator?.visibility = View.GONE
            binding?.statusProgressBar?.visibility = View.GONE
            // The indeterminate spinner stays up until the first progress update, when setProgress
            // swaps in the determinate bar.
            binding?.loadingProgressBar?.visibility = View.VISIBLE
        }
        else {
            // switch back to the action indicator
            if (binding?.actionViewSwitcher?.currentView?.id == R.id.progressContainer) binding?.actionViewSwitcher?.showNext()
            binding?.statusProgressBar?.visibility = View.GONE
            binding?.loadingProgressBar?.visibility = View.GONE
            updateActionIndicator()
        }
        if(message.isNotEmpty()) {
            RegisterLog.registerWarningLog("CollPollResourcePreview", AnalyticsTypes.RESOURCE_PREVIEW_FAILURE, "Signed url failed with $message", getUserId(), getCollegeName())
        }
    }

    private fun updateActionIndicator() {
        // Example: an entry with no weblink and downloadEnabled true shows the icon, while
        // downloadEnabled null hides it even for a file.
        if(resource?.weblink.isNullOrEmpty() && downloadEnabled == true) {
            binding?.actionIndicator?.visibility = View.VISIBLE
        } else {
            binding?.actionIndicator?.visibility = View.GONE
        }
    }

    /**
     * Returns null when there is no entry or it has a weblink, a play icon for videos, and the
     * download icon otherwise, including when mediaType is missing.
     */
    private fun getActionIndicator(): Drawable? {
        if (resource != null) {
            if(!resource?.weblink.isNullOrEmpty()) return null
            if(!resource?.mediaType.isNullOrEmpty()) {
                return if(MediaUtil.isAttachmentAVideo(resource?.mediaType)) {
                    ContextCompat.getDrawable(context, R.drawable.ic_play_arrow_black_24dp)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_download_24px)
                }
            }
            return ContextCompat.getDrawable(context, R.drawable.ic_download_24px)
        }
        return null
    }

    /**
     * An empty mediaType falls back to the generic file indicator, as does any type that is
     * neither image nor video.
     */
    private fun getImageIndicator(): Drawable? {
        if(resource?.mediaType.isNullOrEmpty()) return ContextCompat.getDrawable(context, R.drawable.ic_indicator_file_blue)
        else {
            return if (MediaUtil.isAttachmentAnImage(resource?.mediaType)) {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_image_blue)
            } else if (MediaUtil.isAttachmentAVideo(resource?.mediaType)) {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_video_blue)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_file_blue)
            }
        }
    }

    /**
     * Used together with getCollegeName to tag the warning logs.
     */
    fun getUserId(): String? = user.ukid?.toString()

    fun getCollegeName() = user.collegeName

    /**
     * Uses mediaLocation as the URL as it stands. A preview downloads it, and a stream passes it
     * to the listener.
     */
    private fun getSignedUri() {
        val streamUri = resource?.mediaLocation
        if(!streamUri.isNullOrEmpty()) {
            if(!previewType.isNullOrEmpty()) {
                if(previewType==TYPE_PREVIEW) {
                    if(resource?.mediaLocation != null) {
                        // Example: location ".../x.pdf", type "application/octet-stream", name
                        // "notes.doc" gives ext ".doc" and saves "notes.pdf". A name without a dot
                        // becomes "notes.pdf", and a missing name becomes "document.pdf".
                        if(resource?.mediaLocation?.contains(".pdf")!!) {
                            // a pdf stored under another type is saved with a .pdf name
                            if(resource?.mediaType?.equals("application/pdf", true) != true) {
                                if(!resource?.mediaName.isNullOrEmpty()) {
                                    // lastIndexOf returns -1 when there is no dot, which yields an
                                    // empty extension and the appended-suffix branch.
                                    val dotIndex = resource?.mediaName?.lastIndexOf(".")!!
                                    val ext = if (dotIndex >= 0) resource?.mediaName?.substring(dotIndex) else ""
                                    if(!ext.isNullOrEmpty()) {
                                        downloadPdf(streamUri, resource?.mediaName?.replace(ext, ".pdf"), "application/pdf")
                                    } else downloadPdf(streamUri, resource?.mediaName+".pdf", "application/pdf")
                                } else downloadPdf(streamUri, "document.pdf", "application/pdf")
                                // Returning here stops the generic download below from starting a
                                // second task.
                                return
                            }
                        }
                    }
                    // All other previews keep the entry's own name and type.
                    downloadPdf(streamUri, resource?.mediaName, resource?.mediaType)
                }
                else if(previewType == TYPE_STREAM) {
                    // Streaming needs no download, so the flag and the loading state are cleared
                    // before the handoff.
                    downloading = false
                    setLoadingState(false, "")
                    listener?.onVideoPlayerSelected(streamUri, resource?.mediaType)
                }
            }
        } else {
            // When there is no media location, the loading state is cleared and a toast reports the
            // invalid URI.
            downloading = false
            setLoadingState(false,"")
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog("CollPollResourcePreview", AnalyticsTypes.RESOURCE_PREVIEW_FAILURE, "Signed url is null", getUserId(), getCollegeName())
        }
    }

    /**
     * Runs on the thread pool executor, so this download does not wait behind other AsyncTasks on
     * the default serial executor.
     */
    private fun downloadPdf(url: String?, name: String?, type: String?) = DownloadAsync(context, url, name, type, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

    /**
     * Holds the view as fragment. onPostExecute and onProgressUpdate run on the main thread, so
     * they may touch its views.
     */
    class DownloadAsync(val context: Context, val url: String?, val name: String?, val type: String?, val fragment: CollPollResourcePreview?): AsyncTask<Void, String, Uri>() {
        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            fragment?.openDownloadedFile(result, type)
        }

        override fun doInBackground(vararg params: Void?): Uri? {
            // getTempFile may return null, and then the task returns null and openDownloadedFile
            // reports a failure.
            val file = ResourceUtils.getTempFile(context, name, type)
            try {
                if(file!=null) {
                    // An existing file of the same name is deleted so it is never appended to or
                    // mixed with a stale copy.
                    if (file.exists()) {
                        file.delete()
                    }
                    val dUrl = URL(url)
                    val connection = dUrl.openConnection()
                    connection.connect()
                    // contentLength is -1 when the server gives no length, and then no progress is
                    // published and the spinner stays.
                    val length = connection.contentLength
                    // The connection above only supplies the length; the bytes are read from a
                    // fresh stream opened on the same URL.
                    BufferedInputStream(dUrl.openStream(), 8192).use { inputStream ->
                        FileOutputStream(file).use { output ->
                            val data = ByteArray(1024)
                            var total = 0L
                            var count = 0
                            while (inputStream.read(data).also { count = it } != -1) {
                                total += count
                                if (length > 0)
                                    // Example: with length 512000, after 128000 bytes this
                                    // publishes "25". total is a Long so total * 100 cannot
                                    // overflow an Int.
                                    publishProgress("${(total * 100 / length).toInt()}")
                                output.write(data, 0, count)
                            }
                            output.flush()
                        }
                    }
                    // getUriForFile needs a FileProvider registered under this
                    // package-name-plus-".provider" authority, and the Uri lets an external app
                    // read the file.
                    return FileProvider.getUriForFile(context, context.applicationContext.packageName+".provider", file)
                }
            } catch (e: IOException) {
                // A null or malformed url raises MalformedURLException, an IOException, so it ends
                // here too.
                Log.e("CollPollResourcePreview", "File download failed", e)
                return null
            }
            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            // Progress travels as a string and is parsed back to an Int, with a missing value read
            // as 0.
            fragment?.setProgress((values[0] ?: "0").toInt())
        }
    }

    private fun openDownloadedFile(result: Uri?, type: String?) {
        downloading = false
        if (result == null) {
            // Passing a message makes setLoadingState log the failure as a warning.
            setLoadingState(false, "a failed file download")
            Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show()
            return
        }
        setLoadingState(false,"")
        Utils.previewWithExternalApp(context, result, type)
    }

    /**
     * Replaces the spinner with the determinate bar on every update.
     */
    private fun setProgress(progress: Int) {
        binding?.statusProgressBar?.visibility = View.VISIBLE
        binding?.loadingProgressBar?.visibility = View.GONE
        binding?.statusProgressBar?.progress = progress
    }

    /**
     * true draws a full gray border; false or null draws only a bottom border.
     */
    fun requiresFrame(frame: Boolean?) {
        if(frame == true) {
            binding?.parentContainer?.background = ContextCompat.getDrawable(context, R.drawable.border_fill_gray_c)
        } else {
            binding?.parentContainer?.background = ContextCompat.getDrawable(context, R.drawable.border_bottom_gray_e)
        }
    }

    /**
     * Can be called again to rebind the view to another entry, and each call resets the loading
     * state through bindViews.
     */
    fun setResourceEntry(resource: ResourceEntry,
                         downloadEnabled: Boolean?,
                         mListener: OnResourcePreviewInteractionListener) {
        this.resource = resource
        this.downloadEnabled = downloadEnabled
        this.listener = mListener
        bindViews()
    }

    /**
     * Implemented by the host, which performs the actual file download, video playback and web
     * preview.
     */
    interface OnResourcePreviewInteractionListener {
        fun onFileDownloadSelected(resource: ResourceEntry?)
        fun onVideoPlayerSelected(streamingUrl: String?, mediaType: String?)
        fun onWebPreviewSelected(weblink: String?)
    }

    companion object {
        /**
         * Values of previewType that getSignedUri compares against.
         */
        const val TYPE_PREVIEW = "preview"
        const val TYPE_STREAM = "stream"
    }
}
