/*
 * Uploads one picked file as an online-exam answer in three chained requests: ask the server for a
 * signed URL and media record, stream the file to that URL while the dialog's progress bar moves,
 * then submit the exam selection naming the new media id. Each step's callback starts the next
 * only on a 200; any other outcome logs an EXAM_UPLOAD_FAILURE and dismisses the dialog. The three
 * Call fields hold whichever request is live, so the button and onDestroy can stop the chain at
 * any step. On success the host activity, if it implements OnUploadInteractionListener, receives
 * an UploadDetails built from the signed response, the attachment and the submit reply.
 */
package com.privatra.collpoll.components.views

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
import com.privatra.collpoll.onlineexam.dto.ExamSelectionInfo
import com.privatra.collpoll.onlineexam.dto.UploadResponse
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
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

class UploadDialogFragment : DialogFragment(), OnAttachmentResponseListener {
    /**
     * Content URI string read from ARG_URL in onCreate; when it is null or empty, onCreateView
     * starts no upload and the dialog just shows.
     */
    private var uploadUrl: String? = null
    private var interactionListener: OnUploadInteractionListener? = null
    private var binding: LayoutUploadAttachmentBinding? = null
    /**
     * Set by startUpload and read again, force-unwrapped, when uploadFile builds the streaming
     * request body.
     */
    var inputUri: Uri? = null
    var feature: String? = null
    var attachment: Attachment? = null
    /**
     * Kept between steps: its signedUrl is the upload target, and its media fields feed both the
     * submit body and the final UploadDetails.
     */
    var urlResponse: SignedUrlResponse? = null
    /**
     * One live call per step; each is cancelled from cancelPendingCalls and onDestroy, and null
     * entries are skipped.
     */
    var signedCall: Call<SignedUrlResponse>? = null
    var uploadCall: Call<Void>? = null
    var submitCall: Call<UploadResponse>? = null
    /**
     * Supplies the exam ids for the submit step; when it is null the submit body carries no ids
     * and the answer sheet id sent is -1.
     */
    var resourceVM: ExamResourceVM? = null
    var details: UploadDetails? = null
    /**
     * Both getters read the user captured when the fragment was constructed and are used only to
     * tag log entries.
     */
    val userId: String?
        get() = user.ukid?.toString()
    val collegeName: String?
        get() = user.collegeName
    private var user: User = CollPollApplication.getInstance().user
    private var gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Defaults to -1 when no position was given; passed back unchanged in UploadDetails.
     */
    private var selectedPosition: Int = -1

