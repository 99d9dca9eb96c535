/*
 * Shows a confirmation or progress dialog for one media item, asks the server for a signed URL for
 * it, and hands that URL to the host activity either to preview or to download. Arguments from
 * newInstance are read in onCreate, onCreateDialog either starts the fetch at once (preview mode)
 * or waits for the positive button, and fetchSignedUrl enqueues a Retrofit call whose result lands
 * in signedUrlCallback. Every finished outcome of that callback, as well as a synchronous error or
 * a storage-permission request, dismisses the dialog. The host activity is captured in onAttach
 * and is only used as the listener if it implements DownloadListener.
 */
package com.privatra.collpoll.common.views

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadDialogFragment : DialogFragment() {

    /**
     * The three media fields are filled from the arguments bundle in onCreate and are later passed
     * to the API call and to the listener.
     */
    private var fileName: String? = null
    private var mediaType: String? = null
    private var mediaId: Int = 0

    private var mode: AssignmentMode? = null
    /**
     * Set in onAttach; it shadows the Fragment's own context property, so a bare context in this
     * class reads this field, while getContext() reads the framework's.
     */
    private var context: Context? = null
    private var listener: DownloadListener? = null

    private var userId: String? = null
    private var collegeName: String? = null

    /**
     * On API levels M through P this permission must be granted at runtime before the fetch
     * starts.
     */
    private val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Used only to turn a non-200 error body into an ApiError.
     */
    private val gson = CollPollApplication.getInstance().gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fileName = it.getString(ARG_PARAM1)
            mediaId = it.getInt(ARG_PARAM2)
            mediaType = it.getString(ARG_PARAM3)
            // mediaId is always present because newInstance stores -1 when it gets null.
            mode = it.getSerializable(ARG_PARAM4) as AssignmentMode?
        }
        // The user id and college name are only used to tag the warning logs sent on failure.
        val userDetails = Utils.getUserDetails(getContext())
        if (userDetails != null) {
            userDetails.ukid?.let { userId = it.toString() }
            collegeName = userDetails.collegeName
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(this.context)
        @SuppressLint("InflateParams")
        val dialogView = inflater.inflate(R.layout.fragment_classroom_download, null)
        val messageTextView = dialogView.findViewById<TextView>(R.id.messageTextView)
        val actionContainer = dialogView.findViewById<RelativeLayout>(R.id.actionContainer)
        val positiveTextView = dialogView.findViewById<TextView>(R.id.positiveTextView)
        val negativeTextView = dialogView.findViewById<TextView>(R.id.negativeTextView)
        // Preview mode skips the confirmation and starts fetching as soon as the dialog is built;
        // the other modes show the file name and wait for the positive button.
        if (mode != null && mode == AssignmentMode.PREVIEW) {
            val sdkInt = Build.VERSION.SDK_INT
            // Below M there are no runtime permissions, and from Q on this code does not ask for
            // the storage permission, so only M through P can take the permission branch.
            if (sdkInt < Build.VERSION_CODES.M) {
                actionContainer.visibility = View.GONE
                messageTextView.text = getContext()?.getText(R.string.download_please_wait)
                fetchSignedUrl()
            } else if (sdkInt < Build.VERSION_CODES.Q) {
                // When the permission is missing, the dialog requests it and dismisses itself, so
                // no fetch starts from this call.
                if (context!!.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(context as Activity, permissions, 124)
                    dismissAllowingStateLoss()
                } else {
                    actionContainer.visibility = View.GONE
                    messageTextView.text = getContext()?.getText(R.string.download_please_wait)
                    fetchSignedUrl()
                }
            } else {
                actionContainer.visibility = View.GONE
                messageTextView.text = getContext()?.getText(R.string.download_please_wait)
                fetchSignedUrl()
            }
        } else {
            actionContainer.visibility = View.VISIBLE
            messageTextView.text =
                getString(R.string.download_dialog_description, fileName)
            // The positive button repeats the same API-level and permission checks that preview
            // mode runs up front.
            positiveTextView.setOnClickListener {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt < Build.VERSION_CODES.M) {
                    actionContainer.visibility = View.GONE
                    messageTextView.text = getContext()?.getText(R.string.download_please_wait)
                    fetchSignedUrl()
                } else if (sdkInt < Build.VERSION_CODES.Q) {
                    if (context!!.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(context as Activity, permissions, 124)
                        dismissAllowingStateLoss()
                    } else {
                        actionContainer.visibility = View.GONE
                        messageTextView.text = getContext()?.getText(R.string.download_please_wait)
                        fetchSignedUrl()
                    }
                } else {
                    actionContainer.visibility = View.GONE
                    messageTextView.text = getContext()?.getText(R.string.download_please_wait)
                    fetchSignedUrl()
                }
            }
            negativeTextView.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        val builder = AlertDialog.Builder(context!!)
        builder.setView(dialogView)
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * The call is asynchronous, so its result arrives in signedUrlCallback; the catch only covers
     * errors thrown while building or enqueueing it, and it reports them the same way as a failed
     * response.
     */
    private fun fetchSignedUrl() {
        try {
            val apiInterface =
                ApiClient.getClient().create(ClassroomApiInterface::class.java)
            // For example, a dialog created with a null mediaId sends -1 as the id here.
            apiInterface.getDownloadUrl(Utils.getToken(context), mediaId.toLong()).enqueue(signedUrlCallback)
        } catch (e: Exception) {
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog(
                TAG,
                AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                "Signed url failed with ${e.message}",
                userId,
                collegeName
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * Handles the signed-URL response: it picks preview or download on success, and it toasts,
     * logs and dismisses on errors.
     */
    private val signedUrlCallback = object : Callback<SignedUrlResponse> {
        override fun onResponse(
            call: Call<SignedUrlResponse>,
            response: Response<SignedUrlResponse>
        ) {
            // The response can come back after the fragment is gone, so nothing is shown or
            // dismissed once it is no longer added.
            if (!isAdded) return
            // Only status 200 counts as success; every other code goes to the error branch below.
            if (response.code() == 200) {
                var signedUri: String?
                if (response.body() != null) {
                    try {
                        signedUri = response.body()?.signedUrl
                        // A null or empty URL is logged and no listener is called, but the dialog
                        // is still dismissed at the end of the try.
                        if (signedUri.isNullOrEmpty()) {
                            RegisterLog.registerWarningLog(
                                TAG,
                                AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                                "Signed url is null",
                                userId,
                                collegeName
                            )
                        } else {
                            // The same mode that chose the dialog layout also picks which listener
                            // method gets the URL.
                            if (mode == AssignmentMode.PREVIEW) {
                                listener?.onPreview(signedUri, mediaType)
                            } else {
                                listener?.onDownload(signedUri, fileName, mediaType)
                            }
                        }
                        dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
                        RegisterLog.registerWarningLog(
                            TAG,
                            AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                            "Signed url failed with ${e.localizedMessage}",
                            userId, collegeName
                        )
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                // Tries to read the server's message and status from the error body; any parse
                // exception is only printed, so both values can stay null.
                var message: CharSequence? = null
                var status: Int? = null
                try {
                    val apiError = gson.fromJson(
                        if (response.errorBody() != null) response.errorBody()?.string() else "",
                        object : TypeToken<ApiError>() {}.type
                    ) as ApiError
                    message = apiError.message
                    status = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With no message the status is used instead; for example, status 403 and an empty
                // message log "Signed url failed with 403".
                if (message.isNullOrEmpty()) {
                    message = status.toString()
                }
                Toast.makeText(
                    context,
                    "Invalid URI",
                    Toast.LENGTH_LONG
                ).show()
                RegisterLog.registerWarningLog(
                    TAG,
                    AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                    "Signed url failed with $message",
                    userId, collegeName
                )
                dismissAllowingStateLoss()
            }
        }

        // Called for network or conversion failures where no HTTP response was produced.
        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            if (!isAdded) return
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog(
                TAG,
                AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                "Signed url failed with ${t.localizedMessage}",
                userId, collegeName
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // If the host does not implement DownloadListener, listener stays null and a successful
        // URL is silently dropped.
        if (context is DownloadListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a response that arrives after detach cannot reach the old activity.
        listener = null
    }

    /**
     * Implemented by the host activity; signedUri is never null or empty when these methods are
     * called.
     */
    interface DownloadListener {
        fun onDownload(signedUri: String, fileName: String?, mediaType: String?)
        fun onPreview(signedUri: String, mediaType: String?)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val TAG = "DownloadDialogFragment"

        /**
         * Creates the dialog with its arguments in a bundle, so they are restored if the fragment
         * is recreated; a null mediaId is stored as -1.
         */
        @JvmStatic
        fun newInstance(
            fileName: String?, mediaId: Int?,
            mediaType: String?, mode: AssignmentMode
        ) =
            DownloadDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, fileName)
                    putInt(ARG_PARAM2, mediaId ?: -1)
                    putString(ARG_PARAM3, mediaType)
                    putSerializable(ARG_PARAM4, mode)
                }
            }
    }
}
