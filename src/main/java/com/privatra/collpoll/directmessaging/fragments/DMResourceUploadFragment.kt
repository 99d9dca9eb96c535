/*
 * Uploads one attachment inside a dialog in two network steps: it asks the classroom API for a
 * signed URL that describes the file, then streams the file's bytes from a content Uri to that URL
 * while a progress bar fills. startUpload stores the Uri and calls requestSignedUrl. On a 200
 * response that carries a media id, signedUrlCallback calls uploadToSignedUrl, and uploadCallback
 * then reports the result. Failed steps are logged, passed to the registered
 * OnResourceUploadListener and end with the dialog dismissed. The in-flight calls are kept in
 * signedCall and uploadCall so that the cancel button and onDestroy can cancel them.
 */
package com.privatra.collpoll.directmessaging.fragments

import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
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
import com.privatra.collpoll.directmessaging.dto.ConversationItem
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.network.InputStreamRequestBody
import com.privatra.collpoll.network.OnAttachmentResponseListener
import com.privatra.collpoll.postmanagement.dto.Attachment
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnAttachmentResponseListener because this instance is handed to
 * InputStreamRequestBody as the receiver of onProgressUpdate while the body is written.
 */
class DMResourceUploadFragment : DialogFragment(), OnAttachmentResponseListener {
    companion object {
        /**
         * The bundle keys must match the ones read in onCreate. A non-empty url makes onCreateView
         * start the upload on its own; without one the caller has to call startUpload.
         */
        fun newInstance(
            url: String?,
            feature: String?,
            attachment: Attachment,
            message: ConversationItem
        ): DMResourceUploadFragment {
            val fragment = DMResourceUploadFragment()
            fragment.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            val bundle = Bundle().apply {
                putString("url", url)
                putString("feature", feature)
                putParcelable("attachment", attachment)
                putSerializable("message", message)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Cancels any pending signed-url or upload request and closes the dialog
        private fun cancelUploads(fragment: DMResourceUploadFragment, button: View) {
            // Retrofit reports a cancelled call to onFailure with isCanceled set, and the
            // callbacks below skip it only when the fragment is no longer added.
            fragment.signedCall?.cancel()
            fragment.uploadCall?.cancel()
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Set only through setOnResourceUploadListener and cleared in onDetach. Every use goes through
     * ?., so while it is null any results are dropped without notice.
     */
    private var uploadListener: OnResourceUploadListener? = null

    private var binding: LayoutUploadAttachmentBinding? = null

    /**
     * Must be set before uploadToSignedUrl runs; if it is null the !! there throws, and the catch
     * reports that as an upload failure.
     */
    var inputUri: Uri? = null
    var feature: String? = null
    var attachment: Attachment? = null
    var message: ConversationItem? = null
    /**
     * Filled by a successful signed-url response. uploadToSignedUrl reads the signed URL from it
     * and notifyUploadComplete reads the media fields.
     */
    var urlResponse: SignedUrlResponse? = null

    /**
     * Kept as fields so that the cancel button and onDestroy can cancel whichever request is still
     * pending.
     */
    var signedCall: Call<SignedUrlResponse>? = null
    var uploadCall: Call<Void>? = null

    var details: UploadDetails? = null

    private val clickListener = View.OnClickListener { button -> cancelUploads(this, button) }
    private var url: String? = null

    /**
     * Both values come from the application instance when the fragment is constructed, not when it
     * is used.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson

    private val signedUrlCallback: Callback<SignedUrlResponse> = object : Callback<SignedUrlResponse> {
        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            // Calls cancelled in onDestroy still report here once the fragment is gone.
            if (call.isCanceled && !isAdded) return
            RegisterLog.registerWarningLog(
                "UploadDialogFragment",
                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                "Signed url generation failed with ${t.message}",
                userId,
                collegeName
            )
            uploadListener?.onUploadFailed(attachment, message)
            dismissAllowingStateLoss()
        }

        override fun onResponse(call: Call<SignedUrlResponse>, response: Response<SignedUrlResponse>) {
            // Only exactly 200 counts as success. A 201, for example, falls to the else branch and
            // is parsed as an ApiError.
            if (response.code() == 200) {
                // With a null body none of the code below runs, so this path neither calls the
                // listener nor dismisses the dialog.
                response.body()?.let {
                    try {
                        urlResponse = it
                        val mediaId = urlResponse?.media?.id
                        // The upload goes ahead only when the response includes a media id.
                        // Without one the signed URL is never used.
                        mediaId?.let { uploadToSignedUrl() } ?: run {
                            RegisterLog.registerWarningLog(
                                "UploadDialogFragment",
                                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                                "Signed url generation failed, mediaId is null",
                                userId,
                                collegeName
                            )
                            uploadListener?.onUploadFailed(attachment, message)
                            dismissAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        RegisterLog.registerWarningLog(
                            "UploadDialogFragment",
                            AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                            "Signed url generation failed with ${e.message}",
                            userId,
                            collegeName
                        )
                        uploadListener?.onUploadFailed(attachment, message)
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    // When the error body is absent or not valid JSON, errorMessage and status
                    // stay null; the two catch blocks below handle those cases.
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val error: ApiError = gson.fromJson(
                        errorBody,
                        object : TypeToken<ApiError?>() {}.type
                    )
                    errorMessage = error.message
                    status = error.status
                } catch (exception: NullPointerException) {
                    exception.printStackTrace()
                } catch (exception: JsonSyntaxException) {
                    exception.printStackTrace()
                }
                // Falls back to the generic server error string, so the toast always has text to
                // show.
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = resources.getString(R.string.server_error)
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                // The status parsed from the body wins over the HTTP code. A 500 whose body has no
                // status is logged as 500.
                RegisterLog.registerErrorLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    status ?: response.code(),
                    errorMessage,
                    userId,
                    collegeName
                )
                uploadListener?.onUploadFailed(attachment, message)
                dismissAllowingStateLoss()
            }
        }
    }

    private val uploadCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            // Calls cancelled in onDestroy still report here once the fragment is gone.
            if (call.isCanceled && !isAdded) return
            RegisterLog.registerWarningLog(
                "UploadDialogFragment",
                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                "Upload failed with ${t.message}",
                userId,
                collegeName
            )
            uploadListener?.onUploadFailed(attachment, message)
            dismissAllowingStateLoss()
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // The PUT response has no body, so only the status code decides the outcome, and again
            // only 200 counts as success.
            if (response.code() == 200) {
                // The listener gets the upload details before the dialog is dismissed.
                notifyUploadComplete()
                dismissAllowingStateLoss()
            } else {
                RegisterLog.registerWarningLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    "Upload failed with ${response.code()}",
                    userId,
                    collegeName
                )
                uploadListener?.onUploadFailed(attachment, message)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Builds the request from attachment. If attachment is null the UploadItem keeps its defaults,
     * apart from feature, which falls back to an empty string.
     */
    private fun requestSignedUrl() {
        val uploadItem = UploadItem().apply {
            attachment?.let { attachment ->
                fileName = attachment.name
                contentType = attachment.mediaType
                this.feature = this@DMResourceUploadFragment.feature ?: ""
                isSynchronous = false
                // Streaming is requested only for media types that MediaUtil classes as video.
                isShouldStream = MediaUtil.isAttachmentAVideo(attachment.mediaType)
                contentLength = attachment.size?.toDouble()
            }
        }
        try {
            // Errors from building the client or reading the token are caught below and reported
            // as a failed upload instead of crashing the dialog.
            val apiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
            signedCall = apiInterface.getSignedUrl(Utils.getToken(context), uploadItem)
            signedCall?.enqueue(signedUrlCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "UploadDialogFragment",
                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                e.message,
                userId,
                collegeName
            )
            uploadListener?.onUploadFailed(attachment, message)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Merges the attachment's own name and type with the server-side ids and locations. If
     * urlResponse is null, every media field ends up null.
     */
    private fun notifyUploadComplete() {
        val mediaObj = UploadDetails().apply {
            val media = urlResponse?.media
            mediaType = attachment?.mediaType
            mediaId = media?.id
            mediaName = attachment?.name
            mediaLocation = media?.location
            streamingLocation = media?.streamingLocation
            documentId = media?.documentId
        }
        uploadListener?.onUploadComplete(mediaObj, attachment, message)
    }

    /**
     * When no signed URL is held yet, this falls back to requestSignedUrl, whose callback calls
     * back here once a URL with a media id arrives.
     */
    private fun uploadToSignedUrl() {
        if (urlResponse != null) {
            try {
                // A null context throws here. The catch turns that into an upload failure.
                val contentResolver = context?.contentResolver!!
                val apiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
                uploadCall = apiInterface.upload(
                    urlResponse!!.signedUrl,
                    InputStreamRequestBody(context!!, contentResolver, inputUri!!, this)
                )
                uploadCall?.enqueue(uploadCallback)
            } catch (e: Exception) {
                RegisterLog.registerWarningLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    "Upload failed with ${e.message}",
                    userId,
                    collegeName
                )
                uploadListener?.onUploadFailed(attachment, message)
                dismissAllowingStateLoss()
            }
        } else {
            requestSignedUrl()
        }
    }

    /**
     * Null when the user has no ukid; it is passed to each log call together with collegeName.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the keys written by newInstance. If arguments is null, every field stays
        // null.
        arguments?.let {
            url = it.getString("url")
            feature = it.getString("feature")
            attachment = it.getParcelable("attachment")
            message = it.getSerializable("message") as ConversationItem?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_upload_attachment, container, false)
        binding?.positiveAction?.setOnClickListener(clickListener)
        // onCreateView runs again for a recreated instance, so the upload starts over with a new
        // signed-url request.
        if (!url.isNullOrEmpty()) {
            startUpload(Uri.parse(url))
        }
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the callbacks from reaching a host the fragment is no longer attached to.
        uploadListener = null
    }

    /**
     * Pending requests end with this instance; a recreated instance starts its own in onCreateView.
     */
    override fun onDestroy() {
        signedCall?.cancel()
        uploadCall?.cancel()
        super.onDestroy()
    }

    fun setOnResourceUploadListener(fragment: Fragment) {
        // A fragment that does not implement the interface is ignored, and any listener set
        // earlier stays in place.
        if (fragment is OnResourceUploadListener) {
            uploadListener = fragment
        }
    }

    fun startUpload(uri: Uri) {
        // Each call requests a new signed URL, even when urlResponse is already set.
        inputUri = uri
        requestSignedUrl()
    }

    override fun onProgressUpdate(percent: Int) {
        // Has no effect when no binding has been inflated.
        binding?.progressBar?.progress = percent
    }

    /**
     * Both methods hand back the attachment and message, so the host can match the result to the
     * message that started the upload.
     */
    interface OnResourceUploadListener {
        fun onUploadComplete(details: UploadDetails, attachment: Attachment?, message: ConversationItem?)
        fun onUploadFailed(attachment: Attachment?, message: ConversationItem?)
    }
}