    /**
     * Attached to the positive action button, so pressing it stops every pending request and
     * closes the dialog rather than confirming anything.
     */
    private val clickListener = View.OnClickListener { view -> cancelPendingCalls(view) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface is never told of completion, though the
        // upload still runs to the end.
        if (context is OnUploadInteractionListener) {
            interactionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept through a rotation, so the running chain and what the host handed over stay with it.
        retainInstance = true
        if (arguments != null) {
            uploadUrl = arguments!!.getString(ARG_URL)
            selectedPosition = arguments!!.getInt(ARG_POSITION, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_upload_attachment, container, false
        )
        binding?.apply {
            positiveAction?.setOnClickListener(clickListener)
        }
        // The upload starts as soon as the view is first created, so the binding and progress bar
        // exist before any progress callback arrives. A view made again after a rotation leaves the
        // running upload to go on.
        if (savedInstanceState == null && !uploadUrl.isNullOrEmpty()) {
            val path= Uri.parse(uploadUrl)
            startUpload(path)
        }
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override fun onDestroy() {
        signedCall?.cancel()
        uploadCall?.cancel()
        submitCall?.cancel()
        super.onDestroy()
    }

    private fun cancelPendingCalls(view: View) {
        signedCall?.cancel()
        uploadCall?.cancel()
        submitCall?.cancel()
        // Dismissal goes through dismissAllowingStateLoss everywhere, since callbacks can arrive
        // after the host has saved its state.
        dismissAllowingStateLoss()
    }

    fun startUpload(uri: Uri) {
        this.inputUri = uri
        // Fixed feature tag sent with every signed-URL request from this dialog.
        feature = "ONLINE_EXAM"
        // Name, media type and size read here fill the UploadItem; if this yields null, the
        // signed-URL request goes out with an empty item.
        attachment = AttachmentUtils.getFileDetails(context, inputUri)
        requestSignedUrl()
    }

    /**
     * Driven by the request body built in uploadFile, which receives this fragment as its
     * listener.
     */
    override fun onProgressUpdate(percent: Int) {
        binding?.progressBar?.progress = percent
    }

    private fun buildExamSelectionInfo(): ExamSelectionInfo {
        val selectionInfo = ExamSelectionInfo()
        if (resourceVM != null) {
            selectionInfo.studentUkid = user.ukid
            selectionInfo.assessmentId = resourceVM?.assessmentId
            selectionInfo.questionId = resourceVM?.questionId
            selectionInfo.questionPaperId = resourceVM?.questionPaperId
            selectionInfo.responseId = resourceVM?.responseId
            selectionInfo.content = resourceVM?.enteredContent
            val mediaIds = ArrayList<Int>()
            // A fresh upload takes the new media id, so media id 512 gives [512]; without a signed
            // response the view model's stored mediaId is reused; either missing becomes -1,
            // giving [-1].
            if (urlResponse != null) mediaIds.add(urlResponse?.media?.id ?: -1) else mediaIds.add(
                resourceVM?.mediaId ?: -1
            )
            selectionInfo.mediaIdList = mediaIds
        }
        return selectionInfo
    }

    private fun requestSignedUrl() {
        val uploadItem = UploadItem()
        if (attachment != null) {
            uploadItem.setFileName(attachment?.name)
            uploadItem.setContentType(attachment?.mediaType)
            uploadItem.setFeature(feature ?: "")
            uploadItem.setSynchronous(false)
            // Only a video media type asks the server to stream the file.
            uploadItem.setShouldStream(MediaUtil.isAttachmentAVideo(attachment?.mediaType))
            uploadItem.setContentLength(attachment?.size?.toDouble())
        }
        // Building the client or reading the token can throw before enqueue; that is logged, the
        // dialog closes and no later step runs.
        try {
            val apiInterface =
                ApiClient.getClient().create(ClassroomApiInterface::class.java)
            signedCall =
                apiInterface.getSignedUrl(Utils.getToken(context), uploadItem)
            signedCall?.enqueue(signedUrlCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "UploadDialogFragment",
                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                e.message,
                userId,
                collegeName
            )
            dismissAllowingStateLoss()
        }
    }

    private fun uploadFile() {
        if (urlResponse != null) {
            val contentResolver = context?.contentResolver!!
            try {
                val apiInterface =
                    ApiClient.getClient().create(ClassroomApiInterface::class.java)
                // This fragment is passed as the listener, so its onProgressUpdate moves the
                // progress bar while the bytes are sent.
                uploadCall = apiInterface.upload(
                    urlResponse!!.signedUrl, InputStreamRequestBody(
                        context!!, contentResolver, inputUri!!, this
                    )
                )
                uploadCall?.enqueue(uploadCallback)
            } catch (e: Exception) {
                RegisterLog.registerWarningLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    "Upload failed with " + e.message,
                    userId,
                    collegeName
                )
                dismissAllowingStateLoss()
            }
        } else {
            // Without a signed response the URL is requested first, and its callback calls
            // uploadFile again once one arrives.
            requestSignedUrl()
        }
    }

    /**
     * Only a 200 with a body and a non-null media id moves the chain on. A 200 with a null body
     * logs a warning and dismisses the dialog.
     */
    private val signedUrlCallback: Callback<SignedUrlResponse> =
        object : Callback<SignedUrlResponse> {
            override fun onResponse(call: Call<SignedUrlResponse>, response: Response<SignedUrlResponse>) {
                val statusCode = response.code()
                if (statusCode == 200) {
                    if(response.body() != null) {
                        try {
                            urlResponse = response.body()
                            if (urlResponse?.media?.id != null) {
                                uploadFile()
                            } else {
                                RegisterLog.registerWarningLog(
                                    "UploadDialogFragment",
                                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                                    "Signed url generation failed, mediaId is null",
                                    userId,
                                    collegeName
                                )
                                dismissAllowingStateLoss()
                            }
                        } catch (e: Exception) {
                            RegisterLog.registerWarningLog(
                                "UploadDialogFragment",
                                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                                "Signed url generation failed with " + e.message,
                                userId,
                                collegeName
                            )
                            dismissAllowingStateLoss()
                        }
                    } else {
                        RegisterLog.registerWarningLog(
                            "UploadDialogFragment",
                            AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                            "Signed url generation failed, response body is empty",
                            userId,
                            collegeName
                        )
                        dismissAllowingStateLoss()
                    }
                } else {
                    // Any non-200: the error body is parsed as ApiError for a message and status;
                    // an unparseable body leaves both null.
                    var errorMessage: String? = null
                    var statusId: Int? = null
                    try {
                        val errorResponse: ApiError =
                            gson.fromJson(
                                if (response.errorBody() != null) response.errorBody()!!.string() else "",
                                object : TypeToken<ApiError>() {

                                }.type
                            )
                        errorMessage = errorResponse.message
                        statusId = errorResponse.status
                    } catch (ne: NullPointerException) {
                        ne.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                    // Falls back to the generic server error text, e.g. a 500 whose body is
                    // {"status":500} has no message, so the toast shows server_error.
                    errorMessage = if (errorMessage.isNullOrEmpty()) context?.getString(
                        R.string.server_error
                    ) else errorMessage
                    context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show() }
                    // The logged code prefers the status from the body over the HTTP code: a 403
                    // whose body says status 4031 logs 4031, while an unparseable 403 logs 403.
                    RegisterLog.registerErrorLog(
                        "UploadDialogFragment",
                        AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                        statusId ?: response.code(),
                        errorMessage,
                        userId,
                        collegeName
                    )
                    dismissAllowingStateLoss()
                }
            }

            override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
                // Calls cancelled by the button or onDestroy end silently, because those paths
                // already dismiss or destroy the dialog.
                if (call.isCanceled) return
                RegisterLog.registerWarningLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    "Signed url generation failed with " + t.message,
                    userId,
                    collegeName
                )
                dismissAllowingStateLoss()
            }
        }

