/*
 * Shows a non-cancellable wait dialog while it turns a classroom media item into a URI, then hands
 * that URI to the host through DriveDownloadListener. The SIGNED types get their URL from the
 * arguments. Every other type, null included, first asks the classroom API for a signed URL by
 * media id. signedUrlCallback then stores that URL in signedUrl and calls downloadMedia.
 * downloadMedia passes the remote URL straight on for the two download types; for the rest it
 * downloads the file on a background task and reports a local FileProvider URI as a preview.
 * Failed calls, error responses and empty URLs are logged as warnings and end in dismissDialog,
 * usually after an "Invalid URI" toast.
 */
package com.privatra.collpoll.components.views

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.dto.ConvertTypes
import com.privatra.collpoll.components.widgets.utils.ResourceUtils
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host context is expected to be an Activity: it is cast to one when storage permission must
 * be requested, and it receives results only if it implements DriveDownloadListener.
 */
class MediaConvertDialogFragment : DialogFragment() {

    /**
     * Set only when the attached context implements the interface; otherwise results are dropped,
     * but the dialog still closes.
     */
    private var listener: DriveDownloadListener? = null
    private var attachedContext: Context? = null
    /**
     * Read from the arguments as -1 when newInstance got null; fetchDownloadUrl sends it as the id
     * of the classroom request.
     */
    private var mediaId: Int? = null
    private var mediaName: String? = null
    private var mediaType: String? = null
    /**
     * Holds the media location from the arguments for the SIGNED types, or the URL returned by the
     * API for the rest; downloadMedia reads it from here.
     */
    private var signedUrl: String? = null
    private var convertType: ConvertTypes? = null
    private var collegeName: String? = null
    /**
     * userId and collegeName come from the stored user details and are used only to tag the
     * warning logs.
     */
    private var userId: String? = null
    /**
     * Checked only on Android M through P, as chosen in onCreateDialog.
     */
    private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val gson: Gson = CollPollApplication.getInstance().gson

    /**
     * Receives the signed URL for the id-based types; Retrofit on Android runs these callbacks on
     * the main thread, so they can show toasts and dismiss the dialog directly.
     */
    @Suppress("TooGenericExceptionCaught")
    private val signedUrlCallback: Callback<SignedUrlResponse> =
        object : Callback<SignedUrlResponse> {
            // Network or conversion failure: there is no URL to use, so the dialog closes.
            override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
                Toast.makeText(
                    attachedContext!!,
                    "Invalid URI",
                    Toast.LENGTH_LONG
                ).show()
                RegisterLog.registerWarningLog(
                    "MediaConvertDialogFragment",
                    AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                    "Signed url failed with ${t.localizedMessage}",
                    userId,
                    collegeName
                )
                dismissDialog()
            }

