/*
 * Runs a face-scan attendance flow in two network phases and shows the results to the UI through
 * LiveData. uploadImage reads the picked file's details and asks the classroom API for a signed
 * upload URL. It then streams the image to that URL, reports percent progress, and posts the new
 * media id to uploadStatus. getScanOutput sends an encrypted, URL-encoded attendance body with
 * that media id, adminUkid and scannedMillis to the face-match endpoint, and posts a good reply to
 * faceMatchInfo. Non-200 replies and transport failures post a message string to uploadStatus
 * instead. The display getters read faceInfo and context, which updateFaceInfo sets, so it must
 * run before them.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.attendance.facultyattendance.FacultyAttendanceApiService
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FaceMatchInfo
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.MarkAttendanceBody
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.dto.SignedUrlResponse
import com.privatra.collpoll.classroom.dto.UploadItem
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.network.InputStreamRequestBody
import com.privatra.collpoll.network.OnAttachmentResponseListener
import com.privatra.collpoll.postmanagement.dto.Attachment
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.util.AESUtils
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaceScanViewModel(application: Application) : AndroidViewModel(application),
    OnAttachmentResponseListener {
    /**
     * String form of the picked image's URI. uploadImage and uploadToSignedUrl each parse it, so
     * it must be set before uploadImage is called.
     */
    var inputUri: String? = null
    var fileName: String? = null
    private var context: Context? = null
    private var attachment: Attachment? = null
    var faceInfo: FaceMatchInfo? = null
    var errorMessage: String? = null
    /**
     * Sent as adminUkid in the encrypted attendance body. The default -1 goes into the request
     * unless the caller assigns a value before getScanOutput.
     */
    var adminUkid = -1
    /**
     * Epoch milliseconds of the scan, which formatTimestamp formats in UTC. Left at -1, it is sent
     * as one second before the Unix epoch.
     */
    var scannedMillis: Long = -1
    private val gson: Gson = CollPollApplication.getInstance().gson
    private val user: User = CollPollApplication.getInstance().user

    /**
     * Set by signedUrlCallback on a 200 reply. uploadToSignedUrl uses its signedUrl, and
     * uploadCallback posts its media id.
     */
    private var signedUrlResponse: SignedUrlResponse? = null

    /**
     * False when faceInfo is null or when its success flag is null or false.
     */
    val isSuccess: Boolean
        get() = faceInfo?.success == true

    /**
     * Formats today in the device's default time zone with English month names, so the month text
     * does not follow the device language.
     */
    val readableCurrentDate: String?
        get() = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(Date())

    val userName: String?
        get() = Utils.sanitizeHtmlStringOrReturn(user.name)

    val userPhoto: String?
        get() = Utils.sanitizeUrl(user.photo)

    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    /**
     * Receives the face-match reply only on HTTP 200 with a body. Error replies go to uploadStatus
     * instead.
     */
    val faceMatchInfo = MutableLiveData<FaceMatchInfo>()

    /**
     * Holds mixed values: the media id after a successful upload, or a String message after a
     * failed step. Observers must check which kind arrived.
     */
    val uploadStatus = MutableLiveData<Any?>()

    /**
     * Percent values pushed by InputStreamRequestBody through onProgressUpdate while the image
     * streams.
     */
    val uploadProgress = MutableLiveData<Int>()

    fun updateErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    /**
     * Keeps the caller's application Context, which getStatusText and formattedErrorText need to resolve
     * strings.
     */
    fun updateFaceInfo(faceInfo: FaceMatchInfo?, mContext: Context) {
        this.faceInfo = faceInfo
        context = mContext.applicationContext
    }

    /**
     * Example: with a successful faceInfo where punchIn is set but punchOut is empty, the punch-in
     * message is returned. Only when both times are present is the result a punch-out message.
     */
    fun getStatusText(): String? {
        var statusText: String? = null
        // Without context or faceInfo, a non-empty errorMessage takes priority. The generic
        // failure string still needs context to be set.
        if (context == null || faceInfo == null) {
            statusText = if (!errorMessage.isNullOrEmpty()) {
                errorMessage
            } else {
                context!!.getString(R.string.face_scan_failure)
            }
        } else {
            if (isSuccess) {
                val faceMatchInfo = faceInfo!!
                statusText =
                    if (faceMatchInfo.punchIn.isNullOrEmpty() || faceMatchInfo.punchOut.isNullOrEmpty()) {
                        context!!.getString(R.string.punch_in_success)
                    } else {
                        context!!.getString(R.string.punch_out_success)
                    }
            } else {
                statusText = context!!.getString(R.string.face_scan_failure)
            }
        }
        return statusText
    }

    /**
     * Builds an HTML label-and-value block for a text view. It shows --- when punchIn is null or
     * empty, and returns an empty string when no faceInfo has been set.
     */
    fun getHtmlFormattedPunchIn(): String? {
        return faceInfo?.let {
            if (it.punchIn.isNullOrEmpty()) {
                "<small>Punch In</small><br><font color='#222222'>---</font>"
            } else String.format(
                Locale.getDefault(),
                "<small>Punch In</small><br><font color='#222222'>%s</font>",
                it.punchIn
            )
        } ?: ""
    }

    /**
     * Same layout and empty-value rules as getHtmlFormattedPunchIn, applied to punchOut.
     */
    fun getHtmlFormattedPunchOut(): String? {
        return faceInfo?.let {
            if (it.punchOut.isNullOrEmpty()) {
                "<small>Punch Out</small><br><font color='#222222'>---</font>"
            } else String.format(
                Locale.getDefault(),
                "<small>Punch Out</small><br><font color='#222222'>%s</font>",
                it.punchOut
            )
        } ?: ""
    }

    /**
     * Same layout and empty-value rules as getHtmlFormattedPunchIn, applied to the attendance
     * status text.
     */
    fun getHtmlFormattedStatus(): String? {
        return faceInfo?.let {
            if (it.status.isNullOrEmpty()) {
                "<small>Attendance Status</small><br><font color='#222222'>---</font>"
            } else String.format(
                Locale.getDefault(),
                "<small>Attendance Status</small><br><font color='#222222'>%s</font>",
                it.status
            )
        } ?: ""
    }

    /**
     * Unlike the other formatters it reads user.ukid directly, so it works before any faceInfo is
     * set.
     */
    fun getFormattedUserId(): String? {
        return String.format(
            Locale.getDefault(),
            "<small>Employee ID</small><br><font color='#222222'>%d</font>",
            user.ukid
        )
    }

    /**
     * Reads context, so the note text appears only after updateFaceInfo or uploadImage has stored
     * a context.
     */
    val formattedErrorText: String
        get() = String.format(
            Locale.getDefault(),
            "Note: %s", context?.getString(R.string.warning_note_scan_confirmation)
        )

    /**
     * Called by InputStreamRequestBody, which receives this view model as its listener in
     * uploadToSignedUrl.
     */
    override fun onProgressUpdate(percent: Int) {
        uploadProgress.value = percent
    }

    /**
     * Serialises the faculty's ukid, adminUkid, the media id and the UTC scan time to JSON with
     * the shared Gson, then encrypts that JSON with AESUtils. getScanOutput URL-encodes the
     * returned string.
     */
    private fun encryptAttendanceBody(mediaId: Int?): String {
        val body = MarkAttendanceBody()
        val aesUtils = AESUtils()
        body.facultyUkid = user.ukid
        body.adminUkid = adminUkid
        body.mediaId = mediaId
        body.scannedTimestamp = formatTimestamp(scannedMillis)
        val jsonBody = gson.toJson(body)
        return aesUtils.encrypt(jsonBody)
    }

    /**
     * Describes the attachment to the server so it can return a signed URL. If attachment is null,
     * the UploadItem keeps its default values.
     */
    private fun requestSignedUrl() {
        val uploadItem = UploadItem().apply {
            attachment?.let { attachment ->
                fileName = attachment.name
                contentType = attachment.mediaType
                isSynchronous = false
                // Streaming is requested only when the media type is a video.
                isShouldStream = MediaUtil.isAttachmentAVideo(attachment.mediaType)
                contentLength = attachment.size?.toDouble()
            }
        }

        // Exceptions thrown while building or enqueueing the call are only logged. uploadStatus
        // gets no value, so observers see no result for this attempt.
        try {
            val classroomApiInterface = ApiClient.getClient()
                .create(ClassroomApiInterface::class.java)
            classroomApiInterface.getSignedUrl(
                Utils.getToken(context),
                uploadItem
            ).enqueue(signedUrlCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "FaceScanViewModel",
                AnalyticsTypes.FACE_MATCH_FAILURE,
                "Signed url generation failed with ${e.message}",
                userId,
                collegeName
            )
        }
    }

    /**
     * The formatter is pinned to UTC rather than the device zone. For example, millis 0 yields the
     * Unix epoch at midnight, whatever zone the device uses.
     */
    private fun formatTimestamp(millis: Long): String? {
        val date = Date(millis)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(date)
    }

    /**
     * Takes a media id such as the one uploadCallback posts. The encrypted payload is URL-encoded
     * as UTF-8, then sent to matchFace with the user's token.
     */
    fun getScanOutput(mediaId: Int?) {
        try {
            val encodedRequest = encryptAttendanceBody(mediaId)
            val encoded = URLEncoder.encode(encodedRequest, "UTF-8")
            // Strip encoded line breaks from the encrypted payload
            val requestBody = encoded.replace("%0A", "")
            val attendanceApiService =
                ApiClient.getClient().create(FacultyAttendanceApiService::class.java)
            attendanceApiService.matchFace(Utils.getToken(context), requestBody)
                .enqueue(faceMatchCallback)
        } catch (e: Exception) {
            // Failures here are only logged. Neither faceMatchInfo nor uploadStatus changes.
            RegisterLog.registerWarningLog(
                "FaceScanViewModel",
                AnalyticsTypes.FACE_MATCH_FAILURE,
                "Face scan failed with ${e.message}",
                userId,
                collegeName
            )
        }

    }

    /**
     * Routes a 200 reply with a body to faceMatchInfo and any other status to uploadStatus as a
     * message. A 200 reply with no body changes neither.
     */
    private val faceMatchCallback = object : Callback<FaceMatchInfo> {
        override fun onResponse(call: Call<FaceMatchInfo>, response: Response<FaceMatchInfo>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    try {
                        faceMatchInfo.value = response.body()
                        RegisterLog.registerWarningLog(
                            "FaceScanViewModel",
                            AnalyticsTypes.FACE_MATCH_METRICS,
                            "Face scan success",
                            userId,
                            collegeName
                        )
                    } catch (e: Exception) {
                        RegisterLog.registerWarningLog(
                            "FaceScanViewModel",
                            AnalyticsTypes.FACE_MATCH_FAILURE,
                            "Face scan failed with ${e.message}",
                            userId,
                            collegeName
                        )
                        // A failure while handling a good reply is reported to the UI as the same
                        // mismatch text used for network errors.
                        uploadStatus.value = "Scanned face did not match your official photo"
                    }
                }
            } else {
                // Tries to read the server's ApiError JSON. If the body is missing or malformed,
                // the generic mismatch message and the HTTP code are used instead.
                var error: String? = null
                var errorCode: Int? = null
                try {
                    val errorJsonString = response.errorBody()?.string() ?: ""
                    val apiError: ApiError = gson.fromJson<ApiError>(
                        errorJsonString,
                        object : TypeToken<ApiError>() {

                        }.type
                    )

                    error = apiError.message
                    errorCode = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (error.isNullOrEmpty()) {
                    error = "Scanned face did not match your official photo"
                }

                // Logs the server's status field when present, else the HTTP code. For example, a
                // 403 whose body has no status is logged as 403.
                RegisterLog.registerErrorLog(
                    "FaceScanViewModel",
                    AnalyticsTypes.FACE_MATCH_FAILURE,
                    errorCode ?: response.code(),
                    error,
                    userId,
                    collegeName
                )

                // Unlike the signed URL path, this posts the server's own message when one was
                // parsed.
                uploadStatus.value = error
            }
        }

        override fun onFailure(call: Call<FaceMatchInfo>, t: Throwable) {
            RegisterLog.registerWarningLog(
                "FaceScanViewModel",
                AnalyticsTypes.FACE_MATCH_FAILURE,
                "Face scan failed with ${t.message}",
                userId,
                collegeName
            )

            uploadStatus.value = "Scanned face did not match your official photo"
        }
    }

    /**
     * Starts the upload phase. It keeps the application Context because the async steps later use
     * it for the token and the content resolver.
     */
    fun uploadImage(mContext: Context) {
        context = mContext.applicationContext
        attachment = AttachmentUtils.getFileDetails(mContext, Uri.parse(inputUri))
        requestSignedUrl()
    }

    /**
     * Streams the file at inputUri straight to the signed URL and passes this view model as the
     * progress listener. Without a stored signed URL, it asks for one again.
     */
    private fun uploadToSignedUrl() {
        if (signedUrlResponse != null) {
            val resolver: ContentResolver? = context?.contentResolver

            try {
                val classroomApiInterface = ApiClient.getClient()
                    .create(ClassroomApiInterface::class.java)
                classroomApiInterface.upload(
                    signedUrlResponse!!.signedUrl,
                    InputStreamRequestBody(
                        context!!, resolver!!, Uri.parse(inputUri),
                        this
                    )
                ).enqueue(uploadCallback)
            } catch (e: Exception) {
                RegisterLog.registerWarningLog(
                    "FaceScanViewModel",
                    AnalyticsTypes.FACE_MATCH_FAILURE,
                    "Upload failed with ${e.message}",
                    userId,
                    collegeName
                )
            }
        } else {
            // Loops back to requestSignedUrl. That method's callback calls this one again once a
            // response with a media id is stored.
            requestSignedUrl()
        }
    }

    /**
     * Only a 200 reply whose body has a media id starts the upload. A 200 reply with no body posts
     * nothing to uploadStatus.
     */
    private val signedUrlCallback = object : Callback<SignedUrlResponse> {
        override fun onResponse(
            call: Call<SignedUrlResponse>,
            response: Response<SignedUrlResponse>
        ) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    try {
                        signedUrlResponse = response.body()
                        // signedUrlResponse is stored before the check, so a reply without a media
                        // id still replaces any earlier stored response.
                        signedUrlResponse?.media?.id?.also {
                            uploadToSignedUrl()
                        } ?: run {
                            uploadStatus.value = "Scanned face did not match your official photo"
                            RegisterLog.registerWarningLog(
                                "FaceScanViewModel",
                                AnalyticsTypes.FACE_MATCH_FAILURE,
                                "Signed url generation failed, mediaId is null",
                                userId,
                                collegeName
                            )
                        }
                    } catch (e: Exception) {
                        RegisterLog.registerWarningLog(
                            "FaceScanViewModel",
                            AnalyticsTypes.FACE_MATCH_FAILURE,
                            "Signed url generation failed with ${e.message}",
                            userId,
                            collegeName
                        )

                        uploadStatus.value = "Scanned face did not match your official photo"
                    }
                }
            } else {
                var error: String? = null
                var errorCode: Int? = null
                // Only NullPointerException and JsonSyntaxException are caught here, so any other
                // exception from reading or parsing leaves the callback.
                try {
                    val errorJsonString = response.errorBody()?.string() ?: ""
                    val apiError = gson.fromJson<ApiError>(
                        errorJsonString,
                        object : TypeToken<ApiError>() {

                        }.type
                    )

                    error = apiError.message
                    errorCode = apiError.status
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }

                if (error.isNullOrEmpty()) {
                    error = "Scanned face did not match your official photo"
                }

                RegisterLog.registerErrorLog(
                    "FaceScanViewModel",
                    AnalyticsTypes.FACE_MATCH_FAILURE,
                    errorCode ?: response.code(),
                    error,
                    userId,
                    collegeName
                )

                // The parsed server message is logged but not posted, so observers get the fixed
                // mismatch text on this path.
                uploadStatus.value = "Scanned face did not match your official photo"
            }
        }

        override fun onFailure(call: Call<SignedUrlResponse>, t: Throwable) {
            RegisterLog.registerWarningLog(
                "FaceScanViewModel",
                AnalyticsTypes.FACE_MATCH_FAILURE,
                "Signed url generation failed with ${t.message}",
                userId,
                collegeName
            )

            uploadStatus.value = "Scanned face did not match your official photo"
        }
    }

    /**
     * Only a 2xx response counts as success here; any other status posts the failure message.
     * It relies on signedUrlResponse and its media id being set, which
     * signedUrlCallback checks before starting the upload.
     */
    private val uploadCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (!response.isSuccessful) {
                RegisterLog.registerErrorLog(
                    "FaceScanViewModel",
                    AnalyticsTypes.FACE_MATCH_FAILURE,
                    response.code(),
                    "Upload failed",
                    userId,
                    collegeName
                )
                uploadStatus.value = "Scanned face did not match your official photo"
                return
            }
            // Posts the media id rather than a message. getScanOutput takes that id as its
            // parameter for the face-match request.
            uploadStatus.value = signedUrlResponse!!.media!!.id
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            // Covers transport failures such as no connection, which never reach onResponse.
            RegisterLog.registerWarningLog(
                "FaceScanViewModel",
                AnalyticsTypes.FACE_MATCH_FAILURE,
                "Upload failed with ${t.message}",
                userId,
                collegeName
            )

            uploadStatus.value = "Scanned face did not match your official photo"
        }
    }
}