    private val uploadCallback: Callback<Void?> = object : Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            // Only exactly 200 counts as a finished upload; a 201 or 204 takes the failure branch
            // below.
            if (response.code() == 200) {
                submitUpload()
            } else {
                RegisterLog.registerWarningLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    "Upload failed with " + response.code(),
                    userId,
                    collegeName
                )
                dismissAllowingStateLoss()
            }
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            // Same silent exit for cancelled calls as in the signed-URL step.
            if (call.isCanceled) return
            RegisterLog.registerWarningLog(
                "UploadDialogFragment",
                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                "Upload failed with " + t.message,
                userId,
                collegeName
            )
            dismissAllowingStateLoss()
        }
    }

    private val submitCallback: Callback<UploadResponse?> =
        object : Callback<UploadResponse?> {
            override fun onResponse(call: Call<UploadResponse?>, response: Response<UploadResponse?>) {
                if (response.code() == 200) {
                    // Notifying before dismissing keeps interactionListener set at that point,
                    // since onDetach clears it once the dialog is gone.
                    notifyUploadComplete(response.body())
                    dismissAllowingStateLoss()
                } else {
                    RegisterLog.registerWarningLog(
                        "UploadDialogFragment",
                        AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                        "Submit upload failed with " + response.code(),
                        userId,
                        collegeName
                    )
                    dismissAllowingStateLoss()
                }
            }

            override fun onFailure(call: Call<UploadResponse?>, t: Throwable) {
                // Cancelled submit calls also end without logging or dismissing.
                if (call.isCanceled) return
                RegisterLog.registerWarningLog(
                    "UploadDialogFragment",
                    AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                    "Submit upload failed with " + t.message,
                    userId,
                    collegeName
                )
                dismissAllowingStateLoss()
            }
        }

    private fun notifyUploadComplete(uploadResponse: UploadResponse?) {
        // Everything but responseId comes from the stored signed response and attachment, not from
        // the submit reply.
        val uploadDetails = UploadDetails()
        val media = urlResponse?.media
        uploadDetails.setMediaType(attachment?.mediaType)
        uploadDetails.setMediaId(media?.id)
        uploadDetails.setMediaName(attachment?.name)
        uploadDetails.setMediaLocation(media?.location)
        uploadDetails.setStreamingLocation(media?.streamingLocation)
        uploadDetails.setDocumentId(media?.documentId)
        // Lets the host match the finished upload to the position it passed to newInstance.
        uploadDetails.setSelectedPosition(selectedPosition)
        uploadDetails.setResponseId(uploadResponse?.responseId)
        interactionListener?.onUploadComplete(uploadDetails)
    }

    private fun submitUpload() {
        try {
            val apiInterface =
                ApiClient.getClient().create(ClassroomApiInterface::class.java)
            submitCall = apiInterface.submitUploadedResource(
                Utils.getToken(context), resourceVM?.answerSheetId ?: -1,
                buildExamSelectionInfo()
            )
            submitCall?.enqueue(submitCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "UploadDialogFragment",
                AnalyticsTypes.EXAM_UPLOAD_FAILURE,
                "Submit upload failed with " + e.message,
                userId,
                collegeName
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * Picked up from the host context in onAttach and cleared in onDetach.
     */
    interface OnUploadInteractionListener {
        fun onUploadComplete(details: UploadDetails)
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_POSITION = "position"
        /**
         * A null position is stored as -1, the same value onCreate falls back to when the key is
         * missing.
         */
        fun newInstance(url: String?, position: Int?): UploadDialogFragment {
            val fragment = UploadDialogFragment()
            // The style is set here, before the dialog is created, so it applies to the dialog.
            fragment.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putInt(ARG_POSITION, position ?: -1)
            fragment.arguments = args
            return fragment
        }
    }
}
