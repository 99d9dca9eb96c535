/*
 * Uploads one file chosen by the host and then submits it as a quiz answer, while showing progress
 * in a dialog. startUpload records the file's uri and details and asks for a signed URL. That
 * callback stores urlResponse and calls uploadFile, which streams the file to the signed URL and
 * reports progress through onProgressUpdate. A 200 reply leads to submitQuizResource, and its 200
 * hands UploadDetails to the host through OnUploadInteractionListener. Any failure logs and
 * dismisses the dialog. The positive button and onDestroy cancel whichever of the three stored
 * calls exist.
 */
package com.privatra.collpoll.quizv2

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
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.postmanagement.dto.Attachment
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.quizv2.dto.QuizRequestBody
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnAttachmentResponseListener because uploadFile passes this dialog to
 * InputStreamRequestBody, whose progress reaches onProgressUpdate.
 */
class QuizUploadProgressDialog : DialogFragment(), OnAttachmentResponseListener {

    /**
     * Set by startUpload. uploadFile dereferences it with !!, so a null ends in the catch there,
     * which logs and dismisses.
     */
    var inputUri: Uri? = null
    /**
     * Read from the "url" argument. A non-empty value starts the upload from onCreateView.
     */
    private var sourceUrl: String? = null
    /**
     * startUpload always overwrites this with "ONLINE_EXAM". requestSignedUrl sends "" when it is
     * null.
     */
    var feature: String? = null
    private var user: User = CollPollApplication.getInstance().user
    private var gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Filled by the signed-URL reply. uploadFile uploads only when it is set and otherwise
     * requests a URL first. Its media id also leads the submitted mediaIds and fills
     * UploadDetails.
     */
    var urlResponse: SignedUrlResponse? = null
    /**
     * Own copy, set in onAttach and cleared in onDetach. Callbacks that arrive after detach see
     * null, so toasts are skipped and uploadFile's !! throws into its catch.
     */
    private var context: Context? = null
    var attachment: Attachment? = null
    /**
     * Stays null unless the attached context implements OnUploadInteractionListener. In that case
     * a finished upload is reported to no one.
     */
    private var uploadListener: OnUploadInteractionListener? = null
    private var binding: LayoutUploadAttachmentBinding? = null
    /**
     * The three calls are kept so that cancelPendingCalls and onDestroy can cancel them. The
     * matching onFailure then returns early because isCanceled is true.
     */
    var signedCall: Call<SignedUrlResponse>? = null
    var uploadCall: Call<Void>? = null
    var submitCall: Call<Void>? = null
    /**
     * Defaults to -1 when no position argument is given, and is only echoed back in UploadDetails.
     */
    private var selectedPosition: Int = -1
    var resourceVM: ExamResourceVM? = null
    var details: UploadDetails? = null

    /**
     * With no resourceVM the body is sent empty. Otherwise it carries the question id, the typed
     * answer (an empty answer becomes null) and the media ids.
     */
    private fun buildQuizRequestBody(): QuizRequestBody {
        val requestBody = QuizRequestBody()
        if (resourceVM != null) {
            requestBody.questionId = resourceVM?.questionId
            requestBody.answer = if(resourceVM?.enteredContent.isNullOrEmpty()) null else resourceVM?.enteredContent

            val mediaIds = ArrayList<Int>()
            // The new upload's id goes first, then the ids from mediaList. For example, id 42 with
            // mediaList [7, 9] gives [42, 7, 9]. A missing id puts -1 in the first place.
            mediaIds.add(urlResponse?.media?.id ?: -1)
            mediaIds.addAll(mediaList)
            requestBody.mediaIds = mediaIds
        }
        return requestBody
    }

    /**
     * Replaces the list only when the new one is non-empty. A null or empty argument keeps the
     * earlier ids, so the list cannot be cleared through this method.
     */
    fun updateMediaList(mediaList: ArrayList<Int>?) {
        if (mediaList != null && mediaList.size > 0) {
            this.mediaList.clear()
            this.mediaList.addAll(mediaList)
        }
    }

    var mediaList: ArrayList<Int> = ArrayList()

    /**
     * The positive button cancels every pending call and dismisses the dialog.
     */
    private val positiveActionListener = View.OnClickListener { cancelPendingCalls(this@QuizUploadProgressDialog, it) }

    private val signedUrlCallback =  object : Callback<SignedUrlResponse> {
        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            // A cancelled call came from the button or from onDestroy, which already handle
            // dismissal, so nothing is shown or logged.
            if (call.isCanceled) return
            showToast(context?.getString(R.string.card_no_network), Toast.LENGTH_SHORT)
            RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Signed url generation failed with ${t.message}", userId, collegeName)
            dismissDialog()
        }

