/*
 * Backs a feedback-course screen by fetching the courses of one session and submitting that
 * session through the feedback API, publishing results in LiveData fields that observers read.
 * getFeedbackCourses and submitFeedback enqueue Retrofit calls. Their callbacks set
 * feedbackCourses, sessionSubmitted or errorMessage. On error they parse a JSON body for a message
 * and status, which also go to RegisterLog with the user's id and college. isLoading is shared by
 * submitFeedback and submitCallback so a second submission is not sent while one is pending. The
 * completion checks read the last published course list, and the icon and text helpers read only
 * their arguments.
 */
package com.privatra.collpoll.feedback.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.feedback.FeedbackApiInterface
import com.privatra.collpoll.feedback.dto.FeedbackCourse
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class FeedbackCoursesViewModel(application: Application) : AndroidViewModel(application) {
    private val apiInterface: FeedbackApiInterface
    val feedbackCourses: MutableLiveData<ArrayList<FeedbackCourse>>
    val errorMessage: MutableLiveData<String>
    val infoMessage: MutableLiveData<String>
    val sessionSubmitted: MutableLiveData<Boolean>
    var sessionEndTime: String? = null
    var isLoading: Boolean = false
    private var user: User? = null

    /**
     * A 200 with a null or empty list sets nothing, so observers get no update and keep any
     * earlier list.
     */
    private val coursesCallback = object : Callback<ArrayList<FeedbackCourse>> {
        override fun onFailure(call: Call<ArrayList<FeedbackCourse>>, t: Throwable) {
            feedbackCourses.value = null
            errorMessage.value = "Unable to fetch courses. Please try again"
        }

        override fun onResponse(call: Call<ArrayList<FeedbackCourse>>, response: Response<ArrayList<FeedbackCourse>>) {
            when {
                response.code() == 200 -> {
                    val courses = response.body()
                    if (!courses.isNullOrEmpty()) {
                        feedbackCourses.value = courses
                    }
                }
                else -> {
                    // The list is cleared before the message is set, so observers see null before
                    // the error arrives.
                    feedbackCourses.value = null
                    var errorObject: String? = null
                    var statusCode: Int? = null
                    // Error bodies are JSON with "message" and "status"
                    val errorMessage = try {
                        // A missing body becomes an empty string, which JSONObject rejects, so
                        // control falls to the catch and the exception's own text is used.
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorResponse = JSONObject(errorBody)
                        // errorObject and statusCode are set as parsing goes on, so a body with a
                        // message but no numeric status keeps errorObject while statusCode stays
                        // null.
                        errorObject = errorResponse.getString("message")
                        statusCode = errorResponse.getInt("status")
                        errorResponse.getString("message")
                    } catch (exception: Exception) {
                        exception.message
                    }

                    // displayMessage goes only to the log and may hold exception text, while the
                    // user sees errorObject, which comes only from a parsed message; e.g. a 500
                    // with a non-JSON body logs the parse error text but shows the fixed fallback.
                    val displayMessage = if (errorMessage.isNullOrEmpty()) {
                        "Unable to fetch courses. Please try again"
                    } else {
                        errorMessage
                    }
                    this@FeedbackCoursesViewModel.errorMessage.value = if (errorObject.isNullOrEmpty()) {
                        "Unable to fetch courses. Please try again"
                    } else {
                        errorObject
                    }
                    // The parsed status is preferred over the HTTP code; if parsing failed, e.g. a
                    // 404 with no body, 404 is logged.
                    RegisterLog.registerErrorLog("FeedbackCoursesViewModel", AnalyticsTypes.FEEDBACK_COURSE_FAILURE, statusCode
                            ?: response.code(), displayMessage, userId, collegeName)
                }
            }
        }
    }

    /**
     * Both outcomes clear isLoading so submitFeedback can send again.
     */
    private val submitCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            isLoading = false
            errorMessage.value = "Unable to submit session. Please try again"
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isLoading = false
            when {
                response.code() == 200 -> {
                    // Only a 200 marks the session as submitted; the body is not read.
                    sessionSubmitted.value = true
                }
                else -> {
                    var errorObject: String? = null
                    var statusCode: Int? = null
                    // Error bodies are JSON with "message" and "status"
                    val errorMessage = try {
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorResponse = JSONObject(errorBody)
                        errorObject = errorResponse.getString("message")
                        statusCode = errorResponse.getInt("status")
                        errorResponse.getString("message")
                    } catch (exception: Exception) {
                        exception.message
                    }

                    val displayMessage = if (errorMessage.isNullOrEmpty()) {
                        "Unable to submit session. Please try again"
                    } else {
                        errorMessage
                    }
                    this@FeedbackCoursesViewModel.errorMessage.value = if (errorObject.isNullOrEmpty()) {
                        "Unable to submit session. Please try again"
                    } else {
                        errorObject
                    }
                    // Logged with the same analytics type and fallback rules as a failed course
                    // fetch.
                    RegisterLog.registerErrorLog("FeedbackCoursesViewModel", AnalyticsTypes.FEEDBACK_COURSE_FAILURE, statusCode
                            ?: response.code(), displayMessage, userId, collegeName)
                }
            }
        }
    }

    /**
     * The user is read once here, so collegeName and userId reflect the user present when this
     * view model was created.
     */
    init {
        apiInterface = ApiClient.getClient().create(FeedbackApiInterface::class.java)
        user = CollPollApplication.getInstance().user
        sessionSubmitted = MutableLiveData()
        feedbackCourses = MutableLiveData()
        errorMessage = MutableLiveData()
        infoMessage = MutableLiveData()
    }

    val collegeName: String?
        get() = user?.collegeName

    val userId: String?
        get() = user?.ukid?.toString()

    /**
     * Builds HTML with the faculty name in a colored font; e.g. content "Maths" and faculty "A"
     * gives "Maths (A)" with A colored, while null or empty content gives just the colored name. A
     * null faculty is formatted as the text null.
     */
    fun getFormattedContent(content: String?, faculty: String?): Spanned? {
        val contentText = content ?: ""
        // Faculty name is highlighted; it is wrapped in brackets when content precedes it
        val text = if (contentText.isEmpty()) {
            String.format(Locale.getDefault(), "<font color='#4AA2E9'>%s</font>", faculty)
        } else {
            contentText + String.format(Locale.getDefault(), " (<font color='#4AA2E9'>%s</font>)", faculty)
        }
        return Html.fromHtml(text)
    }

    /**
     * Matches case-insensitively: "Lab" or "lab" picks the lab icon, "lecture" the lecture icon,
     * and null, empty or any other type the theory icon. The non-null assertion throws if the
     * resource cannot be loaded.
     */
    fun getIcons(type: String?): Drawable {
        var drawable: Drawable? = ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_feedback_theory)
        if (!type.isNullOrEmpty()) {
            when (type.lowercase()) {
                "lab" -> {
                    drawable = ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_feedback_lab)
                }
                "lecture" -> {
                    drawable = ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_feedback_lecture)
                }
                else -> {
                    drawable = ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_feedback_theory)
                }
            }
        }
        return drawable!!
    }

    /**
     * True only when every faculty of every component of every course has templateSubmitted equal
     * to true; a null flag counts as not submitted. Null lists at any level add no faculties, so
     * with no courses loaded this returns true.
     */
    fun isAllCourseCompleted(): Boolean {
        var isSubmitted = true
        feedbackCourses.value?.let { courses ->
            for (course in courses) {
                course.components?.let { components ->
                    for (component in components) {
                        component.faculties?.let { faculties ->
                            for (faculty in faculties) {
                                if (faculty.templateSubmitted != true) {
                                    isSubmitted = false
                                }
                            }
                        }
                    }
                }
            }
        }
        return isSubmitted
    }

    /**
     * A null sessionSubmitted counts as false, and a null or empty course list yields true.
     */
    fun isSessionSubmitted() : Boolean {
        var isSubmitted = true
        feedbackCourses.value?.let { courses ->
            for (course in courses) {
                if (course.sessionSubmitted != true) {
                    isSubmitted = false
                }
            }
        }
        return isSubmitted
    }

    /**
     * Calls made while isLoading is set are dropped, and a null sessionId is sent as -1. If
     * setting up the call throws, the flag is reset in the catch so a failed setup does not block
     * later submissions.
     */
    fun submitFeedback(sessionId: Int?) {
        try {
            if (!isLoading) {
                isLoading = true
                apiInterface.submitSession(Utils.getToken(getApplication()), sessionId
                        ?: -1).enqueue(submitCallback)
            }
        } catch (e: Exception) {
            isLoading = false
            errorMessage.value = "Unable to submit session. Please try again"
        }
    }

    /**
     * Unlike submitFeedback this has no pending-call guard, so repeated calls each enqueue a
     * request. A null sessionId is sent as -1, and a setup exception publishes a null list and the
     * fallback message.
     */
    fun getFeedbackCourses(sessionId: Int?) {
        try {
            apiInterface.getCourses(Utils.getToken(getApplication()), sessionId
                    ?: -1).enqueue(coursesCallback)
        } catch (e: Exception) {
            feedbackCourses.value = null
            errorMessage.value = "Unable to fetch courses. Please try again"
        }
    }
}
