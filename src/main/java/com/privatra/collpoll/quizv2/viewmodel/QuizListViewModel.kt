/*
 * Backs the quiz list, instruction and result screens by calling quiz endpoints over Retrofit and
 * publishing each outcome through MutableLiveData fields that screens observe. The college-info
 * callback either signals isCollegeInfoFetched when currentFragment is the instruction screen, or
 * chains straight into getQuizzes, which groups quizzes under header strings in quizList.
 * setQuizInfo copies the chosen row's id, title and timing flag into shared fields that
 * markQuizAsStarted, getQuizResult, getQuizStatusInfo and submitQuiz later read. Locally saved
 * attempts are rebuilt into one bulk body and handed to a Volley-based service, with this instance
 * as listener; every listener outcome ends the sync by setting reSyncComplete. String resources
 * read through context are unavailable until updateMetadata stores one.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.format.DateUtils
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomQuizApiService
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.onlineexam.dto.CollegeInfo
import com.privatra.collpoll.quizv2.QuizV2ApiInterface
import com.privatra.collpoll.quizv2.dto.FinalSubmitDTO
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord
import com.privatra.collpoll.quizv2.dto.QuizBulkRequest
import com.privatra.collpoll.quizv2.dto.QuizBulkRequestBody
import com.privatra.collpoll.quizv2.dto.QuizMarksDTO
import com.privatra.collpoll.quizv2.dto.QuizRequestBody
import com.privatra.collpoll.quizv2.dto.QuizStatus
import com.privatra.collpoll.quizv2.dto.QuizSubmissionType
import com.privatra.collpoll.quizv2.dto.QuizV2
import com.privatra.collpoll.room.repository.QuizRecordsRepository
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Implements ResponseListener so the bulk upload service can report back to this instance, which
 * then clears or keeps local records.
 */
class QuizListViewModel(application: Application): AndroidViewModel(application), ResponseListener {
    /**
     * Of the screen names, only SCREEN_QUIZ_INSTRUCTION is compared against currentFragment here,
     * to decide whether college info ends at isCollegeInfoFetched or continues into the quiz list.
     */
    companion object {
        /**
         * Passed as the request tag when the bulk upload is sent.
         */
        const val BULK_API_REQUEST = "bulkApiRequest"
        const val SCREEN_QUIZ_LIST = "quizList"
        const val SCREEN_QUIZ_INSTRUCTION = "quizInstruction"
        const val SCREEN_QUIZ_RESULT = "quizResult"
    }
    /**
     * The Retrofit service is created once per view model and shared by every request method
     * below.
     */
    private val apiInterface: QuizV2ApiInterface = ApiClient.getClient().create(QuizV2ApiInterface::class.java)
    /**
     * Captured at construction; userId, collegeName, the V2 log calls and the local record
     * deletions all read from this one user.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Stays null until updateRepository is called; while null, syncQuizRecords does nothing and
     * clearQuizRecords skips its deletions.
     */
    private var quizRecordsRepository: QuizRecordsRepository? = null
    /**
     * Guards getQuizzes against a second request while one is in flight; both callback paths and
     * the exception path reset it.
     */
    private var quizzesLoading = false
    /**
     * Set by updateMetadata and used for tokens, toasts and string resources.
     */
    private var context: Context? = null
    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    val isCollegeInfoFetched = MutableLiveData<Boolean>()
    val isStartMarked = MutableLiveData<Boolean>()
    /**
     * Holds a mixed list: String header markers followed by the QuizVM rows of that group, in the
     * order built by populateQuizList.
     */
    val quizList = MutableLiveData<ArrayList<Any>>()
    val quizStatus = MutableLiveData<QuizStatus>()
    val quizMarks = MutableLiveData<QuizMarksVM>()
    val reSyncComplete = MutableLiveData<Boolean>()
    var collegeInfo: CollegeInfo? = null
    /**
     * -1 until updateMetadata supplies the class whose quizzes getQuizzes requests.
     */
    var classId = -1
    /**
     * Index into quizList of the selected row, or -1 when none is selected.
     */
    var quizPosition = -1
    /**
     * -1 means no quiz selected; getQuizResult and markQuizAsStarted refuse to call the server
     * while it is -1.
     */
    var quizId = -1
    var quizName: String? = null
    var isTimedQuiz: Boolean? = null
    var currentFragment: String? = null
    /**
     * Same single-flight guard as quizzesLoading, but for getQuizStatusInfo.
     */
    private var quizStatusLoading = false
    /**
     * Filled only by a 403 marks response and cleared at the start of each getQuizResult call.
     */
    var errorMessage: String? = null
    /**
     * JSON of the last bulk body, kept so onSuccessResponse can log exactly what was uploaded.
     */
    var bulkRequestBody: String? = null

