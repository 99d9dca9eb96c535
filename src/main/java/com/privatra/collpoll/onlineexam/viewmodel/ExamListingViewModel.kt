/*
 * Drives the student's online exam listing screen: it requests assessments, college info and the
 * exam-start mark through Retrofit callbacks and reports each outcome through LiveData fields that
 * the screen observes. getStudentAssessments stores the caller's Context. Its callback then
 * refreshes collegeInfo's current time and flattens the three assessment groups into one list of
 * headers and rows. Toasts, string lookups, the HTML formatters and sendStartTime's token read
 * that stored context, so they rely on getStudentAssessments having run first. collegeInfo is
 * filled by fetchCollegeInfo or by the assessments callback, and it gives the zone and reference
 * time for the date and countdown helpers.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.format.DateUtils
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.onlineexam.OnlineExamApiInterface
import com.privatra.collpoll.onlineexam.dto.AssessmentDTO
import com.privatra.collpoll.onlineexam.dto.CollegeInfo
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class ExamListingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One Retrofit service built from ApiClient's client; the assessments, college info and
     * start-time requests all go through it.
     */
    private val api: OnlineExamApiInterface = ApiClient.getClient().create(OnlineExamApiInterface::class.java)
    private val user: User = CollPollApplication.getInstance().user
    /**
     * Blocks overlapping assessment requests: it is set when a call is enqueued and cleared in
     * both callback methods and in getStudentAssessments' catch.
     */
    private var assessmentsLoading = false
    /**
     * Holds the Context last passed to getStudentAssessments and stays null until that call.
     */
    private var context: Context? = null
    private val gson = CollPollApplication.getInstance().gson

    /**
     * Null until fetchCollegeInfo succeeds or an assessment response arrives; its timeZone and
     * currentTime feed getTimeElapsed, getReadableTimeStamp and both isFuture overloads.
     */
    var collegeInfo: CollegeInfo? = null

    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Mixed item list: String header keys ("header_today", "header_upcoming", "header_previous")
     * interleaved with StudentAssessmentVM rows, in the order built by populateAssessments.
     */
    val assessmentList = MutableLiveData<ArrayList<Any>>()
    /**
     * Becomes true when the server accepts the start or reports the exam as already started, and
     * false on every other outcome of sendStartTime.
     */
    val isStartMarked = MutableLiveData<Boolean>()
    val isCollegeInfoFetched = MutableLiveData<Boolean>()

    /**
     * -1 means no exam chosen; sendStartTime sends nothing for any negative id.
     */
    var examId = -1


    /**
     * Handles the assessments request: every path first clears assessmentsLoading, so
     * getStudentAssessments can issue the next request.
     */
    private val assessmentsCallback = object : Callback<AssessmentDTO?> {
        override fun onFailure(call: Call<AssessmentDTO?>, t: Throwable) {
            assessmentsLoading = false
            // Retrofit reports transport problems such as no connection or timeouts as
            // IOException, so those set isNoNetwork; any other throwable sets isError.
            if (t is IOException)
                isNoNetwork.value = true
            else
                isError.value = true

            RegisterLog.registerWarningLog(
                "ExamListingViewModel",
                AnalyticsTypes.EXAM_LISTING_FAILURE,
                "Exam listing api failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(
            call: Call<AssessmentDTO?>,
            response: Response<AssessmentDTO?>
        ) {
            assessmentsLoading = false
            // A response did arrive, so the no-network flag is cleared whatever the HTTP status.
            isNoNetwork.value = false
            if (response.code() == 200) {
                isError.value = false
                if (response.body() != null) {
                    val responseDTO = response.body()
                    // Without fetched college info, a CollegeInfo with zone "Asia/Kolkata" is
                    // created so the time helpers have a zone. In both branches currentTime is
                    // overwritten with the server time from this response, so countdowns measure
                    // against the latest reference.
                    if (collegeInfo == null) {
                        collegeInfo = CollegeInfo()
                        collegeInfo!!.timeZone = "Asia/Kolkata"
                        collegeInfo!!.currentTime = responseDTO?.collegeCurrentTime
                    } else
                        collegeInfo!!.currentTime = responseDTO?.collegeCurrentTime

                    if (responseDTO != null)
                        populateAssessments(responseDTO)
                    else {
                        isError.value = true
                        RegisterLog.registerWarningLog(
                            "ExamListingViewModel",
                            AnalyticsTypes.EXAM_LISTING_FAILURE,
                            "Exam list is empty",
                            getUserId(),
                            getCollegeName()
                        )
                    }
                } else {
                    isError.value = true
                    RegisterLog.registerWarningLog(
                        "ExamListingViewModel",
                        AnalyticsTypes.EXAM_LISTING_FAILURE,
                        "Exam list response is null",
                        getUserId(),
                        getCollegeName()
                    )
                }
            } else {
                isError.value = true
                // The error body is parsed as ApiError. A missing, empty or unparseable body ends
                // in the catch, which leaves message and status null. The screen then shows the
                // server_error string, and the log falls back to the HTTP code.
                var message: String? = null
                var status: Int? = null
                try {
                    val apiError: ApiError = gson.fromJson(
                        if (response.errorBody() != null) response.errorBody()?.string() else "",
                        object : TypeToken<ApiError>() {}.type
                    )
                    message = apiError.message
                    status = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (message.isNullOrEmpty())
                    message = context?.resources?.getString(R.string.server_error)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // A status from the error body takes precedence over the HTTP response code in the
                // log entry.
                RegisterLog.registerErrorLog(
                    "ExamListingViewModel",
                    AnalyticsTypes.EXAM_LISTING_FAILURE,
                    status ?: response.code(),
                    message!!,
                    getUserId(),
                    getCollegeName()
                )
            }
        }
    }

    /**
     * Handles the college info request, which decides whether collegeInfo holds server data or the
     * placeholder made by the assessments callback.
     */
    private val collegeInfoCallback = object : Callback<CollegeInfo?> {
        override fun onFailure(call: Call<CollegeInfo?>, t: Throwable) {
            isCollegeInfoFetched.value = false
            RegisterLog.registerWarningLog(
                "ExamListingViewModel",
                AnalyticsTypes.COLLEGE_INFO_FAILURE,
                "College info api failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(
            call: Call<CollegeInfo?>,
            response: Response<CollegeInfo?>
        ) {
            if (response.code() == 200) {
                // On HTTP 200 collegeInfo is replaced by the body, which may be null, and
                // isCollegeInfoFetched still becomes true.
                collegeInfo = response.body()
                isCollegeInfoFetched.value = true
                if (collegeInfo != null) {
                    // Logs the college time, its zone and the device's epoch millis together in
                    // one entry, putting both clocks side by side.
                    if (collegeInfo!!.currentTime != null) {
                        val collegeCurrentTime = collegeInfo?.currentTime
                        val systemCurrentTime = System.currentTimeMillis()
                        RegisterLog.registerWarningLog(
                            "ExamListingViewModel",
                            AnalyticsTypes.COLLEGE_TIME_METRICS,
                            "College time $collegeCurrentTime with zone ${collegeInfo?.timeZone} and Current time $systemCurrentTime",
                            getUserId(),
                            getCollegeName()
                        )
                    }
                }
            } else {
                isCollegeInfoFetched.value = false
                var message: String? = null
                var status: Int? = null
                try {
                    val apiError: ApiError = gson.fromJson(
                        if (response.errorBody() != null) response.errorBody()?.string() else "",
                        object : TypeToken<ApiError>() {}.type
                    )
                    message = apiError.message
                    status = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Unlike the assessments path, no toast is shown here; a fixed text replaces an
                // empty server message in the log.
                RegisterLog.registerErrorLog(
                    "ExamListingViewModel",
                    AnalyticsTypes.COLLEGE_INFO_FAILURE,
                    status ?: response.code(),
                    if (message.isNullOrEmpty()) "College info api failed!" else message,
                    getUserId(),
                    getCollegeName()
                )
            }
        }
    }

    /**
     * Handles the start-time request, whose success body is empty, so only the status code and
     * error body matter.
     */
    private val startTimeCallback = object : Callback<Void?> {
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isStartMarked.value = false
            RegisterLog.registerWarningLog(
                "ExamListingViewModel",
                AnalyticsTypes.EXAM_START_FAILURE,
                "Exam start api failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() == 200)
                isStartMarked.value = true
            else {

                isStartMarked.value = false
                var message: String? = null
                var status: Int? = null
                try {
                    val apiError: ApiError = gson.fromJson(
                        if (response.errorBody() != null) response.errorBody()?.string() else "",
                        object : TypeToken<ApiError>() {}.type
                    )
                    message = apiError.message
                    status = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // There are three outcomes. An empty message falls back to the quiz_start_error
                // string with no toast. The "already started" message, compared
                // case-insensitively, flips the flag back to true after it was set false. Any
                // other message is toasted. All three are still logged as errors.
                if (message.isNullOrEmpty()) {
                    message = context?.resources?.getString(R.string.quiz_start_error)
                } else if (message.toLowerCase(Locale.ROOT) == "student has already started the exam") {
                    // a repeated start request still counts as started
                    isStartMarked.setValue(true)
                } else
                    Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog(
                    "ExamListingViewModel",
                    AnalyticsTypes.EXAM_START_FAILURE,
                    status ?: response.code(),
                    message!!,
                    getUserId(),
                    getCollegeName()
                )
            }
        }
    }

    /**
     * Empty or null groups are left out together with their header. Only today's rows get true as
     * the second StudentAssessmentVM argument. Example: 2 today, none upcoming and 1 previous give
     * ["header_today", vm, vm, "header_previous", vm].
     */
    private fun populateAssessments(assessmentData: AssessmentDTO?) {
        assessmentList.value = ArrayList<Any>().apply {
            if (!assessmentData?.todayAssessments.isNullOrEmpty()) {
                add("header_today")
                assessmentData?.todayAssessments?.forEach { assessment ->
                    add(
                        StudentAssessmentVM(
                            assessment,
                            true,
                            getApplication()
                        )
                    )
                }
            }
            if (!assessmentData?.upcomingAssessments.isNullOrEmpty()) {
                add("header_upcoming")
                assessmentData?.upcomingAssessments?.forEach { assessment ->
                    add(
                        StudentAssessmentVM(
                            assessment,
                            false,
                            getApplication()
                        )
                    )
                }
            }
            if (!assessmentData?.previousAssessments.isNullOrEmpty()) {
                add("header_previous")
                assessmentData?.previousAssessments?.forEach { assessment ->
                    add(
                        StudentAssessmentVM(
                            assessment,
                            false,
                            getApplication()
                        )
                    )
                }
            }
        }
    }

    /**
     * Turns an "HH:mm[:ss]" duration into hours and whole minutes; leftover seconds are dropped.
     * "01:30:00" gives 5400 s, so hour 1 and minutes 30 produce "1 hr 30 min". "00:45:00" gives
     * "45 min" and "02:00:00" gives "2 hr". A zero or sub-minute duration leaves the text empty. A
     * parse failure or a null context returns "".
     */
    fun getInstructionText(quizDuration: String?): CharSequence {
        return try {
            var durationText = ""
            // java.time is used from API 26 upward; older devices parse the same string with
            // Joda-Time.
            val totalSeconds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val duration = LocalTime.parse(quizDuration)
                duration.toSecondOfDay()
            } else {
                val duration = org.joda.time.LocalTime.parse(quizDuration)
                duration.millisOfDay / 1000
            }
            var minutes = 0
            var hour = 0
            var minutesLeft = 0
            if (totalSeconds > 0) {
                hour = totalSeconds / 60 / 60

                minutesLeft = totalSeconds - hour * 60 * 60
                if (minutesLeft > 0) {
                    minutes = minutesLeft / 60
                }
            }
            if (hour > 0 && minutes > 0)
                durationText = "$hour hr $minutes min"
            else if (hour != 0 && minutes == 0) {
                durationText = "$hour hr"
            } else if (hour == 0 && minutes != 0) {
                durationText = "$minutes min"
            }

            // The duration is inserted as red bold HTML into the instructions string. Newlines
            // become <br> because HTML parsing would otherwise collapse them.
            HtmlCompat.fromHtml(
                context?.getString(
                    R.string.online_exam_instructions,
                    "<font color=#FF0000><b> $durationText </b></font>"
                )!!.replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Needs exactly three colon-separated parts; any other count returns "", and a non-numeric
     * part throws NumberFormatException. Zero parts are skipped, so "01:05:00" becomes "1h 5m "
     * with a trailing space.
     */
    fun getReadableTime(time: String): String {
        val timeList = time.split(":")
        var readableTime = ""
        if (timeList.size == 3) {
            val hour = (timeList[0]).toInt()
            val minute = (timeList[1]).toInt()
            val second = (timeList[2]).toInt()
            if (hour > 0)
                readableTime += "${hour}h "
            if (minute > 0)
                readableTime += "${minute}m "
            if (second > 0)
                readableTime += "${second}s"
        }
        return readableTime
    }

    /**
     * The input is read as a local date-time and paired with the college zone, not converted. The
     * printed clock time therefore equals the input, shown as day, short month, weekday and
     * 12-hour time with AM/PM. On API 26+ a null zone makes ZoneId.of throw.
     */
    fun getReadableTimeStamp(time: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            val formatter = DateTimeFormatter.ofPattern("dd MMM, EEEE hh:mm a")
            formatter.format(dateTime.atZone(ZoneId.of(collegeInfo?.timeZone)))
        } else {
            val dateTime = org.joda.time.LocalDateTime.parse(
                time,
                DateTimeFormat.forPattern("yyy-MM-dd HH:mm:ss")
            )
            val formatter = DateTimeFormat.forPattern("dd MMM, EEEE hh:mm a")
            formatter.print(dateTime.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone)))
        }
    }

    /**
     * Stores the context for the later helpers, then does nothing more while a request is in
     * flight. Otherwise it resets both error flags before enqueuing. An exception while building
     * or enqueuing the call releases the loading guard, sets isError and is logged.
     */
    fun getStudentAssessments(context: Context) {
        this.context = context
        try {
            if (!assessmentsLoading) {
                assessmentsLoading = true
                isError.value = false
                isNoNetwork.value = false
                api.getAssessments(Utils.getToken(getApplication<Application>()))?.enqueue(assessmentsCallback)
            }
        } catch (e: Exception) {
            assessmentsLoading = false
            isError.value = true
            RegisterLog.registerWarningLog(
                "ExamListingViewModel",
                AnalyticsTypes.EXAM_LISTING_FAILURE,
                e.message ?: e.toString(),
                getUserId(),
                getCollegeName()
            )
        }
    }

    // Time until the assessment starts (0 once started), or -1 if it has ended
    fun getTimeElapsed(startTime: String?, endTime: String?): Long {
        // All three times are turned into millis in the college zone. Take start 10:00, end 11:00
        // and college time 09:30: end minus now is positive, so the result is 30 min = 1,800,000
        // ms. At 10:15 the negative start gap clamps to 0. At 11:00 or later the end gap is not
        // positive, giving -1. A null collegeInfo also gives -1.
        var timeLeft: Long = -1
        if (collegeInfo != null) {
            val collegeCurrentTime = collegeInfo!!.currentTime
            val collegeTimeZone = collegeInfo!!.timeZone
            val collegeCurrentTimeInMillis = Utils.getMillis(collegeCurrentTime, collegeTimeZone)
            val assessmentStartTime = Utils.getMillis(startTime, collegeTimeZone)
            val assessmentEndTime = Utils.getMillis(endTime, collegeTimeZone)
            val timeElapsedAfterEnd = assessmentEndTime - collegeCurrentTimeInMillis
            timeLeft =
                if (timeElapsedAfterEnd > 0) {
                    (assessmentStartTime - collegeCurrentTimeInMillis)
                        .let { if (it > 0) it else 0 }
                } else -1
        }

        return timeLeft
    }


    /**
     * Picks a format by size. 90,061,000 ms is 90,061 s and 1 day; the remaining 3,661 s go
     * through DateUtils.formatElapsedTime, giving "1 day, 1:01:01 hr". 5,400,000 ms gives "1:30:00
     * hr", 90,000 ms gives "1:30 min", and 45,000 ms gives a green "45 sec". Zero or negative
     * input gives "00:00 sec". The result is wrapped in the online_exam_list_timer string, so a
     * null context throws here.
     */
    fun getTimerContent(timeInMilliSeconds: Long): Spanned? {
        val timerTextFull: String = if (timeInMilliSeconds > 0L) {
            val timeInSeconds = timeInMilliSeconds / 1000
            val days = timeInMilliSeconds / (1000 * 60 * 60 * 24)
            when {
                days > 0 -> {
                    String.format(
                        "<font color=#222222><b>%d %s, %s hr</b></font>",
                        days,
                        if (days > 1) "days" else "day",
                        DateUtils.formatElapsedTime(
                            (timeInSeconds - days * 24 * 60 * 60)
                        )
                    )
                }
                timeInSeconds > 60 * 60 -> {
                    "<font color=#222222><b>${
                        DateUtils.formatElapsedTime(
                            timeInSeconds
                        )
                    } hr</b></font>"
                }
                timeInSeconds > 60 -> {
                    "<font color=#222222><b>${
                        DateUtils.formatElapsedTime(
                            timeInSeconds
                        )
                    } min</b></font>"
                }
                else -> {
                    "<font color=#19b939><b>${
                        String.format(
                            "%d sec",
                            timeInSeconds
                        )
                    }</b></font>"
                }
            }
        } else
            "00:00 sec"

        return HtmlCompat.fromHtml(
            context?.getString(R.string.online_exam_list_timer, timerTextFull)!!
                .replace("\n", "<br>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Same thresholds, examples and wrapping string as getTimerContent, but without font colour
     * tags, so the text keeps the view's own colour.
     */
    fun getTimerContentDefault(timeInMilliSeconds: Long): Spanned? {
        val timerTextFull: String = if (timeInMilliSeconds > 0L) {
            val timeInSeconds = timeInMilliSeconds / 1000
            val days = timeInMilliSeconds / (1000 * 60 * 60 * 24)
            when {
                days > 0 -> {
                    String.format(
                        "<b>%d %s, %s hr</b>",
                        days,
                        if (days > 1) "days" else "day",
                        DateUtils.formatElapsedTime(
                            (timeInSeconds - days * 24 * 60 * 60)
                        )
                    )
                }
                timeInSeconds > 60 * 60 -> {
                    "<b>${
                        DateUtils.formatElapsedTime(
                            timeInSeconds
                        )
                    } hr</b>"
                }
                timeInSeconds > 60 -> {
                    "<b>${
                        DateUtils.formatElapsedTime(
                            timeInSeconds
                        )
                    } min</b>"
                }
                else -> {
                    "<b>${
                        String.format(
                            "%d sec",
                            timeInSeconds
                        )
                    }</b>"
                }
            }
        } else
            "00:00 sec"

        return HtmlCompat.fromHtml(
            context?.getString(R.string.online_exam_list_timer, timerTextFull)!!
                .replace("\n", "<br>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * The user's ukid as text, or null when it is unset; every log call in this class passes it as
     * the user field.
     */
    fun getUserId(): String? {
        return user.ukid?.toString()
    }

    /**
     * Both strings use the same pattern and zone, so the result equals comparing the two local
     * times. It is true only when currentTime is strictly before endTime, and a parse failure
     * throws.
     */
    fun isFuture(currentTime: String?, endTime: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val endDateTime = LocalDateTime.parse(endTime, formatter)
            val currentDateTime = LocalDateTime.parse(currentTime, formatter)
            currentDateTime.atZone(ZoneId.of(collegeInfo?.timeZone))
                .isBefore(endDateTime.atZone(ZoneId.of(collegeInfo?.timeZone)))
        } else {
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            val endDateTime = org.joda.time.LocalDateTime.parse(endTime, formatter)
            val currentDateTime = org.joda.time.LocalDateTime.parse(currentTime, formatter)
            currentDateTime.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone))
                .isBefore(endDateTime.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone)))
        }
    }

    /**
     * Measures against the device clock shown in the college zone, not against
     * collegeInfo.currentTime. It is true while now is strictly before endTime.
     */
    fun isFuture(endTime: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val endDateTime = LocalDateTime.parse(endTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            ZonedDateTime.now(ZoneId.of(collegeInfo?.timeZone))
                .isBefore(endDateTime.atZone(ZoneId.of(collegeInfo?.timeZone)))
        } else {
            val endDateTime = org.joda.time.LocalDateTime.parse(
                endTime,
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            )
            DateTime().withZone(DateTimeZone.forID(collegeInfo?.timeZone))
                .isBefore(endDateTime.toDateTime(DateTimeZone.forID(collegeInfo?.timeZone)))
        }
    }

    fun getCollegeName(): String? {
        return user.collegeName
    }

    /**
     * Only records the id; sendStartTime reads it on its next call.
     */
    fun updateEntries(
        examId: Int
    ) {
        this.examId = examId
    }

    /**
     * A negative id sets isStartMarked false and logs a warning without any request. Otherwise the
     * token comes from the context stored by getStudentAssessments, and exceptions while enqueuing
     * are logged and reported as false.
     */
    fun sendStartTime() {
        if (examId > -1) {
            try {
                api.sendStartTime(Utils.getToken(context), examId).enqueue(startTimeCallback)
            } catch (e: Exception) {
                isStartMarked.value = false
                RegisterLog.registerWarningLog(
                    "ExamListingViewModel",
                    AnalyticsTypes.EXAM_START_FAILURE,
                    e.message ?: e.toString(),
                    getUserId(),
                    getCollegeName()
                )
            }
        } else {
            isStartMarked.value = false
            RegisterLog.registerWarningLog(
                "ExamListingViewModel",
                AnalyticsTypes.EXAM_START_FAILURE,
                "Invalid exam id $examId",
                getUserId(),
                getCollegeName()
            )
        }
    }

    /**
     * Any exception while building or enqueuing the call only sets isCollegeInfoFetched false;
     * unlike the other request paths, nothing is logged.
     */
    fun fetchCollegeInfo() {
        try {
            api.getCollegeInfo(Utils.getToken(getApplication<Application>()))?.enqueue(collegeInfoCallback)
        } catch (e: Exception) {
            isCollegeInfoFetched.value = false
        }
    }
}
