/*
 * Shows one resource entry as a row with a type icon, a name or link and an action icon, and turns
 * taps into a web preview, a video stream, a file download request or a local download followed by
 * an external preview. setResourceEntry stores the entry, the download flag and the listener, then
 * draws the row. The click handlers pick a path from the weblink and media type. The
 * downloadInProgress flag is shared by the handlers, getSignedUri and openExternalPreview, so a
 * tap that would fetch again while a fetch is pending is ignored. A local preview runs
 * DownloadAsync on the thread pool, which reports percentages through setProgress and finishes in
 * openExternalPreview on the main thread.
 */
package com.privatra.collpoll.campushelpcenter.customview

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
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.databinding.LayoutClassroomDocumentPreviewBinding
import com.privatra.collpoll.util.MediaUtil
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class DocumentPreviewDialogFragment : LinearLayout {
    constructor(context: Context) : super(context)

    /**
     * True from the tap that starts a fetch until the stream hand-off, the failed link check or
     * the end of the download; while it is set, taps that would start a fetch do nothing.
     */
    private var downloadInProgress: Boolean = false
    private var binding: LayoutClassroomDocumentPreviewBinding? = null
    /**
     * Set just before getSignedUri, which reads it to choose between downloading for preview and
     * handing off a stream.
     */
    private var previewType: String? = null
    private var resourceEntry: ResourceEntry? = null
    private val user: User
    private val gson: Gson


    companion object {
        const val TYPE_PREVIEW = "preview"
        const val TYPE_STREAM = "stream"
    }

    /**
     * Runs in the constructor after the LinearLayout super call; attachToRoot true adds the
     * inflated layout as this view's child.
     */
    init {
        user = CollPollApplication.getInstance().user
        gson = CollPollApplication.getInstance().gson
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_classroom_document_preview, this, true)
    }

    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    /**
     * Null counts as disabled, because only a value of true shows the action indicator.
     */
    private var downloadEnabled : Boolean? = null

    private var listener: OnResourcePreviewInteractionListener? = null

    private fun updateContent() {
        binding?.actionIndicator?.setImageDrawable(getActionIndicator())
        binding?.imageIndicator?.setImageDrawable(getImageIndicator())
        // An entry with a web link shows the sanitized link, and its name line shows urlName only
        // when mediaName is empty; otherwise the name line is hidden.
        if (resourceEntry != null && !resourceEntry?.weblink.isNullOrEmpty()) {
            binding?.mediaUrlTextView?.text = Utils.sanitizeHtmlStringOrReturn(resourceEntry?.weblink)
            if (resourceEntry?.mediaName.isNullOrEmpty()) {
                binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resourceEntry?.urlName)
            } else
                binding?.mediaNameTextView?.visibility = View.GONE
        } else {
            // Without a web link, the link line is hidden and the name line shows the sanitized
            // media name.
            binding?.mediaUrlTextView?.visibility = View.GONE
            binding?.mediaNameTextView?.visibility = View.VISIBLE
            binding?.mediaNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(resourceEntry?.mediaName)
        }
        binding?.parentContainer?.setOnClickListener(::onContainerClicked)
        binding?.actionIndicator?.setOnClickListener(::onActionIndicatorClicked)
        // Ends in the idle state; the empty message keeps this call from logging.
        setLoadingState(false, "")
    }

    /**
     * Web links go to the listener at once and leave the flag alone; other entries start a fetch
     * only when none is pending, streaming video and downloading any other type.
     */
    private fun onContainerClicked(view: View) {
        if (resourceEntry != null) {
            val weblink = resourceEntry!!.weblink
            if (!weblink.isNullOrEmpty()) {
                listener?.onWebPreviewSelected(weblink)
            } else if (!downloadInProgress) {
                downloadInProgress = true
                previewType = if (MediaUtil.isAttachmentAVideo(resourceEntry?.mediaType)) TYPE_STREAM else TYPE_PREVIEW
                setLoadingState(true, "")
                getSignedUri()
            }
        }
    }

    /**
     * Does nothing for web links. Video starts the same streaming path as a container tap; any
     * other type goes to the listener, and the flag is cleared at once because no fetch runs here.
     */
    private fun onActionIndicatorClicked(view: View) {
        if (resourceEntry != null) {
            if (resourceEntry!!.weblink.isNullOrEmpty() && !downloadInProgress) {
                downloadInProgress = true
                if(MediaUtil.isAttachmentAVideo(resourceEntry!!.mediaType)) {
                    previewType = TYPE_STREAM
                    setLoadingState(true, "")
                    getSignedUri()
                }else {
                    listener?.onFileDownloadSelected(resourceEntry)
                    downloadInProgress = false
                }
            }
        }
    }

    /**
     * A missing entry or a web link gets no icon, video gets play, and every other type, including
     * an empty one, gets download.
     */
    private fun getActionIndicator(): Drawable? {
        if (resourceEntry == null || !resourceEntry?.weblink.isNullOrEmpty()) {
            return null
        } else if (!resourceEntry?.mediaType.isNullOrEmpty() && MediaUtil.isAttachmentAVideo(resourceEntry?.mediaType)) {
            return ContextCompat.getDrawable(context, R.drawable.ic_play_arrow_black_24dp)
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_download_24px)
        }
    }

    /**
     * Image and video types get their own icons; a missing entry, an empty type or any other type
     * gets the file icon.
     */
    private fun getImageIndicator(): Drawable? {
        if (resourceEntry == null || resourceEntry?.mediaType.isNullOrEmpty()) {
            return ContextCompat.getDrawable(context, R.drawable.ic_indicator_file_blue)
        } else if (MediaUtil.isAttachmentAnImage(resourceEntry?.mediaType)) {
            return ContextCompat.getDrawable(context, R.drawable.ic_indicator_image_blue)
        } else if (MediaUtil.isAttachmentAVideo(resourceEntry?.mediaType)) {
            return ContextCompat.getDrawable(context, R.drawable.ic_indicator_video_blue)
        } else
            return ContextCompat.getDrawable(context, R.drawable.ic_indicator_file_blue)
    }

    /**
     * True puts the row into loading, showing the spinner in place of the action icon; false
     * returns it to idle, with the icon's visibility set by updateActionIndicatorVisibility.
     */
    private fun setLoadingState(shouldReset: Boolean, message: String?) {
        if (shouldReset) {
            // Checking the current child first means a repeated call in the same state does not
            // flip the switcher back.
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
        // Only a non-empty message is logged; in this class that happens only on the failed
        // download path in openExternalPreview.
        if (!message.isNullOrEmpty())
            RegisterLog.registerWarningLog("DocumentPreviewDialogFragment",
                    AnalyticsTypes.RESOURCE_PREVIEW_FAILURE, "Signed url failed with $message", userId, collegeName)
    }

    private fun updateActionIndicatorVisibility() {
        // Shown only when the entry has no web link and downloadEnabled is exactly true.
        if ((resourceEntry == null || resourceEntry?.weblink.isNullOrEmpty()) && downloadEnabled == true) {
            binding?.actionIndicator?.visibility = View.VISIBLE
        } else {
            binding?.actionIndicator?.visibility = View.GONE
        }
    }

    /**
     * For preview, downloads downloadLink in the background and leaves the spinner and flag to
     * openExternalPreview; for stream, clears both at once and passes previewLink to the listener.
     */
    private fun getSignedUri() {
        val downloadLink = resourceEntry?.downloadLink
        val previewLink = resourceEntry?.previewLink
        // Both links must be present before either path runs, even though preview uses only
        // downloadLink and streaming uses only previewLink. If either is missing, the spinner is
        // hidden, the flag is cleared, a toast appears and the failure is logged.
        if (downloadLink.isNullOrEmpty() || previewLink.isNullOrEmpty()) {
            downloadInProgress = false
            setLoadingState(false, "")
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog("DocumentPreviewDialogFragment",
                    AnalyticsTypes.RESOURCE_PREVIEW_FAILURE, "Signed url is null", userId, collegeName)
            return
        }
        // Returns with the flag and spinner left as the caller set them.
        if (previewType.isNullOrEmpty()) {
            return
        }
        if (previewType == TYPE_PREVIEW) {
            // The task keeps a reference to this view so it can report progress and the result.
            DocumentPreviewDialogFragment.DownloadAsync(context, downloadLink, resourceEntry?.mediaName,
                    resourceEntry?.mediaType, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else if (previewType == TYPE_STREAM) {
            downloadInProgress = false
            setLoadingState(false, "")
            val streamingUrl = previewLink
            listener?.onVideoPlayerSelected(streamingUrl)
        }
    }

    private fun openExternalPreview(fileUri: Uri?) {
        // The download flag is cleared here, so further taps on the container start a download
        // again only after a preview attempt has finished.
        downloadInProgress = false
        // A null uri comes from a temp file that could not be made or a copy that threw an
        // IOException; the row returns to idle, logs the failure and shows a toast.
        if (fileUri == null) {
            setLoadingState(false, "a failed file download")
            Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show()
            return
        }
        setLoadingState(false, "")
        Utils.previewWithExternalApp(context, fileUri, resourceEntry?.mediaType)
    }


    /**
     * Swaps the indeterminate spinner for the determinate bar and sets the percentage, for example
     * 25 after 512 of 2048 bytes.
     */
    private fun setProgress(value: Int) {
        binding?.statusProgressBar?.visibility = View.VISIBLE
        binding?.loadingProgressBar?.visibility = View.GONE
        binding?.statusProgressBar?.progress = value
    }

    fun requiresFrame(showFrame: Boolean?) {
        // Only true gets the filled gray border; false and null get the bottom-border background.
        if (showFrame == true)
            binding?.parentContainer?.background = ContextCompat.getDrawable(context, R.drawable.border_fill_gray_d)
        else
            binding?.parentContainer?.background = ContextCompat.getDrawable(context, R.drawable.border_bottom_gray_e)
    }

    /**
     * Taps do nothing before this is called, since each handler first checks for a non-null entry;
     * calling it again replaces the entry, flag and listener and redraws.
     */
    fun setResourceEntry(resource: ResourceEntry, downloadEnabled: Boolean?, mListener: OnResourcePreviewInteractionListener) {
        this.resourceEntry = resource
        this.downloadEnabled = downloadEnabled
        this.listener = mListener
        updateContent()
    }

    /**
     * Copies the file at url into a temp file named from name and type, publishes percentages as
     * strings, and returns a content uri for it or null.
     */
    class DownloadAsync(val context: Context, val url: String?, val name: String?,
                        val type: String?, val fragment: DocumentPreviewDialogFragment?) : AsyncTask<Void?, String, Uri?>() {

        override fun doInBackground(vararg params: Void?): Uri? {
            val tempFile = ResourceUtils.getTempFile(context, name, type)
            return if (tempFile != null) {
                // Any earlier file at the temp path is removed before the copy is written.
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                try {

                    val imageURL = URL(url)
                    val connection = imageURL.openConnection()
                    connection.connect()
                    // The length comes from this first connection's header and is -1 when the
                    // server sends none, in which case no progress is published; the bytes are
                    // read through a separate openStream call.
                    val lengthOfFile = connection.contentLength
                    val input: InputStream = BufferedInputStream(imageURL.openStream(),
                            8192)
                    input.use {
                        val outputStream: OutputStream = FileOutputStream(tempFile)
                        outputStream.use {
                            val data = ByteArray(1024)
                            var total = 0.toLong()
                            var count = 0
                            while (input.read(data).also { count = it } != -1) {
                                total += count.toLong()
                                if (lengthOfFile > 0)
                                    // total is a Long, so total * 100 is computed in Long
                                    // arithmetic; 512 of 2048 bytes publishes 25.
                                    publishProgress("" + (total * 100 / lengthOfFile).toInt())
                                outputStream.write(data, 0, count)
                            }
                            outputStream.flush()
                            outputStream.close()
                        }
                        input.close()
                    }
                    // The authority is the package name plus .provider, and the temp file must lie
                    // under a path that provider exposes.
                    FileProvider.getUriForFile(context,
                            context.applicationContext.packageName
                                    + ".provider", tempFile)
                } catch (e: IOException) {
                    // Network and file errors become a null result, which openExternalPreview
                    // reports.
                    Log.e("DocumentPreviewDialogFragment", "File download failed", e)
                    null
                }
            } else {
                null
            }
        }

        override fun onPostExecute(fileUri: Uri?) {
            super.onPostExecute(fileUri)
            // AsyncTask runs this on the main thread, so the view can be updated directly.
            fragment?.openExternalPreview(fileUri)
        }

        override fun onProgressUpdate(vararg values: String?) {
            // Parses the string published above back to an Int; a null value becomes 0.
            fragment?.setProgress(values.get(0)?.toInt() ?: 0)
        }

    }

    /**
     * The host implements this to act on taps: web links, streaming urls taken from previewLink,
     * and download requests for files that are not video.
     */
    interface OnResourcePreviewInteractionListener {
        fun onWebPreviewSelected(weblink: String?)
        fun onVideoPlayerSelected(streamingUrl : String?)
        fun onFileDownloadSelected(resource: ResourceEntry?)
    }
}