    //Callbacks
    private val collegeInfoCallback: Callback<CollegeInfo> = object : Callback<CollegeInfo> {
        // A 200 stores the college info, which the time helpers below need for the current college
        // time and time zone.
        override fun onResponse(call: Call<CollegeInfo>, response: Response<CollegeInfo>) {
            val responseCode = response.code()
            if (responseCode == 200) {
                collegeInfo = response.body()
                // On the instruction screen the result is only reported; on any other screen the
                // quiz list is fetched next.
                if (currentFragment != null && currentFragment.equals(SCREEN_QUIZ_INSTRUCTION, ignoreCase = false)) {
                    isCollegeInfoFetched.setValue(true)
                } else {
                    //Fetch quizzes list
                    getQuizzes()
                }
                // Logs the server's college time beside the device clock so clock drift between
                // them can be compared.
                if(collegeInfo?.currentTime != null) {
                    val collegeTime = collegeInfo?.currentTime
                    val currentTime = System.currentTimeMillis()
                    RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.COLLEGE_TIME_METRICS,
                            "College time $collegeTime with zone ${collegeInfo?.timeZone} and Current time $currentTime", userId, collegeName)
                }
            } else {
                // Error path: status defaults to null so the log can fall back to the HTTP code
                // when the body gives none.
                var message: String? = null
                var status: Int? = null
                if (currentFragment != null && currentFragment.equals(SCREEN_QUIZ_INSTRUCTION, ignoreCase = false)) {
                    isCollegeInfoFetched.setValue(false)
                } else {
                    isError.setValue(true)
                }

                try {
                    // An absent or non-JSON body makes the parse or the getter call throw, which
                    // the catch swallows, leaving message and status null.
                    val apiErrorStr = if(response.errorBody() != null) response.errorBody()?.string() else ""
                    val apiError = gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                    message = apiError.getMessage()
                    status = apiError.getStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Falls back to a fixed message so the error log always carries text.
                if(message.isNullOrEmpty()) message = "Unable to get college info!"
                RegisterLog.registerErrorLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.COLLEGE_INFO_FAILURE, status
                        ?: response.code(), message, userId, collegeName)
            }
        }