        override fun onResponse(
            call: Call<SignedUrlResponse>,
            response: Response<SignedUrlResponse>
        ) {
            // Only an exact 200 counts as success. Any other code, including other 2xx codes,
            // takes the error branch below.
            if (response.code() == 200) {
                // With a null body the let block below is skipped, so this branch alone logs and
                // dismisses.
                if (response.body() == null) {
                    RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Signed url generation failed, response body is empty", userId, collegeName)
                    dismissDialog()
                }
                response.body()?.let {
                    try {
                        urlResponse = response.body()
                        // The upload goes ahead only when the reply has media with an id, because
                        // that id is what the submission and UploadDetails carry.
                        if (urlResponse?.media != null) {
                            val mediaId = urlResponse?.media?.id
                            if  (mediaId != null) {
                                uploadFile()
                            }
                            else {
                                RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Signed url generation failed, mediaId is null", userId, collegeName)
                                dismissDialog()
                            }
                        } else {
                            RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Signed url generation failed, mediaId is null", userId, collegeName)
                            dismissDialog()
                        }
                    } catch (e: Exception) {
                        RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Signed url generation failed with ${e.message}", userId, collegeName)
                        dismissDialog()
                    }
                }
            }
            else {
                var statusCode: Int? = null
                var errorMessage: String? = null
                try {
                    // Reads the error body as ApiError. A parse failure is caught and leaves
                    // statusCode and errorMessage null.
                    val error = gson.fromJson<ApiError>(
                        if (response.errorBody() != null) response.errorBody()!!.string() else "",
                        object : TypeToken<ApiError>() {}.type
                    )
                    errorMessage = error.message
                    statusCode = error.status
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                // Falls back to the generic server_error text when the server gave no usable
                // message.
                errorMessage = errorMessage.run {
                    if (isNullOrEmpty()){
                        context?.getString(R.string.server_error)
                    } else this
                }
                showToast(errorMessage, Toast.LENGTH_LONG)
                // The status inside the error body takes precedence over the HTTP code. For
                // example, a null ApiError status on an HTTP 500 reply logs 500.
                RegisterLog.registerErrorLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, statusCode ?: response.code(), errorMessage, userId, collegeName)
                dismissDialog()
            }
        }
    }

    /**
     * The isAdded check skips fragments that are already gone. The allowing-state-loss variant
     * lets callbacks that arrive after the state is saved still close the dialog.
     */
    private fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun cancelPendingCalls(dialog: QuizUploadProgressDialog, view: View) {
        dialog.signedCall?.cancel()
        dialog.uploadCall?.cancel()
        dialog.submitCall?.cancel()
        dialog.dismissDialog()
    }

    /**
     * Combines the attachment's type and name with the server's media id, locations and document
     * id, plus the position the host passed in.
     */
    private fun notifyUploadComplete() {
        val details = UploadDetails()
        val mediaResponse = urlResponse?.media
        details.mediaType = attachment?.mediaType
        details.mediaId = mediaResponse?.id
        details.mediaName = attachment?.name
        details.mediaLocation = mediaResponse?.location
        details.streamingLocation = mediaResponse?.streamingLocation
        details.documentId = mediaResponse?.documentId
        details.selectedPosition = selectedPosition

        uploadListener?.onUploadComplete(details)
    }

    /**
     * Shows nothing when the fragment is not added or when context is null, because "?: return"
     * leaves the method.
     */
    private fun showToast(message: String?, duration: Int) {
        if (isAdded) {
            Toast.makeText(context ?: return, message, duration).show()
        }
    }

    private val uploadCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (call.isCanceled) return
            showToast(context?.getString(R.string.card_no_network), Toast.LENGTH_SHORT)
            RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Upload failed with ${t.message}", userId, collegeName)
            dismissDialog()
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Only after the file reaches storage is the answer submitted. A non-200 reply ends
            // the flow without a toast.
            if (response.code() == 200) {
                submitQuizResource()
            } else {
                RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Upload failed with ${response.code()}", userId, collegeName)
                dismissDialog()
            }
        }
    }

    private val submitCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (call.isCanceled) return
            RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Submit upload failed with ${t.message}", userId, collegeName)
            dismissDialog()
        }
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // This is the only path that reaches the host listener. Submit failures are logged and
            // dismiss the dialog without a toast.
            if (response.code() == 200) {
                notifyUploadComplete()
                dismissDialog()
            } else {
                RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Submit upload failed with ${response.code()}", userId, collegeName)
                dismissDialog()
            }
        }
    }

    private fun submitQuizResource() {
        try {
            // The auth token is read through context, and any exception thrown while building or
            // queuing the call is caught below.
            submitCall = ApiClient.getClient()
                    .create(ClassroomApiInterface::class.java)
                    .submitQuizResource(Utils.getToken(context), buildQuizRequestBody())

            submitCall?.enqueue(submitCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Submit upload failed with ${e.message}", userId, collegeName)
            dismissDialog()
        }
    }

    private fun uploadFile() {
        // Without a signed URL yet, control goes back to requestSignedUrl, whose callback returns
        // here once urlResponse is set.
        if (urlResponse != null) {
            try {
                // The !! dereferences of context and inputUri throw when either is null. The catch
                // below turns that into a log entry and a dismissal.
                val contentResolver = context?.contentResolver!!
                uploadCall = ApiClient.getClient()
                        .create(ClassroomApiInterface::class.java)
                        .upload(urlResponse!!.signedUrl, InputStreamRequestBody(context!!, contentResolver, inputUri!!, this))
                uploadCall?.enqueue(uploadCallback)
            } catch (e: Exception) {
                RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, "Upload failed with ${e.message}", userId, collegeName)
                dismissDialog()
            }
        } else requestSignedUrl()
    }

    private fun requestSignedUrl() {
        val uploadItem = UploadItem()
        // With no attachment details, the UploadItem is sent with only its default values.
        if (attachment != null) {
            uploadItem.fileName = attachment?.name
            uploadItem.contentType = attachment?.mediaType
            uploadItem.feature = feature.run { if (this == null) "" else this }
            uploadItem.isSynchronous = false
            //Only the videos are streamed.
            uploadItem.isShouldStream = MediaUtil.isAttachmentAVideo(attachment?.mediaType)
            // The file size is sent as a Double. A null size leaves contentLength null.
            uploadItem.contentLength = attachment?.size?.toDouble()
        }
        try {
            signedCall = ApiClient.getClient().create(ClassroomApiInterface::class.java).getSignedUrl(Utils.getToken(context), uploadItem)
            signedCall?.enqueue(signedUrlCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog("QuizUploadDialogFragment", AnalyticsTypes.QUIZ_UPLOAD_FAILURE, e.message, userId, collegeName)
            dismissDialog()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////HELPERS////////////////////////////////////////////////////////////
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Only a host activity that implements the interface receives the completion callback.
        if (context is OnUploadInteractionListener) {
            uploadListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept through a rotation, so the running chain and what the host handed over stay with it.
        retainInstance = true
        if (arguments != null) {
            sourceUrl = arguments!!.getString("url")
            // Falls back to -1 when the bundle has no position.
            selectedPosition = arguments!!.getInt("position", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding stays null until this point, so progress updates that arrive earlier are
        // dropped.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_upload_attachment, container, false)
        binding?.positiveAction?.setOnClickListener(positiveActionListener)
        // The upload starts when the view is first created whenever a "url" argument was supplied.
        // A view made again after a rotation leaves the running upload to go on.
        if (savedInstanceState == null && !sourceUrl.isNullOrEmpty()) {
            val myUri = Uri.parse(sourceUrl)
            startUpload(myUri)
        }
        return binding?.root
    }

    /**
     * Dropping both references keeps the dialog from holding the old host. Work still running
     * after this point can no longer report back.
     */
    override fun onDetach() {
        super.onDetach()
        context = null
        uploadListener = null
    }

    /**
     * With retainInstance set, this runs on a real removal rather than on a rotation, so only then
     * are the in-flight calls cancelled.
     */
    override fun onDestroy() {
        signedCall?.cancel()
        uploadCall?.cancel()
        submitCall?.cancel()
        super.onDestroy()
    }


    /**
     * Can be called directly by the host as well as from onCreateView. File details come from
     * context, which is null before onAttach.
     */
    fun startUpload(uri: Uri) {
        inputUri = uri
    feature = "ONLINE_EXAM"
    attachment = AttachmentUtils.getFileDetails(context, uri)
    requestSignedUrl()
}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////INTERFACES/////////////////////////////////////////////////////////
    interface OnUploadInteractionListener {
        fun onUploadComplete(details: UploadDetails)
    }

    companion object {
        /**
         * A null position is stored as -1. A null or empty url means the dialog opens without
         * starting an upload.
         */
        fun newInstance(url: String?, position: Int?): QuizUploadProgressDialog {
            val dialog = QuizUploadProgressDialog()
            dialog.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            val args = Bundle()
            args.putString("url", url)
            args.putInt("position", position ?: -1)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onProgressUpdate(percentage: Int) {
    // Writes the percentage reported by InputStreamRequestBody straight to the progress bar.
    // Nothing is written while the binding is null.
    binding?.progressBar?.progress = percentage
}
}
