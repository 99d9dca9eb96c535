/*
 * Loads one timed quiz's details from the classroom API, publishes them as a QuizDetailsVM in
 * selectedQuiz, and formats the countdown, instructions and title from that value for display.
 * Callers set the id with updateQuizId and then call getQuizDetails. That call stores the context,
 * which the callbacks, the formatters and sendStartTime all read later. Network results come back
 * through two Retrofit callbacks, which set the loading, error, no-internet and start LiveData
 * flags. Each failure is logged through RegisterLog with the user's id and college name.
 */
package com.privatra.collpoll.classroom.timedquiz.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetails
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetailsVM
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.time.LocalTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimedQuizDetailsViewModel(application: Application) : AndroidViewModel(application) {
    private val classroomApi: ClassroomApiInterface
    /**
     * Starts at -1 and is sent to the API unchanged until updateQuizId replaces it.
     */
    var quizId = -1
    /**
     * Assigned only in getQuizDetails, so reading it earlier (for example in sendStartTime or a
     * callback) throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    val selectedQuiz: MutableLiveData<QuizDetailsVM> = MutableLiveData()
    val isError: MutableLiveData<Boolean> = MutableLiveData()
    val isNoInternet: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True when the start was recorded by the server or the quiz was already started, and false on
     * any failure or when no details are loaded.
     */
    val isStartMarked = MutableLiveData<Boolean>()
    /**
     * Shared by both callbacks, so it holds whichever error message arrived last.
     */
    val apiErrorMessage = MutableLiveData<String>()

    /**
     * Both are read once from the application singleton when the view model is constructed.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson
    init {
        classroomApi = ApiClient.getClient().create(ClassroomApiInterface::class.java)
    }

    private val quizDetailsResponseCallback: Callback<QuizDetails> =
        object : Callback<QuizDetails> {
            // An IOException is treated as a connectivity problem; any other throwable raises the
            // generic error flag.
            override fun onFailure(call: Call<QuizDetails>, t: Throwable) {
                if (t is IOException) {
                    isNoInternet.value = true
                } else {
                    isError.value = true
                }
                RegisterLog.registerWarningLog(
                    "TimedQuizDetailViewModel",
                    AnalyticsTypes.TIMED_QUIZ_FAILURE,
                    "Quiz details api failed with " + t.message,
                    userId,
                    collegeName
                )
            }

            override fun onResponse(
                call: Call<QuizDetails>,
                response: Response<QuizDetails>
            ) {
                // Only HTTP 200 is handled as success; any other code, including other 2xx codes,
                // goes to the error branch.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            val quizDetails: QuizDetails? = response.body()
                            if (quizDetails != null) {
                                selectedQuiz.setValue(
                                    QuizDetailsVM(
                                        quizDetails,
                                        application
                                    )
                                )
                            } else {
                                RegisterLog.registerWarningLog(
                                    "TimedQuizDetailViewModel",
                                    AnalyticsTypes.TIMED_QUIZ_FAILURE,
                                    "Quiz details api failed, mediaId is null",
                                    userId,
                                    collegeName
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while building QuizDetailsVM from the DTO is
                            // reported as a generic error instead of crashing the callback.
                            isError.value = true
                            RegisterLog.registerWarningLog(
                                "TimedQuizDetailViewModel",
                                AnalyticsTypes.TIMED_QUIZ_FAILURE,
                                "Quiz details api failed with " + e.message,
                                userId,
                                collegeName
                            )
                        }
                    }
                } else {
                    isError.value = true
                    var apiError = ""
                    var errorCode: Int? = null
                    // The error body is parsed as ApiError JSON. If parsing throws, the message
                    // stays empty and the code stays null, which the fallback and logging below
                    // handle.
                    try {
                        val errorResponse: ApiError =
                            gson.fromJson<ApiError>(
                                response.errorBody()?.string() ?: "",
                                object :
                                    TypeToken<ApiError?>() {}.type
                            )
                        apiError = errorResponse.getMessage()
                        errorCode = errorResponse.getStatus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // An empty message is replaced by the server_error string, so observers of
                    // apiErrorMessage always receive non-empty text.
                    if (apiError == null || apiError.isEmpty())
                        apiError = context.resources.getString(R.string.server_error)
                    apiErrorMessage.setValue(apiError)

                    // The status from the error body takes precedence over the HTTP code. For
                    // example, an HTTP 400 whose body says status 422 is logged as 422.
                    RegisterLog.registerErrorLog(
                        "TimedQuizDetailViewModel",
                        AnalyticsTypes.TIMED_QUIZ_FAILURE,
                        errorCode?.toInt() ?: response.code(),
                        apiError,
                        userId,
                        collegeName
                    )
                }
            }
        }

    val collegeName: String?
        get() = user.collegeName

    /**
     * Handles the response to recording the student's start time, which has no body. The result is
     * reported through isStartMarked.
     */
    private val sendStartTimeCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            isStartMarked.value = false
            RegisterLog.registerWarningLog(
                "TimedQuizDetailViewModel",
                AnalyticsTypes.TIMED_QUIZ_FAILURE,
                "Send start time api failed with " + t.message,
                userId, collegeName
            )
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.code() == 200) {
                isStartMarked.value = true
            } else {
                isStartMarked.value = false
                var apiError = ""
                var errorCode: Int? = null
                try {
                    val errorResponse = gson.fromJson<ApiError>(
                        response.errorBody()?.string() ?: "",
                        object :
                            TypeToken<ApiError?>() {}.type
                    )
                    apiError = errorResponse.getMessage()
                    errorCode = errorResponse.getStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (apiError == null || apiError.isEmpty())
                    // Falls back to the quiz_start_error string, so the start screen gets a
                    // message specific to starting the quiz.
                    apiError = context.resources.getString(R.string.quiz_start_error)
                apiErrorMessage.setValue(apiError)
                RegisterLog.registerErrorLog(
                    "TimedQuizDetailViewModel",
                    AnalyticsTypes.TIMED_QUIZ_FAILURE,
                    errorCode?.toInt() ?: response.code(),
                    apiError,
                    userId,
                    collegeName
                )
            }
        }
    }

    /**
     * Builds the countdown text in bold, fills it into the timed_quiz_timer string and returns it
     * as HTML. For example, 90061000 ms gives 1 day and 3661 s remaining, shown as "1 day, 1:01:01
     * hr". 5400000 ms gives "1:30:00 hr", 125000 ms gives "02:05 min" and 45000 ms gives "45 sec".
     * Exactly 3600 s is not greater than 3600, so it shows "1:00:00 min".
     */
    fun getTimerContent(timeInMilliSeconds: Long): Spanned? {
        var quizStartsInText = ""
        if (timeInMilliSeconds > 0) {
            val elapsedSeconds = timeInMilliSeconds / 1000
            // Integer division truncates, so anything under 86400000 ms counts as zero days.
            val daysLeft = timeInMilliSeconds / (1000 * 60 * 60 * 24)
            quizStartsInText = if (daysLeft > 0) {
                "<b>%d %s, %s hr</b>".format(
                    daysLeft,
                    if (daysLeft > 1) "days" else "day",
                    DateUtils.formatElapsedTime(elapsedSeconds - daysLeft * 60 * 60 * 24)
                )
            } else {
                if (elapsedSeconds > 60 * 60) {
                    "<b>" + DateUtils.formatElapsedTime(elapsedSeconds) + " hr</b>"
                } else if (elapsedSeconds > 60) {
                    "<b>" + DateUtils.formatElapsedTime(elapsedSeconds) + " min</b>"
                } else "<b>%d sec</b>".format(elapsedSeconds)
            }
        } else {
            // Zero or negative time shows this fixed text without bold.
            quizStartsInText = "00:00 sec"
        }
        val quizStartIn: String =
            context.getString(
                R.string.timed_quiz_timer,
                quizStartsInText
            )
        // Raw newlines in the string resource would be collapsed by HTML parsing, so they are
        // turned into line breaks first.
        return HtmlCompat.fromHtml(quizStartIn.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Returns an empty string when no details or no duration are loaded. Otherwise the duration is
     * parsed as a time of day, so "00:30:00" becomes 1800 seconds and is shown as a red bold
     * "30:00 min" inside timed_quiz_instructions.
     */
    fun getInstructionText(): CharSequence? {
        return if (selectedQuiz.value?.quizDuration != null) {
            var durationInSeconds: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalTime.parse(selectedQuiz.value?.quizDuration).toSecondOfDay()
            } else {
                // Below API 26 java.time is not available, so Joda-Time parses the same string and
                // milliseconds are divided down to seconds.
                org.joda.time.LocalTime.parse(selectedQuiz.value?.quizDuration).millisOfDay / 1000
            }
            val boldDurationText =
                "<font color=#FF0000><b> " + DateUtils.formatElapsedTime(durationInSeconds.toLong()) + " min </b></font>"
            val instructionText: String =
                context.getString(R.string.timed_quiz_instructions, boldDurationText)

            HtmlCompat.fromHtml(instructionText.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            ""
        }
    }

    /**
     * Null when the user has no ukid; the log calls pass it through as given.
     */
    val userId: String?
        get() = user.ukid?.toString()

    /**
     * Saves the context for later use and enqueues the request with the stored quizId. Exceptions
     * thrown while building or enqueuing the call set isError synchronously.
     */
    fun getQuizDetails(context: Context) {
        this.context = context
        try {
            val call =
                classroomApi.getQuizDetails(Utils.getToken(context), quizId)
            call.enqueue(quizDetailsResponseCallback)
        } catch (e: Exception) {
            isError.value = true
            RegisterLog.registerWarningLog(
                "TimedQuizDetailViewModel",
                AnalyticsTypes.TIMED_QUIZ_FAILURE,
                e.message ?: e.toString(),
                userId,
                collegeName
            )
        }
    }

    /**
     * Returns -1 when no details are loaded, or when the gap to the start is not smaller than the
     * current college time in milliseconds. Otherwise the gap is clamped at zero, so a start 10
     * minutes ahead gives 600000 and a start already passed gives 0.
     */
    fun getTimeElapsed(): Long {
        val selectedQuiz = selectedQuiz.value
        var startsIn = -1L
        if (selectedQuiz != null) {
            // This value and currentTime come from the same inputs, so the check below compares
            // the gap with the current time itself.
            val millis = Utils.getMillis(
                selectedQuiz.collegeCurrentTime,
                selectedQuiz.collegeTimeZone
            )
            val currentTime = Utils.getMillis(
                selectedQuiz.collegeCurrentTime,
                selectedQuiz.collegeTimeZone
            )
            val quizStartTime = Utils.getMillis(
                selectedQuiz.quizStartTime,
                selectedQuiz.collegeTimeZone
            )
            val timeLeft = quizStartTime - currentTime

            if (timeLeft < millis) {
                startsIn = if (timeLeft > 0) timeLeft else 0L
            }
        }
        return startsIn
    }

    /**
     * With no details loaded, this reports false. If the student already started, it reports true
     * without a network call. Otherwise it posts the start. It depends on context having been set
     * by getQuizDetails.
     */
    fun sendStartTime() {
        val value = selectedQuiz.value
        if (value == null || value.studentStartedQuiz == true) {
            isStartMarked.value = value != null
        } else {
            try {
                val startTimeCall =
                    classroomApi.sendStartTime(Utils.getToken(context), quizId)
                startTimeCall.enqueue(sendStartTimeCallback)
            } catch (e: Exception) {
                isStartMarked.value = false
                RegisterLog.registerWarningLog(
                    "TimedQuizDetailViewModel",
                    AnalyticsTypes.TIMED_QUIZ_FAILURE,
                    e.message ?: e.toString(),
                    userId,
                    collegeName
                )
            }
        }
    }

    /**
     * Empty when no details are loaded; otherwise the title is passed through
     * Utils.sanitizeHtmlStringOrReturn.
     */
    fun getTitle(): String {
        var title = ""
        if (selectedQuiz.value != null) title =
            Utils.sanitizeHtmlStringOrReturn(selectedQuiz.value?.title)
        return title
    }

    /**
     * Must run before getQuizDetails and sendStartTime, which read quizId when they build their
     * calls.
     */
    fun updateQuizId(quizId: Int) {
        this.quizId = quizId
    }
}