        // Transport failures are reported the same way as HTTP errors, split by screen in the same
        // manner.
        override fun onFailure(call: Call<CollegeInfo>, t: Throwable) {
            if (currentFragment != null && currentFragment.equals(SCREEN_QUIZ_INSTRUCTION, ignoreCase = false)) {
                isCollegeInfoFetched.setValue(false)
            } else {
                isError.setValue(true)
            }
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.COLLEGE_INFO_FAILURE,
                    "College info api failed with ${t.message}", userId, collegeName)
        }
    }
    /**
     * Results of the quiz list request; each path clears quizzesLoading so getQuizzes can run
     * again.
     */
    private val quizzesCallback = object : Callback<List<QuizV2>> {
        override fun onFailure(call: Call<List<QuizV2>>, t: Throwable) {
            quizzesLoading = false
            // An IOException is taken as a connectivity problem and shown as no network; any other
            // throwable is a general error.
            if(t is IOException) isNoNetwork.value = true
            else isError.value = true
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_LISTING_FAILURE, "Quiz listing api failed with ${t.message}", userId, collegeName)
        }

        override fun onResponse(call: Call<List<QuizV2>>, response: Response<List<QuizV2>>) {
            quizzesLoading = false
            // Any HTTP response proves the network is reachable, so the no-network flag is cleared
            // before looking at the code.
            isNoNetwork.value = false
            if(response.code() == 200) {
                isError.value = false
                if(response.body() != null) {
                    val quizzes: List<QuizV2>? = response.body()
                    // A 200 with an empty list is treated as an error, so quizList is never posted
                    // empty from this path.
                    if(!quizzes.isNullOrEmpty())
                        populateQuizList(quizzes)
                    else {
                        isError.value = true
                        RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_LISTING_FAILURE, "Quiz list is empty", userId, collegeName)
                    }
                } else {
                    isError.value = true
                    RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_LISTING_FAILURE, "Quiz list response is null", userId, collegeName)
                }
            } else {
                // Non-200: the server's message is parsed if possible, shown in a short toast and
                // logged with the server status or the HTTP code.
                isError.value = true
                var errMessage: String? = null
                var status: Int? = null
                try {
                    val apiErrorStr = if(response.errorBody() != null) response.errorBody()?.string() else ""
                    val apiError = gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                    errMessage = apiError.getMessage()
                    status = apiError.getStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Without a server message the generic server_error string is used.
                if(errMessage.isNullOrEmpty()) errMessage = context?.resources?.getString(R.string.server_error)
                Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_LISTING_FAILURE, status
                        ?: response.code(), errMessage!!, userId, collegeName)
            }
        }
    }
    /**
     * Results of the quiz status request; quizStatus is only posted on a 200 with a body.
     */
    private val quizStatusCallback = object : Callback<QuizStatus> {
        override fun onFailure(call: Call<QuizStatus>, t: Throwable) {
            quizStatusLoading = false
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_STATUS_FAILURE, "Quiz status api failed with ${t.message}", userId, collegeName)
        }

        override fun onResponse(call: Call<QuizStatus>, response: Response<QuizStatus>) {
            if(response.code() == 200) {
                if(response.body() != null) {
                    // A null body leaves quizStatus at its previous value and only logs a warning.
                    quizStatus.value = response.body()
                } else {
                    RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_STATUS_FAILURE, "Quiz status is empty!", userId, collegeName)
                }
            } else {
                // Error bodies are parsed the same way as in the other callbacks, and the message
                // is shown in a long toast.
                quizStatusLoading = false
                var message: String? = null
                var status: Int? = null
                try {
                    val apiErrorStr = if(response.errorBody() != null) response.errorBody()?.string() else ""
                    val apiError = gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                    message = apiError.getMessage()
                    status = apiError.getStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if(message.isNullOrEmpty()) message = "Unable to get quiz status!"
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                RegisterLog.registerErrorLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_STATUS_FAILURE, status
                        ?: response.code(), message, userId, collegeName)
            }
            // Cleared after every response, including success, so the next getQuizStatusInfo call
            // is not blocked.
            quizStatusLoading = false
        }
    }
    /**
     * Results of marking the quiz as started; every branch posts to isStartMarked so an observer
     * always gets an answer.
     */
    private val startQuizCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            isStartMarked.value = false
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_START_FAILURE, "Quiz start api failed with ${t.message}", userId, collegeName)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            val responseCode = response.code()
            when (responseCode) {
                200 -> isStartMarked.value = true
                // A 403 counts as started only when the server says the user already started. For
                // example, "User Has Already Started The Quiz" lowercases to the expected text and
                // posts true; any other 403 message posts false. A toast is shown in both cases.
                403 -> {
                    var apiErrorStr: String? = ""
                    var message: String? = null
                    try {
                        if(response.errorBody() != null) apiErrorStr = response.errorBody()?.string()
                        val apiError =  gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                        message = apiError.getMessage()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    isStartMarked.value = message != null && message.isNotEmpty() && message.lowercase(Locale.ROOT) == "user has already started the quiz"
                    // msg feeds the toast and message feeds the log; both fall back to
                    // server_false_response when the server sent no message.
                    var msg = message
                    if(msg == null) msg = context?.getString(R.string.server_false_response)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    if(message == null) message = context?.getString(R.string.server_false_response)
                    RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_START_FAILURE, message, userId, collegeName)
                }
                else -> {
                    // Any other code is a plain failure: false is posted and the error is logged
                    // without a toast.
                    isStartMarked.value = false
                    var apiErrorStr: String? = ""
                    var message: String? = null
                    var status: Int? = null
                    try {
                        if(response.errorBody() != null) apiErrorStr = response.errorBody()?.string()
                        val apiError =  gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                        message = apiError.getMessage()
                        status = apiError.getStatus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if(message.isNullOrEmpty()) message = "Unable to start quiz!"
                    RegisterLog.registerErrorLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_START_FAILURE, status
                            ?: response.code(), message, userId, collegeName)
                }
            }
        }
    }
    /**
     * Results of the marks request, wrapped for display as QuizMarksVM.
     */
    private val quizMarksCallback: Callback<QuizMarksDTO> = object : Callback<QuizMarksDTO> {
        override fun onFailure(call: Call<QuizMarksDTO>, t: Throwable) {
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_MARKS_FAILURE, "Marks api failed with ${t.message}", userId, collegeName)
        }

        override fun onResponse(call: Call<QuizMarksDTO>, response: Response<QuizMarksDTO>) {
            when (response.code()) {
                // The wrapper gets the Application passed to the constructor.
                200 -> if(response.body() != null) quizMarks.value = QuizMarksVM(response.body()!!, application)
                else RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_MARKS_FAILURE, "Marks api failed with empty response!", userId, collegeName)
                // A 403 stores the server's message in errorMessage and then posts null, which
                // observers can tell apart from a marks object.
                403 -> {
                    try {
                        var apiErrorStr: String? = ""
                        if(response.errorBody() != null) apiErrorStr = response.errorBody()?.string()
                        val apiError =  gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                        val message = apiError.getMessage()
                        errorMessage = message
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    quizMarks.setValue(null)
                    RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_MARKS_FAILURE, "Marks api failed with $errorMessage", userId, collegeName)
                }
                else -> {
                    var apiErrorStr: String? = ""
                    var status: Int? = null
                    var message: String? = null
                    try {
                        if(response.errorBody() != null) apiErrorStr = response.errorBody()?.string()
                        val apiError =  gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                        message = apiError.getMessage()
                        status = apiError.getStatus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if(message.isNullOrEmpty()) message = "Unable to get quiz marks!"
                    RegisterLog.registerErrorLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_MARKS_FAILURE, status
                            ?: response.code(), message, userId, collegeName)
                }
            }
        }
    }
    /**
     * Results of the final submission; logs are tagged with QuizAttemptViewModel's name and go
     * through the V2 logger with quizIdText and the user.
     */
    private val submitQuizCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            RegisterLog.registerWarningLogV2(QuizAttemptViewModel::class.java.simpleName, AnalyticsTypes.SUBMIT_QUIZ_FAILURE,
                    "Network: ${t.message}", quizIdText, user)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // A 200 needs no handling; only other codes are parsed and logged.
            if(response.code() != 200) {
                var message: String? = null
                var status: Int? = null
                var apiErrorStr: String? = ""
                try {
                    apiErrorStr = if(response.errorBody() != null) response.errorBody()?.string() else ""
                    val apiError =  gson.fromJson<ApiError>(apiErrorStr, object : TypeToken<ApiError?>() {}.type)
                    message = apiError.getMessage()
                    status = apiError.getStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if(message.isNullOrEmpty()) message = context?.resources?.getString(R.string.server_error)
                RegisterLog.registerErrorLogV2(QuizAttemptViewModel::class.java.simpleName, AnalyticsTypes.SUBMIT_QUIZ_FAILURE, status
                        ?: response.code(), message!!, quizIdText, user)
            }
        }
    }

    /**
     * Converts the quiz request to a format which is expected by the bulk upload api
     * @param records List of quiz payloads that should be uploaded to server
     */
    private fun buildBulkRequestBody(records: List<QuizAttemptRecord>): QuizBulkRequestBody {
        // Only records whose isSuccess is false are included, so the body carries just the
        // attempts not yet accepted by the server.
        val bulkRequestBody = QuizBulkRequestBody()
        val quizBulkRequestList = ArrayList<QuizBulkRequest>()
        for(record in records) {
            if(!record.isSuccess) {
                val quizBulkRequest = QuizBulkRequest()
                quizBulkRequest.questionId = record.questionId
                // Each record's stored JSON payload is parsed back into a QuizRequestBody.
                quizBulkRequest.responseObject = gson.fromJson(record.payload, QuizRequestBody::class.java)
                val requestBody = quizBulkRequest.responseObject
                //Convert 4.0 to 4
                if(requestBody != null && requestBody.answer is Double) {
                    val answer = requestBody.answer
                    val weightageString = String.format("%.0f", answer)
                    quizBulkRequest.responseObject!!.answer = weightageString.toInt()
                }
                quizBulkRequestList.add(quizBulkRequest)
            }
        }
        bulkRequestBody.quizQuestionsResponse = quizBulkRequestList
        return bulkRequestBody
    }

    /**
     * Builds the list in a fixed order of draft, ongoing and past groups, each preceded by a
     * header string and left out when empty. For example, a closed quiz A, a draft B and an open C
     * give ["header_draft", B, "header_ongoing", C, "header_others", A].
     */
    private fun populateQuizList(quizData: List<QuizV2>?) {
        val quizList = ArrayList<Any>()
        val draftList = ArrayList<Any>()
        val ongoingList = ArrayList<Any>()
        val pastList = ArrayList<Any>()
        if(!quizData.isNullOrEmpty()) {
            for(quiz: QuizV2? in quizData)
                when {
                    // closed is checked before draft, so a quiz that is both closed and a draft
                    // goes to the past group.
                    quiz?.closed == true -> pastList.add(QuizVM(quiz, getApplication()))
                    quiz?.draft == true -> draftList.add(QuizVM(quiz, getApplication()))
                    else -> ongoingList.add(QuizVM(quiz!!, getApplication()))
                }
        }
        if(draftList.isNotEmpty()) {
            quizList.add("header_draft")
            quizList.addAll(draftList)
        }
        if(ongoingList.isNotEmpty()) {
            quizList.add("header_ongoing")
            quizList.addAll(ongoingList)
        }
        if(pastList.isNotEmpty()) {
            quizList.add("header_others")
            quizList.addAll(pastList)
        }
        // Posts even an empty list, since all groups and headers are skipped when quizData is
        // empty.
        this.quizList.value = quizList
    }

    /**
     * Local status and records for the current quiz are deleted after a successful upload.
     * reSyncComplete is then always set to true, even when no repository is attached.
     */
    private fun clearQuizRecords() {
        // Deletions are keyed by user.ukid and quizId, so only the currently selected quiz's data
        // is removed.
        quizRecordsRepository?.let {
            it.deleteAllStatusForQuiz(user.ukid, quizId)
            it.deleteAllRecordsForQuiz(user.ukid, quizId)
        }
        reSyncComplete.value = true
    }

    /**
     * Clears errorMessage first so a 403 message from an earlier request does not carry over to
     * this one.
     */
    fun getQuizResult() {
        errorMessage = null
        if(quizId > -1) {
            try {
                // Errors thrown while building or enqueuing the call are logged instead of
                // propagating.
                val call = apiInterface.getQuizResult(Utils.getToken(context), quizId)
                call?.enqueue(quizMarksCallback)
            } catch (e: Exception) {
                RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_MARKS_FAILURE,
                        "Quiz marks api failed with ${e.message}", userId, collegeName)
            }
        } else RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_MARKS_FAILURE, "Invalid quiz ID", userId, collegeName)
    }

    /**
     * Does nothing while a list request is in flight; otherwise resets both error flags so the
     * screen leaves any earlier error state before the new result arrives.
     */
    fun getQuizzes() {
        try {
            if(!quizzesLoading) {
                quizzesLoading = true
                isError.value = false
                isNoNetwork.value = false
                // Requests the quizzes for classId as set by updateMetadata.
                val call = apiInterface.getQuizzes(Utils.getToken(getApplication()), classId)
                call?.enqueue(quizzesCallback)
            }
        } catch (e: Exception) {
            quizzesLoading = false
            isError.value = true
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_LISTING_FAILURE, e.message ?: e.toString(),
                    userId, collegeName)
        }
    }

    /**
     * Turns "HH:mm:ss" into a short label that leaves out zero parts: "01:05:00" gives "1h 5m "
     * and "00:00:30" gives "30s". Input that does not split into three parts gives "", and each
     * part must parse as an integer.
     */
    fun getReadableTime(time: String): String {
        var readableTime = ""
        val times: List<String?> = time.split(":")
        val size = times.size
        if (size == 3) {
            val mHrs = times[0]!!.toInt()
            val mMins = times[1]!!.toInt()
            val mSecs = times[2]!!.toInt()
            if (mHrs > 0) readableTime = "${mHrs}h "
            if (mMins > 0) readableTime += "${mMins}m "
            if (mSecs > 0) readableTime += "${mSecs}s"
        }
        return readableTime
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getCustomTime(time: String): String {
        val customPattern = DateTimeFormatter.ofPattern("dd MMM, EEEE hh:mm a")
        val dateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val zonedDateTime = dateTime.atZone(ZoneId.of(collegeInfo?.timeZone))
        return customPattern.format(zonedDateTime)
    }

    /**
     * Uses java.time on API 26 and newer and Joda-Time below it, with the same output pattern.
     * collegeInfo must be loaded for its time zone.
     */
    fun getReadableTimeStamp(time: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return getCustomTime(time)
        val dateTime = org.joda.time.LocalDateTime.parse(time, DateTimeFormat.forPattern("yyy-MM-dd HH:mm:ss"))
        val outputFormat = DateTimeFormat.forPattern("dd MMM, EEEE hh:mm a")
        val zonedDateTime = dateTime.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone))
        return outputFormat.print(zonedDateTime)
    }

    /**
     * A null position falls back to the stored quizPosition. Header rows and out-of-range indices
     * give null, so callers get a QuizVM or nothing.
     */
    fun getSelectedQuiz(position: Int?): QuizVM? {
        var localPosition = position
        if(localPosition == null) localPosition = quizPosition
        val quizList = this.quizList.value
        return if(localPosition != -1 && !quizList.isNullOrEmpty() && localPosition < quizList.size && quizList[localPosition] is QuizVM)
            quizList[localPosition] as QuizVM
        else null
    }

    /**
     * Builds HTML status text that the caller must render as HTML. ("Submitted", false) gives
     * "Submitted • " plus a red "Graded"; (null or "", false) gives just the red "Graded"; (null,
     * true or null) gives ""; and ("Submitted", true) returns "Submitted" unchanged.
     */
    fun getStatusText(participantStatus: String?, graded: Boolean?): String {
        var subjectiveGraded = participantStatus
        if(!subjectiveGraded.isNullOrEmpty() && graded == false)
            subjectiveGraded = String.format(Locale.getDefault(), "%s • <font color=#FF0000>Graded</font>", participantStatus)
        else if(graded == false) subjectiveGraded = "<font color=#FF0000>Graded</font>"
        else if(subjectiveGraded == null) subjectiveGraded = ""
        return subjectiveGraded
    }

    /**
     * Returns milliseconds until the quiz starts, measured against the college's clock rather than
     * the device's. It returns -1 when college info is missing or the end time has passed, and 0
     * once the start has passed. For example, a start ten minutes after the college's current time
     * gives 600000.
     */
    fun getTimeElapsed(startTime: String?, endTime: String?): Long {
        if (collegeInfo == null) return -1
        val currentTime = Utils.getMillis(collegeInfo!!.currentTime, collegeInfo!!.timeZone)
        val quizStartTime = Utils.getMillis(startTime, collegeInfo!!.timeZone)
        val quizEndTime = Utils.getMillis(endTime, collegeInfo!!.timeZone)
        // An end time that converts to 0 or less is not treated as ended, so the check only
        // applies to a real end time.
        if (quizEndTime > 0 && quizEndTime - currentTime <= 0) return -1
        val timeLeft: Long = quizStartTime - currentTime
        return if (timeLeft > 0) timeLeft else 0
    }

    fun getTimedInstructionText(quizDuration: String?): CharSequence? {
        if (!quizDuration.isNullOrEmpty()) {
            // The duration text is parsed as a time of day, so "01:30:00" becomes 5400 seconds.
            var timeInSeconds =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) LocalTime.parse(
                    quizDuration
                ).toSecondOfDay()
                else (org.joda.time.LocalTime.parse(quizDuration).getMillisOfDay() / 1000)

            // Splits the seconds into hours and whole minutes, dropping leftover seconds: 5400
            // gives 1 hr 30 min, and 3600 gives 1 hr.
            var hours = 0
            var minutes = 0
            if (timeInSeconds > 0) {
                hours = timeInSeconds / 3600
                timeInSeconds -= hours * 3600
                if (timeInSeconds > 0) minutes = timeInSeconds / 60
            }

            var timedString = ""
            // A duration under a minute leaves timedString empty, so the highlight wraps only
            // spaces.
            if (hours > 0 && minutes > 0) timedString = "$hours hr $minutes min"
            else if (hours != 0 && minutes == 0) timedString = "$hours hr"
            else if (hours == 0 && minutes != 0) timedString = "$minutes min"
            val timedStringHighlightColor =
                "<font color=#FF0000><b> $timedString </b></font>"
            // The red, bold duration is passed as the format argument of the instruction string,
            // and newlines become <br> because HTML parsing would otherwise collapse them.
            val htmlStr = context?.getString(R.string.timed_quiz_instructions, timedStringHighlightColor)!!
            return HtmlCompat.fromHtml(htmlStr.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        return ""
    }

    /**
     * Non-timed instructions, with newlines converted to <br> for the same reason as the timed
     * text.
     */
    val instructionText: CharSequence?
        get() {
            var htmlStr = context?.getString(R.string.non_timed_quiz_instructions)
            htmlStr = htmlStr?.replace("\n", "<br>")
            return HtmlCompat.fromHtml(htmlStr!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    /**
     * Formats a countdown for the timed_quiz_timer string. Examples: 90061000 ms is 1 day, and the
     * remaining 3661 s print as "1 day, 1:01:01 hr"; 5400000 ms gives "1:30:00 hr"; 125000 ms
     * gives "2:05 min"; 45000 ms gives "45 sec"; and 0 or less keeps "00:00 sec".
     */
    fun getTimerContent(timeInMilliSeconds: Long): Spanned? {
        var timerParam = "00:00 sec"
        if (timeInMilliSeconds > 0) {
            val timeInSeconds = timeInMilliSeconds / 1000
            // The day count is computed from milliseconds, and the remainder for the clock part is
            // then taken in seconds.
            val days = timeInMilliSeconds / (24 * 60 * 60 * 1000)
            timerParam = if (days > 0) {
                String.format("<b>%d %s, %s hr</b>", days, if (days > 1) "days" else "day",
                    DateUtils.formatElapsedTime(timeInSeconds - (days * 24 * 60 * 60))
                )
            } else if (timeInSeconds > 3600) {
                val timeHrHighlightColor = "<b>" + DateUtils.formatElapsedTime(timeInSeconds) + " hr</b>"
                timeHrHighlightColor
            } else if (timeInSeconds > 60) {
                val timeMinHighlightColor = "<b>" + DateUtils.formatElapsedTime(timeInSeconds) + " min</b>"
                timeMinHighlightColor
            } else {
                String.format("<b>%d sec</b>", timeInSeconds)
            }
        }
        val htmlStr = context?.getString(R.string.timed_quiz_timer, timerParam)!!.replace("\n", "<br>")
        return HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Both properties feed the userId and collegeName arguments of every log call in this class.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    /**
     * True only when the college's current time is strictly before endTime. Both times are read as
     * "yyyy-MM-dd HH:mm:ss" in the college zone, so collegeInfo must already hold currentTime and
     * timeZone.
     */
    fun isFuture(endTime: String): Boolean {
        val before: Boolean
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val localDateTimeEnd: LocalDateTime = LocalDateTime.parse(endTime, formatter)
            val localDateTimeCurrent: LocalDateTime = LocalDateTime.parse(collegeInfo?.currentTime, formatter)
            val dateTimeEnd: ZonedDateTime = localDateTimeEnd.atZone(ZoneId.of(collegeInfo?.timeZone))
            val dateTimeCurrent: ZonedDateTime = localDateTimeCurrent.atZone(ZoneId.of(collegeInfo?.timeZone))
            before = dateTimeCurrent.isBefore(dateTimeEnd)
        } else {
            val formatter: org.joda.time.format.DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            val localDateTimeEnd: org.joda.time.LocalDateTime = org.joda.time.LocalDateTime.parse(endTime, formatter)
            val localDateTimeCurrent: org.joda.time.LocalDateTime = org.joda.time.LocalDateTime.parse(collegeInfo?.currentTime, formatter)
            val dateTimeEnd: DateTime = localDateTimeEnd.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone))
            val dateTimeCurrent: DateTime = localDateTimeCurrent.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone))
            before = dateTimeCurrent.isBefore(dateTimeEnd)
        }
        return before
    }

    /**
     * Needs a selected quizId; otherwise, or when the call cannot be built, isStartMarked gets
     * false right away so the screen does not wait on a response.
     */
    fun markQuizAsStarted() {
        if(quizId > -1) {
            try {
                val call = apiInterface.startQuiz(Utils.getToken(context), quizId)
                call.enqueue(startQuizCallback)
            } catch (e: Exception) {
                isStartMarked.value = false
                RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName,
                        AnalyticsTypes.QUIZ_START_FAILURE, "Quiz start api failed with ${e.message}", userId, collegeName)
            }
        } else {
            isStartMarked.value = false
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_START_FAILURE, "Invalid quiz ID", userId, collegeName)
        }
    }

    /**
     * Any Volley error from the bulk upload is logged with the server's message when it can be
     * parsed. If parsing fails or there is no network response, a generic warning is logged. Local
     * records are kept either way, so they can be uploaded later.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        try {
            val gson = CollPollApplication.getInstance().gson
            val type: Type = object : TypeToken<ApiError?>() {}.type
            // A null error or a missing network response throws here and falls through to the
            // generic warning in the catch.
            val errorResponse = error!!.networkResponse.data.toString(Charsets.UTF_8)
            // Passing the body through JSONObject makes a body that is not a JSON object throw
            // before Gson reads it.
            val apiError: ApiError? = gson.fromJson(JSONObject(errorResponse).toString(), type)
            val message = if (apiError != null) apiError.getMessage() else "Bulk upload api failed"
            val status = if (apiError != null) apiError.getStatus() else error.networkResponse.statusCode
            RegisterLog.registerErrorLogV2(QuizListViewModel::class.java.simpleName, AnalyticsTypes.BULK_SUBMISSION_FAILURE,
                    status, message, quizIdText, user)
        } catch (ex: Exception) {
            RegisterLog.registerWarningLogV2(QuizListViewModel::class.java.simpleName, AnalyticsTypes.BULK_SUBMISSION_FAILURE,
                    "Bulk upload api failed", quizIdText, user)
        }
        // Runs after both the logged and the generic paths, so the sync always ends while local
        // records stay in place.
        reSyncComplete.value = true
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        RegisterLog.registerInfoLogV2(QuizListViewModel::class.java.simpleName, AnalyticsTypes.BULK_SUBMISSION_FAILURE,
                "No internet connection", quizIdText, user)
        // Local records are kept when there is no connection, so they can be retried later.
        reSyncComplete.value = true
    }

    /**
     * Logs the uploaded JSON as a metric before the local copies are deleted.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        RegisterLog.registerInfoLogV2(QuizListViewModel::class.java.simpleName, AnalyticsTypes.METRICS_BULK_SUBMISSION,
                bulkRequestBody, quizIdText, user)
        clearQuizRecords()
    }

    /**
     * Syncs the locally saved quiz attempts with server
     * @param entries - List of quiz attempts that should be synced with server
     */
    fun reSyncRequestsWithServer(entries: List<QuizAttemptRecord>) {
        // Records the server already accepted are dropped while building, so entries may mix sent
        // and unsent attempts.
        val bulkRequestBody = buildBulkRequestBody(entries)
        // Serialized before sending so the success log shows the same body that was uploaded.
        this.bulkRequestBody = gson.toJson(bulkRequestBody)
        // This class is passed as the listener, so one of the three ResponseListener methods above
        // ends the sync, and a successful upload clears the local records.
        ClassroomQuizApiService.updateBulkRequest(BULK_API_REQUEST, quizId, bulkRequestBody, this@QuizListViewModel, getApplication())
    }

    //Sets selected quiz information to the variables
    fun setQuizInfo(position: Int?) {
        // A null position becomes -1. When the position is -1 or out of range, the earlier
        // quizName, quizId and isTimedQuiz are kept.
        quizPosition = position ?: -1
        val quizList = this.quizList.value
        if(quizPosition != -1 && !quizList.isNullOrEmpty() && quizPosition < quizList.size) {
            // The position must point at a QuizVM row; a header string at that index would fail
            // the cast.
            val quiz: QuizVM = quizList[quizPosition] as QuizVM
            quizName = quiz.title
            // A missing id becomes -1, which makes the guarded calls that read quizId skip the
            // server.
            quizId = quiz.id ?: -1
            isTimedQuiz = quiz.timeBasedQuiz
        }
    }

    //Submits the quiz
    fun submitQuiz() {
        try {
            // Always sends the AUTO submission type, by its enum name, for the current quizId.
            // Success posts nothing and only failures are logged.
            val call = apiInterface.submitQuiz(Utils.getToken(context), quizId, FinalSubmitDTO(QuizSubmissionType.AUTO.name))
            call.enqueue(submitQuizCallback)
        } catch (ex: Exception) {
            Toast.makeText(context, context?.getString(R.string.quiz_submission_error), Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLogV2(QuizAttemptViewModel::class.java.simpleName, AnalyticsTypes.SUBMIT_QUIZ_FAILURE,
                    "Exception: ${ex.message}", quizIdText, user)
        }
    }

    //Fetches the locally saved quiz attempts of the selected quiz
    fun syncQuizRecords() {
        // Does nothing while no repository is set; the repository receives the user's ukid and the
        // selected quizId.
        quizRecordsRepository?.fetchQuizAttemptRecords(user.ukid, quizId)
    }

    //Updates view-model with necessary metadata
    fun updateMetadata(classId: Int, context: Context?) {
        // Stores the class used by getQuizzes and the context used for tokens, toasts and
        // resources.
        this.classId = classId
        this.context = context
    }

    fun updateRepository(repository: QuizRecordsRepository?) {
        quizRecordsRepository = repository
    }

    /**
     * Unlike the callback, a failure to build the call posts false to isCollegeInfoFetched
     * whatever the current screen is.
     */
    fun getCollegeInfoFromServer() {
        try {
            val call = apiInterface.getCollegeInfo(Utils.getToken(context))
            call?.enqueue(collegeInfoCallback)
        } catch (e: Exception) {
            isCollegeInfoFetched.value = false
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.COLLEGE_INFO_FAILURE,
                    e.message ?: e.toString(), userId, collegeName)
        }
    }

    /**
     * Zero or negative ids, including the -1 default, become an empty string in the V2 logs.
     */
    val quizIdText: String
        get() = if (quizId > 0) quizId.toString() else ""

    /**
     * Single-flight like getQuizzes, so repeated calls while a status request is pending are
     * ignored.
     */
    fun getQuizStatusInfo() {
        try {
            if(!quizStatusLoading) {
                quizStatusLoading = true
                val call = apiInterface.getQuizStatus(Utils.getToken(context), quizId)
                call?.enqueue(quizStatusCallback)
            }
        } catch (e: Exception) {
            quizStatusLoading = false
            RegisterLog.registerWarningLog(QuizListViewModel::class.java.simpleName, AnalyticsTypes.QUIZ_STATUS_FAILURE,
                    e.message ?: e.toString(), userId, collegeName)
        }
    }
}
