/*
 * Loads a timed quiz and the user's saved answers through two Retrofit calls, merges them into one
 * QuizDetailsVM, and publishes it through selectedQuiz; it also sends single answer changes and
 * the final submission. The two loads can finish in either order. Each one sets its own flag
 * (detailsLoaded, responsesLoaded), and generateMasterData runs from the details callback and
 * again from the responses callback once details are in, so saved choices get marked whichever
 * answer arrives last. Results reach the screen through the LiveData fields. getQuizDetails or
 * getQuizResponse must run first, because they store the lateinit context that every error path,
 * submitQuiz and updateSelection read.
 */
package com.privatra.collpoll.classroom.timedquiz.viewmodel

import android.app.Application
import android.content.Context
import android.text.Spanned
import android.text.format.DateUtils
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.timedquiz.dto.ObjectiveQuestionResponseVM
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetails
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetailsVM
import com.privatra.collpoll.classroom.timedquiz.dto.QuizInfo
import com.privatra.collpoll.classroom.timedquiz.dto.QuizSelectionInfo
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimedQuizAttemptViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once per view model from the shared client; every request below goes through it.
     */
    private val apiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
    /**
     * Read by the error paths, submitQuiz and updateSelection; reading it before getQuizDetails or
     * getQuizResponse has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Sent unchanged as the quiz id to the details, responses and selection requests, so
     * updateQuizId or a direct assignment must come before those calls.
     */
    var quizId: Int = -1

    /**
     * Holds the mapped details between the details callback and generateMasterData; observers only
     * see it once it is copied into selectedQuiz.
     */
    private var quizDetails: QuizDetailsVM? = null
    val selectedQuiz = MutableLiveData<QuizDetailsVM>()
    /**
     * Answers from the first stored submission, rebuilt on each successful responses load and read
     * only by generateMasterData.
     */
    var userSelections: ArrayList<ObjectiveQuestionResponseVM> = ArrayList()
    val isError = MutableLiveData<Boolean>()
    val isNoInternet = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Set true on a successful submit, and also by any of the four callbacks when the server
     * answers that the user has already submitted.
     */
    val isQuizSubmitted = MutableLiveData<Boolean>()
    val apiErrorMessage = MutableLiveData<ApiError>()
    /**
     * Maps question id to chosen option id; when a question id repeats in userSelections, the
     * later entry wins. Its size is the attempted count in getCountString.
     */
    val selections = HashMap<Int, Int>()

    private var responsesLoaded: Boolean = false
    private var detailsLoaded: Boolean = false

    private val quizDetailsCallback = object : Callback<QuizDetails> {
        override fun onFailure(call: Call<QuizDetails>, t: Throwable) {
            // Cleared on failure so that a late responses callback does not publish stale details.
            detailsLoaded = false
            // An IOException is treated as a connectivity problem; any other throwable raises the
            // generic error flag.
            if(t is IOException){
                isNoInternet.value = true
            }else{
                isError.value = true
            }
            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE,
                "Quiz details api failed with ${t.message}", userId, collegeName
            )
        }

        override fun onResponse(call: Call<QuizDetails>, response: Response<QuizDetails>) {
            // Only 200 counts as success; any other code, including other 2xx codes, takes the
            // error branch.
            if (response.code() == 200) {
                if (response.body() != null) {
                    try {
                        val selectedQuizDetails = response.body()
                        if (selectedQuizDetails != null) {
                            // The flag is set before the mapping; if QuizDetailsVM or
                            // generateMasterData throws, the catch below resets it to false.
                            detailsLoaded = true
                            this@TimedQuizAttemptViewModel.quizDetails =
                                QuizDetailsVM(selectedQuizDetails, getApplication())
                            // If responses are already loaded, prior choices are marked now;
                            // otherwise the responses callback runs it again when it arrives.
                            generateMasterData()
                        } else {
                            detailsLoaded = false
                            RegisterLog.registerWarningLog(
                                TimedQuizAttemptViewModel::class.java.simpleName,
                                AnalyticsTypes.TIMED_QUIZ_FAILURE, "Quiz details api failed, mediaId is null", userId,
                                collegeName
                            )
                        }

                    } catch (e: Exception) {
                        detailsLoaded = false
                        RegisterLog.registerWarningLog(
                            TimedQuizAttemptViewModel::class.java.simpleName,
                            AnalyticsTypes.TIMED_QUIZ_FAILURE, "Quiz details api failed with ${e.message}", userId,
                            collegeName
                        )
                    }

                }
            } else {
                detailsLoaded = false
                isError.value = true
                var statusCode: Int? = null
                var errorMessage = ""
                try {
                    // Any parse failure is swallowed by the catch, including an empty body that
                    // makes fromJson return null. errorMessage then stays empty, so the
                    // server_error string is used.
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val error =
                        gson.fromJson<ApiError>(errorBodyString,
                            object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message ?: ""
                    statusCode = error.status
                    // Posted only when the error body parsed; otherwise observers get isError
                    // alone.
                    apiErrorMessage.value = error
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = context.resources.getString(R.string.server_error)
                }

                // The whole message must match, ignoring case only: "User has submitted the quiz"
                // matches, but the same text with a trailing period does not.
                if (errorMessage.lowercase() == "user has submitted the quiz") {
                    isQuizSubmitted.value = true
                }
                // The status from the body is logged in preference to the HTTP code, e.g. a body
                // status of 409 wins over an HTTP 400.
                RegisterLog.registerErrorLog(
                    TimedQuizAttemptViewModel::class.java.simpleName,
                    AnalyticsTypes.TIMED_QUIZ_FAILURE, statusCode ?: response.code(), errorMessage, userId,
                    collegeName
                )

            }
        }
    }

    private val quizResponseCallback = object : Callback<MultipleQuestionsResponse> {
        override fun onFailure(call: Call<MultipleQuestionsResponse>, t: Throwable) {
            responsesLoaded = false

            // A failed responses load still publishes the loaded details, only with no options
            // marked.
            if(detailsLoaded){
                generateMasterData()
            }

            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE,
                "Quiz responses api failed with ${t.message}", userId, collegeName
            )
        }

        override fun onResponse(
            call: Call<MultipleQuestionsResponse>,
            response: Response<MultipleQuestionsResponse>
        ) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    try {
                        val selectedQuizDetails = response.body()
                        if (selectedQuizDetails != null) {
                            responsesLoaded = true
                            val submissions = selectedQuizDetails.submissions
                            // Only the first submission is used. When the list is empty,
                            // userSelections keeps its earlier contents and responsesLoaded stays
                            // true.
                            if(!submissions.isNullOrEmpty()){
                                val firstQuestionResponse = submissions[0]
                                userSelections.clear()
                                if (firstQuestionResponse.responses != null && firstQuestionResponse.responses.isNotEmpty()) {
                                    for (question in firstQuestionResponse.responses!!) {
                                        userSelections.add(ObjectiveQuestionResponseVM(question,
                                            getApplication()))
                                    }
                                }
                            }
                        } else {
                            responsesLoaded = false
                            RegisterLog.registerWarningLog(
                                TimedQuizAttemptViewModel::class.java.simpleName,
                                AnalyticsTypes.TIMED_QUIZ_FAILURE, "Quiz responses api failed, response is null", userId,
                                collegeName
                            )
                        }

                    } catch (e: Exception) {
                        responsesLoaded = false
                        RegisterLog.registerWarningLog(
                            TimedQuizAttemptViewModel::class.java.simpleName,
                            AnalyticsTypes.TIMED_QUIZ_FAILURE, "Quiz responses api failed with ${e.message}", userId,
                            collegeName
                        )
                    }

                }
            } else {
                // A non-200 here raises no error flag; the quiz is still shown through the
                // generateMasterData call after this branch.
                responsesLoaded = false
                var statusCode: Int? = null
                var errorMessage = ""
                try {
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val error =
                        gson.fromJson<ApiError>(errorBodyString,
                            object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message ?: ""
                    statusCode = error.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = context.resources.getString(R.string.server_error)
                }
                if (errorMessage.lowercase() == "user has submitted the quiz") {
                    isQuizSubmitted.value = true
                }
                RegisterLog.registerErrorLog(
                    TimedQuizAttemptViewModel::class.java.simpleName,
                    AnalyticsTypes.TIMED_QUIZ_FAILURE, statusCode ?: response.code(), errorMessage, userId,
                    collegeName
                )

            }

            // Runs after every branch above, so the details are published whatever happened to the
            // responses, as long as the details themselves loaded.
            if(detailsLoaded){
                generateMasterData()
            }
        }
    }

    private val updateSelectionCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            // A failure is only logged; isSelected flags already changed by refreshDataSet stay as
            // they are.
            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE,
                "Update selection api failed with ${t.message}", userId, collegeName
            )
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Set on any HTTP response, including error codes.
            responsesLoaded = true
            if (response.code() != 200) {
                var statusCode: Int? = null
                var errorMessage = ""
                try {
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val error =
                        gson.fromJson<ApiError>(errorBodyString,
                            object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message ?: ""
                    statusCode = error.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = context.resources.getString(R.string.server_error)
                }
                if (errorMessage.lowercase() == "user has submitted the quiz") {
                    isQuizSubmitted.value = true
                }
                RegisterLog.registerErrorLog(
                    TimedQuizAttemptViewModel::class.java.simpleName,
                    AnalyticsTypes.TIMED_QUIZ_FAILURE, statusCode ?: response.code(), errorMessage, userId,
                    collegeName
                )
            }
        }
    }

    // Once the quiz details are loaded, marks the options the user already chose (if responses are loaded)
    // and publishes the quiz.
    private fun generateMasterData() {
        if (detailsLoaded) {
            if (quizDetails != null) {
                // Both loads must have succeeded and userSelections must be non-empty before any
                // option is marked; otherwise the questions are published unmarked.
                val questions = quizDetails!!.questions
                if (responsesLoaded) {
                    if (userSelections.isNotEmpty()) {
                        if (!questions.isNullOrEmpty()) {
                            // Example: userSelections (q5, o12), (q7, o20) gives selections {5:
                            // 12, 7: 20}. Question 5, with options 11, 12 and 13, then gets option
                            // 12 marked isSelected.
                            selections.clear()
                            for (selection in userSelections) {
                                val questionId = selection.questionId
                                val optionId = selection.optionId
                                if (questionId != null && optionId != null) {
                                    selections[questionId] = optionId
                                }
                            }
                            for (question in questions) {
                                val qId = question.id
                                if (qId != null && selections.containsKey(qId)) {
                                    val options = question.options
                                    val selectedOptions =
                                        options.filter { option -> option.id == selections[qId] }
                                    // Only the first matching option is marked, and flags set
                                    // earlier are not cleared here.
                                    selectedOptions.firstOrNull()?.isSelected = true
                                }
                            }
                        }
                    }
                }
                quizDetails!!.questions = questions
                // LiveData.setValue must run on the main thread, and this is reached from the
                // Retrofit callbacks and from getQuizResponse.
                selectedQuiz.value = quizDetails
            }
        }
    }

    private val submitQuizCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            // The failure message is built locally, a network-unavailable text for IOException or
            // a generic quiz error otherwise, and pushed through apiErrorMessage for the screen to
            // show.
            isQuizSubmitted.value = false
            val error: ApiError = ApiError()
            if(t is IOException){
                error.message = context.getString(R.string.network_not_available_error)
            }else{
                error.message = context.getString(R.string.timed_quiz_error)
            }
            apiErrorMessage.value = error
            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE, "Quiz submit api failed with ${t.message}", userId,
                collegeName
            )

        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Set on any HTTP response to the submit call.
            responsesLoaded = true
            if (response.code() == 200) {
                isQuizSubmitted.value = true
                Toast.makeText(getApplication(), "Quiz completed successfully!", Toast.LENGTH_LONG)
                    .show()
                RegisterLog.registerInfoLog(
                    TimedQuizAttemptViewModel::class.java.simpleName,
                    AnalyticsTypes.METRICS_TIMED_QUIZ_SUCCESS, "Quiz completed successfully!", userId,
                    collegeName
                )
            } else {
                isQuizSubmitted.value = false
                var statusCode: Int? = null
                var errorMessage = ""
                try {
                    val errorBodyString = response.errorBody()?.string() ?: ""
                    val error =
                        gson.fromJson<ApiError>(errorBodyString,
                            object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message ?: ""
                    statusCode = error.status
                    apiErrorMessage.value = error
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = context.resources.getString(R.string.server_error)
                }
                // The server's already-submitted message is treated as success without a toast;
                // any other error text is shown as a short toast.
                if (errorMessage.lowercase() == "user has submitted the quiz") {
                    isQuizSubmitted.value = true
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
                RegisterLog.registerErrorLog(
                    TimedQuizAttemptViewModel::class.java.simpleName,
                    AnalyticsTypes.TIMED_QUIZ_FAILURE, statusCode ?: response.code(), errorMessage, userId,
                    collegeName
                )
            }
        }
    }



    /**
     * Builds an HTML summary, e.g. 3 entries in selections and 10 questions gives a large bold
     * "3/10" with a small "Attempted" below. It returns empty text when no quiz is published or it
     * has no questions. The count comes from selections, which only generateMasterData fills.
     */
    fun getCountString(): CharSequence? {
        var countTextString = ""
        val value = selectedQuiz.value
        if(value != null){
            if(value.questions != null && value.questions.isNotEmpty()){
                countTextString += "<big><b>${selections.size}</b>/${value.questions.size}</big>" +
                        "<br>" +
                        "<small>Attempted</small>"
            }
        }
        return HtmlCompat.fromHtml(countTextString, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }


    /**
     * Stores the context, clears detailsLoaded and starts the load; an exception thrown while
     * building or enqueuing the call raises isError at once.
     */
    fun getQuizDetails(context: Context) {
        this.context = context
        detailsLoaded = false
        try {
            apiInterface.getQuizDetails(Utils.getToken(context), quizId)
                .enqueue(quizDetailsCallback)
        } catch (e: Exception) {
            detailsLoaded = false
            isError.value = true
            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE, e.message ?: e.toString(), userId, collegeName
            )
        }
    }

    /**
     * Sends the user's ukid with the quiz id. If building the call throws, the loaded details are
     * still published, and responsesLoaded stays false.
     */
    fun getQuizResponse(context: Context){
        this.context = context
        responsesLoaded = false
        try {
            apiInterface.getQuizResponse(Utils.getToken(context), quizId, user.ukid)
                .enqueue(quizResponseCallback)
        } catch (e: Exception) {
            if(detailsLoaded){
                generateMasterData()
            }

            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE, e.message ?: e.toString(), userId, collegeName
            )
        }
    }

    // Remaining time of the attempt; the duration is cut short when the deadline comes before it ends.
    fun getTimeElapsed(): Long {
        // Example: start 10:00 and a 30 min duration give an end of 10:30; a deadline of 10:20
        // cuts timeLeft to 20 min, and at a current time of 10:05 the result is 15 min. A missing
        // deadline becomes 0, which the range check skips, as it skips any deadline at or after
        // the end. Negative results are returned as 0.
        var remainingTime = 0L


        val value = selectedQuiz.value

        if(value != null){
            val deadline =
                if (!value.deadlineDateTime.isNullOrEmpty())
                    Utils.getMillis(value.deadlineDateTime, value.collegeTimeZone)
                else 0L
            val currentTime =
                Utils.getMillis(value.collegeCurrentTime, value.collegeTimeZone)
            val startTime =
                Utils.getMillis(value.studentQuizStartTime, value.collegeTimeZone)
            // The duration uses the single-argument getMillis, without a time zone.
            val quizDuration = Utils.getMillis(value.quizDuration)
            val endTime = startTime + quizDuration
            var timeLeft = quizDuration

            if (deadline in 1 until endTime) {
                timeLeft -= (endTime - deadline)
            }

            val timeLeftFromNow = timeLeft + startTime - currentTime
            if (timeLeftFromNow > 0) {
                remainingTime = timeLeftFromNow
            }

        }

        return remainingTime
    }

    /**
     * Formats seconds with DateUtils.formatElapsedTime, e.g. 125 gives "02:05". Above 60 seconds
     * the first color is used; at 60 or below, the second.
     */
    fun getTimerContent(seconds: Long): Spanned{
        val textColor: String =
            if(seconds > 60) "#4D881F"
            else "#FF0000"
        return HtmlCompat.fromHtml("<font color=${textColor}>${DateUtils.formatElapsedTime(seconds)}</font>",0)
    }

    /**
     * Returns an empty string when no quiz is published; otherwise the title passes through
     * Utils.sanitizeHtmlStringOrReturn.
     */
    fun getTitle(): String {
        var quizTitle = ""
        val description = selectedQuiz.value
        if(description != null){
            quizTitle = Utils.sanitizeHtmlStringOrReturn(
                description.title
            )
        }
        return quizTitle
    }

    /**
     * Null when the user has no ukid; passed to every log call.
     */
    val userId: String?
        get() = user.ukid?.toString()

    /**
     * Changes the published options in place without setting selectedQuiz again, so observers are
     * not notified and the caller must refresh its own view. Example: question 4, current 10,
     * previous 9 marks option 10 and clears option 9. A null previous clears nothing, and a
     * current equal to previous ends unselected because clearing runs second.
     */
    fun refreshDataSet(questionId: Int?, current: Int?, previous: Int?) {
        if(questionId != null && current != null){
            val quizDetails = selectedQuiz.value
            if(quizDetails != null){
                val questions = quizDetails.questions
                for(question in questions){
                    val qId = question.id
                    if(qId != null && qId == questionId){
                        val options = question.options
                        for(option in options){
                            if(option.id == current){
                                option.isSelected = true
                            }

                            if(option.id == previous){
                                option.isSelected = false
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The id comes from the published quiz rather than the quizId field; with no quiz loaded,
     * QuizInfo goes out with its default id. It reads context, so a load must have run before.
     */
    fun submitQuiz(){
        val quizInfo = QuizInfo()
        if(selectedQuiz.value != null)
            quizInfo.quizId = selectedQuiz.value?.id
        try{
            apiInterface.submitQuiz(Utils.getToken(context), quizInfo).enqueue(submitQuizCallback)
        }catch (e: Exception){
            // Only errors thrown while building or enqueuing reach here; network and HTTP failures
            // go to submitQuizCallback.
            isQuizSubmitted.value = false
            Toast.makeText(context, context.getString(R.string.timed_quiz_error), Toast.LENGTH_LONG).show()
            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE, e.message ?: e.toString(), userId, collegeName
            )
        }
    }
    /**
     * Sends one question/option pair for quizId; nothing local is changed here, and the response
     * only updates responsesLoaded or flags an already-submitted quiz.
     */
    fun updateSelection(questionId: Int, optionId: Int){
        val selectionInfo = QuizSelectionInfo()
        selectionInfo.apply {
            this.optionId = optionId
            this.questionId = questionId
        }
        try {
            apiInterface.updateSelection(Utils.getToken(context), quizId,selectionInfo).enqueue(
                updateSelectionCallback
            )
        }catch (e: Exception){
            RegisterLog.registerWarningLog(
                TimedQuizAttemptViewModel::class.java.simpleName,
                AnalyticsTypes.TIMED_QUIZ_FAILURE, e.message ?: e.toString(), userId, collegeName
            )
        }
    }

    /**
     * Passed with userId to every log call in this class.
     */
    val collegeName: String?
        get() = user.collegeName

    /**
     * Must run before any load, because the requests read quizId when they are built.
     */
    fun updateQuizId(quizId: Int) {
        this.quizId = quizId
    }

}