            override fun onResponse(
                call: Call<SignedUrlResponse>,
                response: Response<SignedUrlResponse>
            ) {
                val statusCode = response.code()
                // Only an exact 200 counts as success; for example a 201 or 204 goes to the error
                // branch below.
                if (statusCode == 200) {
                    response.body()?.let { responseBody ->
                        try {
                            val signedUrl = responseBody.signedUrl
                            if (!signedUrl.isNullOrEmpty()) {
                                // Stored on the fragment because downloadMedia reads the field,
                                // not a parameter.
                                this@MediaConvertDialogFragment.signedUrl = signedUrl
                                downloadMedia()
                            } else {
                                RegisterLog.registerWarningLog(
                                    "MediaConvertDialogFragment",
                                    AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                                    "Signed url is null",
                                    userId,
                                    collegeName
                                )
                                dismissDialog()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(
                                attachedContext!!,
                                "Invalid URI",
                                Toast.LENGTH_LONG
                            ).show()
                            RegisterLog.registerWarningLog(
                                "MediaConvertDialogFragment",
                                AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                                "Signed url failed with ${e.localizedMessage}",
                                userId,
                                collegeName
                            )
                            dismissDialog()
                        }

                    }
                } else {
                    // Both stay null when the error body cannot be parsed.
                    var errorMessage: String? = null
                    var errorCode: Int? = null
                    try {
                        // A missing error body becomes "", which Gson turns into null, so reading
                        // message throws and the catch leaves both values null.
                        val errorResponse = response.errorBody()?.string() ?: ""
                        val apiError =
                            gson.fromJson<ApiError>(
                                errorResponse,
                                object : TypeToken<ApiError>() {}.type
                            )
                        errorMessage = apiError.message
                        errorCode = apiError.status
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Example: an empty message with status 403 gives "403"; if both are null the
                    // logged text is "null". Only the log uses it, since the toast text is fixed.
                    val message = if (errorMessage.isNullOrEmpty()) errorCode.toString()
                    else errorMessage
                    Toast.makeText(
                        attachedContext!!,
                        "Invalid URI",
                        Toast.LENGTH_LONG
                    ).show()
                    RegisterLog.registerWarningLog(
                        "MediaConvertDialogFragment",
                        AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                        "Signed url failed with $message",
                        userId,
                        collegeName
                    )
                    dismissDialog()
                }
            }
        }

    @Suppress("DEPRECATION")
    companion object {
        /**
         * Argument keys: newInstance writes them and onCreate reads them, so the two must agree.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(mediaName: String?, mediaLocation: String?, mediaType: String?, mediaId: Int?, mode: ConvertTypes?) =
            MediaConvertDialogFragment().apply {
                arguments = Bundle().apply {
                    // Bundle ints cannot be null, so a null id is stored as -1, and onCreate also
                    // defaults to -1.
                    putInt(ARG_PARAM1, mediaId ?: -1)
                    putString(ARG_PARAM2, mediaName)
                    // The location is read back into signedUrl, which the SIGNED types use
                    // directly.
                    putString(ARG_PARAM3, mediaLocation)
                    putString(ARG_PARAM4, mediaType)
                    // ConvertTypes is stored as a Serializable and cast back in onCreate.
                    putSerializable(ARG_PARAM5, mode)
                }

            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        if (context is DriveDownloadListener) {
            listener = context
        }
    }

    /**
     * Runs before onCreateDialog, so these fields are set by the time the work starts there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments mediaId stays null, and the !! in fetchDownloadUrl then throws
            // into its own catch.
            mediaId = it.getInt(ARG_PARAM1, -1)
            mediaName = it.getString(ARG_PARAM2)
            signedUrl = it.getString(ARG_PARAM3)
            mediaType = it.getString(ARG_PARAM4)
            convertType = it.getSerializable(ARG_PARAM5) as ConvertTypes?
        }
        val user = Utils.getUserDetails(context)
        user?.let {
            // userId stays null when ukid is null.
            it.ukid?.let { userIdNotNull -> userId = userIdNotNull.toString() }
            collegeName = it.collegeName
        }
    }

    /**
     * The work starts here, so it runs each time the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With both cancel flags off, back presses and outside taps do not close the dialog; only
        // dismissDialog does.
        isCancelable = false
        val builderView = LayoutInflater.from(attachedContext!!)
            .inflate(R.layout.fragment_drive_download, null)
        val textView = builderView.findViewById<TextView>(R.id.messageTextView)
        textView.text = context?.getText(R.string.generating_preview_please_wait)
        // SIGNED types already have a URL from the arguments; any other value, including null,
        // needs one fetched by id.
        when (convertType) {
            ConvertTypes.SIGNED_PREVIEW, ConvertTypes.SIGNED_DOWNLOAD -> {
                when {
                    // Before M, storage permission is granted at install time, so no runtime check
                    // is made.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> downloadMedia()
                    // On M through P the write permission is checked at runtime; from Q on, the
                    // flow goes straight to the work.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> if (attachedContext!!.checkSelfPermission(
                            storagePermissions[0]
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // Asks the host Activity with request code 124 and closes the dialog, so
                        // nothing resumes here after the user answers.
                        ActivityCompat.requestPermissions(
                            attachedContext!! as Activity,
                            storagePermissions, 124
                        )
                        dismissDialog()
                    } else {
                        downloadMedia()
                    }
                    else -> downloadMedia()
                }
            }
            else -> {
                // Same permission logic as above, but leading to the URL fetch.
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> fetchDownloadUrl()
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> if (attachedContext!!.checkSelfPermission(
                            storagePermissions[0]
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        ActivityCompat.requestPermissions(
                            attachedContext!! as Activity,
                            storagePermissions, 124
                        )
                        dismissDialog()
                    } else {
                        fetchDownloadUrl()
                    }
                    else -> fetchDownloadUrl()
                }
            }
        }
        val builder = AlertDialog.Builder(attachedContext!!)
        builder.setView(builderView)
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * The two download types pass the remote URL on unchanged; every other type gets the file
     * saved locally first.
     */
    private fun downloadMedia() {
        if (convertType != null && (convertType == ConvertTypes.SIGNED_DOWNLOAD || convertType == ConvertTypes.ID_DOWNLOAD)) {
            listener?.onDownloadLinkGenerated(Uri.parse(signedUrl), mediaName, mediaType)
            dismissDialog()
        } else {
            if (!signedUrl.isNullOrEmpty()) {
                // Runs on the thread pool rather than AsyncTask's serial default; the task holds
                // this fragment so it can report back.
                MediaDownloadTask(
                    attachedContext!!, signedUrl, mediaName, mediaType,
                    this@MediaConvertDialogFragment
                ).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR
                )
            } else {
                Toast.makeText(attachedContext!!, "Invalid URI", Toast.LENGTH_LONG).show()
                RegisterLog.registerWarningLog(
                    "MediaConvertDialogFragment",
                    AnalyticsTypes.DRIVE_DOWNLOAD_FAILURE,
                    "Signed url is empty",
                    userId,
                    collegeName
                )
                dismissDialog()
            }
        }
    }

    /**
     * Called from MediaDownloadTask.onPostExecute; a null URI means the download failed.
     */
    private fun deliverPreviewLink(signedUri: Uri?) {
        listener?.onPreviewLinkGenerated(signedUri, mediaType)
        dismissDialog()
    }

    @Suppress("TooGenericExceptionCaught")
    private fun fetchDownloadUrl() {
        // Any exception while building the call, including from a null mediaId, ends in the toast,
        // log and dismiss path; the request itself runs asynchronously and reports to
        // signedUrlCallback.
        try {
            val classroomApiInterface =
                ApiClient.getClient().create(ClassroomApiInterface::class.java)
            val token = Utils.getToken(attachedContext)
            val id = mediaId!!
            classroomApiInterface.getDownloadUrl(token, id.toLong()).enqueue(signedUrlCallback)
        } catch (e: Exception) {
            Toast.makeText(attachedContext!!, "Invalid URI", Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog(
                "MediaConvertDialogFragment", AnalyticsTypes.CLASSROOM_DOWNLOAD_FAILURE,
                "Signed url failed with ${e.message}", userId,
                collegeName
            )
            dismissDialog()
        }
    }

    /**
     * Downloads the URL into a temp file on a background thread and returns a FileProvider content
     * URI for it, or null on failure.
     */
    private class MediaDownloadTask(
        private val context: Context,
        private val url: String?,
        private val name: String?,
        private val type: String?,
        private val fragment: MediaConvertDialogFragment?
    ) : AsyncTask<Void, String, Uri?>() {
        override fun doInBackground(vararg params: Void?): Uri? {
            // Null when ResourceUtils gives no file, and then the task returns null.
            val tempFile = ResourceUtils.getTempFile(context, name, type)
            tempFile?.let { tempFileNotNull ->
                if (tempFileNotNull.exists()) {
                    tempFileNotNull.delete()
                }
                var input: BufferedInputStream? = null
                var output: FileOutputStream? = null
                try {
                    val targetUrl = URL(url)
                    // This first connection is opened only to read contentLength, which is -1 when
                    // unknown, and is then closed; openStream below makes a second request for the
                    // data.
                    val connection = targetUrl.openConnection()
                    connection.connect()
                    val lengthOfFile = connection.contentLength
                    (connection as? HttpURLConnection)?.disconnect()
                    // An 8 KB buffered stream read in 1 KB chunks; read returns -1 at the end of
                    // the stream.
                    input = BufferedInputStream(targetUrl.openStream(), 8192)
                    output = FileOutputStream(tempFileNotNull)
                    val data = ByteArray(1024)
                    var total: Long = 0
                    var count = input.read(data)
                    while (count != -1) {
                        total += count.toLong()
                        // Progress is a whole percent of contentLength, e.g. 4096 of 16384 bytes
                        // gives "25". When the server sends no length, no progress is published.
                        if (lengthOfFile > 0)
                            publishProgress(((total * 100) / lengthOfFile).toInt().toString())
                        output.write(data, 0, count)
                        count = input.read(data)
                    }
                    output.flush()
                    output.close()
                    input.close()
                } catch (e: IOException) {
                    try { input?.close() } catch (ignored: IOException) {}
                    try { output?.close() } catch (ignored: IOException) {}
                    return null
                }
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException if no provider with that authority covers the temp
                // file's directory.
                return FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    tempFileNotNull
                )
            }
            return null
        }

        /**
         * Runs on the main thread, so the fragment can dismiss itself from here.
         */
        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            fragment?.deliverPreviewLink(result)
        }
    }

    /**
     * isAdded skips the dismiss once the fragment is gone; allowing state loss lets network and
     * task callbacks close the dialog even after the host has saved its state.
     */
    private fun dismissDialog() {
        if (isAdded)
            dismissAllowingStateLoss()
    }

    /**
     * Results for the host: the download types get the remote URL with its name and type; other
     * types get a local content URI, or null when the download failed.
     */
    interface DriveDownloadListener {
        fun onDownloadLinkGenerated(
            signedUri: Uri?,
            mediaName: String?,
            mediaType: String?
        )

        fun onPreviewLinkGenerated(signedUri: Uri?, mediaType: String?)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so late callbacks no longer reach the detached host.
        listener = null
    }
}
