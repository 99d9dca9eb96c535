/*
 * A dialog that uploads one local file in two network steps. First it asks the classroom API for a
 * signed upload URL, sending the file's name, type and size. Then it streams the file's content to
 * that URL, and the progress bar follows onProgressUpdate. The upload starts either from a
 * non-empty "url" argument in onCreateView or from a caller invoking startUpload; both paths fill
 * attachment before requesting the URL. On success a host that implements OnResourceUploadListener
 * gets the media details under the tag argument. Failures are logged and the dialog is dismissed,
 * while cancelled calls return silently.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroom.dto.UploadItem
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.LayoutUploadAttachmentBinding
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.network.InputStreamRequestBody
import com.privatra.collpoll.network.OnAttachmentResponseListener
import com.privatra.collpoll.postmanagement.dto.Attachment
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionResourceUploadFragment : DialogFragment(), OnAttachmentResponseListener {

    /**
     * Set only when the attaching Context implements the interface, and cleared in onDetach, so a
     * completion after detach notifies nobody.
     */
    private var listener: OnResourceUploadListener? = null
    private var binding: LayoutUploadAttachmentBinding? = null
    /**
     * Read with !! in performUpload, so performUpload must not run before startUpload has set it.
     */
    var inputUri: Uri? = null

    private var url: String? = null
    private var tag: String? = null
    var feature: String? = null
    private var attachment: Attachment? = null
    private var urlResponse: SignedUrlResponse? = null

    /**
     * Both calls are kept so that clickListener and onDestroy can cancel whichever one is in
     * flight.
     */
    var signedCall : Call<SignedUrlResponse>? = null
    var uploadCall : Call<Void>? = null

    /**
     * Read once when the fragment is constructed; userId and collegeName below draw on it only for
     * log entries.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson

    companion object {
        /**
         * Arguments go into a Bundle so they survive fragment recreation, and onCreate reads them
         * back. A null or empty url leaves the upload waiting for startUpload.
         */
        fun newInstance(url: String?, tag: String?, feature: String?): SessionResourceUploadFragment {
            val dialogFragment = SessionResourceUploadFragment()
            dialogFragment.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            val args = Bundle()
            args.putString("url", url)
            args.putString("tag", tag)
            args.putString("feature", feature)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnResourceUploadListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, url, tag and feature stay null, and onCreateView then starts nothing.
        arguments?.run {
            url = getString("url")
            tag = getString("tag")
            feature = getString("feature")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_upload_attachment, container, false)
        binding?.positiveAction?.setOnClickListener(clickListener)
        // Starting here runs after onAttach, so context is available to getFileDetails and to the
        // token lookup.
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            startUpload(uri)
        }
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        signedCall?.cancel()
        uploadCall?.cancel()
        super.onDestroy()
    }

    fun startUpload(uri: Uri) {
        inputUri = uri
        attachment = AttachmentUtils.getFileDetails(context, inputUri)
        requestSignedUrl()
    }

    private fun requestSignedUrl() {
        val uploadItem = UploadItem()
        // If getFileDetails gave no attachment, the UploadItem is sent with only its default field
        // values.
        attachment?.run {
            uploadItem.fileName = name
            uploadItem.contentType = mediaType
            // A missing feature is sent as an empty string rather than null.
            uploadItem.feature = feature ?: ""
            uploadItem.isSynchronous = false
            // Streaming is requested only when MediaUtil classes the media type as video.
            uploadItem.isShouldStream = MediaUtil.isAttachmentAVideo(mediaType)
            // An unknown size leaves contentLength null.
            uploadItem.contentLength = size?.toDouble()
        }
        try {
            signedCall = ApiClient.getClient().create(ClassroomApiInterface::class.java).getSignedUrl(Utils.getToken(context), uploadItem)
            signedCall?.enqueue(signedUriResponseCallback)
        } catch (e : Exception) {
            RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, e.message, userId, collegeName)
            dismissAllowingStateLoss()
        }

    }

    private val clickListener = View.OnClickListener {
        // Cancel closes whichever request is in flight; a cancelled call's onFailure returns at
        // once.
        signedCall?.cancel()
        uploadCall?.cancel()
        dismissAllowingStateLoss()
    }

    override fun onProgressUpdate(percent: Int) {
        binding?.progressBar?.progress = percent
    }

    private val signedUriResponseCallback = object : Callback<SignedUrlResponse> {
        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            // Cancellation comes from the cancel button or onDestroy, so it is neither logged nor
            // followed by a second dismiss.
            if (call.isCanceled) return
            RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Signed url generation failed with ${t.message}", userId, collegeName)
            dismissAllowingStateLoss()
        }

        override fun onResponse(call: Call<SignedUrlResponse>, response: Response<SignedUrlResponse>) {
            // Only status 200 counts as success; any other code, even another 2xx, takes the error
            // branch below.
            if (response.code() == 200) {
                // No return follows, but the run block below is skipped because the body is null,
                // so only this dismiss happens.
                if (response.body() == null) {
                    RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Signed url generation failed, response body is empty", userId, collegeName)
                    dismissAllowingStateLoss()
                }
                response.body()?.run {
                    try {
                        setUrlResponse(this)
                        // Without a media id the completed upload could not be identified to the
                        // listener, so the upload is not attempted.
                        if (urlResponse?.media?.id == null) {
                            RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Signed url generation failed, mediaId is null", userId, collegeName)
                            dismissAllowingStateLoss()
                            return
                        }
                        performUpload()
                    } catch (e: Exception) {
                        RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Signed url generation failed with ${e.message}", userId, collegeName)
                        dismissAllowingStateLoss()
                    }

                }
            } else {
                var errorMessage: String? = null
                var errorStatus: Int? = null
                try {
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val errorType = object : TypeToken<ApiError?>() {}.type
                    // An empty error body makes Gson return null, and assigning that to the
                    // non-null ApiError throws NullPointerException, caught below. The user then
                    // sees the server_error string.
                    val apiError: ApiError = gson.fromJson(errorBodyString, errorType)
                    errorMessage = apiError.message
                    errorStatus = apiError.status
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                val message = if (errorMessage.isNullOrEmpty()) context?.getString(R.string.server_error) else errorMessage
                context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
                // The status from the error body is logged in preference to the HTTP code. For
                // example, an HTTP 400 whose body carries status 422 is logged as 422.
                RegisterLog.registerErrorLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, errorStatus
                        ?: response.code(), message, userId, collegeName)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Needs urlResponse to have been set, and falls back to requesting a signed URL when it is
     * null. A null context or inputUri throws at the !! operators, and the catch logs that and
     * dismisses.
     */
    private fun performUpload() {
        if (urlResponse != null) {
            try {
                uploadCall = ApiClient
                        .getClient()
                        .create(ClassroomApiInterface::class.java)
                        .upload(urlResponse!!.signedUrl, InputStreamRequestBody(context!!, context?.contentResolver!!, inputUri!!, this))
                uploadCall?.enqueue(uploadCallback)
            } catch (e: Exception) {
                RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Upload failed with ${e.message}", userId, collegeName)
                dismissAllowingStateLoss()
            }
        } else {
            requestSignedUrl()
        }
    }

    private val uploadCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (call.isCanceled) return
            RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Upload failed with ${t.message}", userId, collegeName)
            dismissAllowingStateLoss()
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // The listener is notified before the dialog dismisses. Any code other than 200 is
            // logged as a failure and nothing is reported to the host.
            if(response.code() == 200) {
                notifyUploadComplete()
                dismissAllowingStateLoss()
            } else {
                RegisterLog.registerWarningLog("UploadDialogFragment", AnalyticsTypes.EXAM_UPLOAD_FAILURE, "Upload failed with ${response.code()}", userId, collegeName)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Combines the local file's type and name from attachment with the id, locations and document
     * id returned with the signed URL. The tag argument is handed back as the type so the host can
     * tell which upload finished.
     */
    private fun notifyUploadComplete() {
        val details = UploadDetails()
        val media = urlResponse?.media
        details.mediaType = attachment?.mediaType
        details.mediaId = media?.id
        details.mediaName = attachment?.name
        details.mediaLocation = media?.location
        details.streamingLocation = media?.streamingLocation
        details.documentId = media?.documentId
        listener?.onUploadComplete(tag, details)
    }

    fun setUrlResponse(urlResponse: SignedUrlResponse?) {
        this.urlResponse = urlResponse
    }

    fun getUrlResponse(): SignedUrlResponse? = urlResponse

    fun getAttachment(): Attachment? = attachment

    fun setAttachment(attachment: Attachment?) {
        this.attachment = attachment
    }

    /**
     * Null when the user has no ukid; otherwise it is its string form.
     */
    val userId: String?
        get() = user.ukid?.toString()


    val collegeName: String?
        get() = user.collegeName

    /**
     * Implemented by the host activity, which onAttach picks up.
     */
    interface OnResourceUploadListener {
        fun onUploadComplete(type: String?, details: UploadDetails)
    }

    var details: UploadDetails? = null
}
