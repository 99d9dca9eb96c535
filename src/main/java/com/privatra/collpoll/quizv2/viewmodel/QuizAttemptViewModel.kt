/*
 * Runs a student's attempt at one quiz. It loads the quiz status, details, college info and pages
 * of ten questions through Retrofit, keeps each question's answer state, and sends answers to the
 * server in bulk through the ResponseListener callbacks. Choice and MTF answers go straight into
 * pendingRecords, keyed by question id. Text-like answers are first queued in pendingAnswers,
 * keyed by a position tag, and syncPendingAnswers turns them into records before sending every
 * unconfirmed record in one request. Each bulk outcome continues the chain: loading plus
 * paginating fetches the next page, loading alone reloads quiz data, and a pending final submit
 * emits finalSyncState. updateExamInfo and updateRepository must run first, because context,
 * examId and the repository are read throughout.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomQuizApiService
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.onlineexam.dto.CollegeInfo
import com.privatra.collpoll.onlineexam.dto.ExamResourceDTO
import com.privatra.collpoll.onlineexam.dto.RevisitInfo
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.quizv2.QuizV2ApiInterface
import com.privatra.collpoll.quizv2.dto.FillUpBody
import com.privatra.collpoll.quizv2.dto.FinalSubmitDTO
import com.privatra.collpoll.quizv2.dto.MtfBody
import com.privatra.collpoll.quizv2.dto.QuizAction
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord
import com.privatra.collpoll.quizv2.dto.QuizBulkRequest
import com.privatra.collpoll.quizv2.dto.QuizBulkRequestBody
import com.privatra.collpoll.quizv2.dto.QuizBulkResponse
import com.privatra.collpoll.quizv2.dto.QuizDetailsV2DTO
import com.privatra.collpoll.quizv2.dto.QuizModes
import com.privatra.collpoll.quizv2.dto.QuizQuestionListDTO
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.dto.QuizRequestBody
import com.privatra.collpoll.quizv2.dto.QuizStatus
import com.privatra.collpoll.quizv2.dto.QuizStatusTypes
import com.privatra.collpoll.quizv2.dto.QuizSubmissionType
import com.privatra.collpoll.room.repository.QuizRecordsRepository
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the ResponseListener for the bulk answer upload, so that request reports back through
 * onSuccessResponse, onErrorResponse and onNoNetworkConnection. The Retrofit calls report through
 * the callback fields declared below.
 */
class QuizAttemptViewModel(application: Application) : AndroidViewModel(application),
    ResponseListener {
    /**
     * Starts at -1, which getExamId reports as an empty string. API calls that accept a null id
     * fall back to -1.
     */
    private var examId: Int? = -1
    private var context: Context? = null
    /**
     * Set by invalidateCacheAndRefreshQuiz. While true, getQuestions always asks for page 1
     * whatever count holds. getQuestionsForPage clears it.
     */
    private var shouldReset: Boolean = false
    /**
     * Copied into currentMode when details arrive, or at once for an untimed reload. Null falls
     * back to PREVIEW.
     */
    private var quizMode: QuizModes? = null

    /**
     * Null and false are both treated as untimed. True sends reloads through the status check and
     * fires timerObtainedState once details and college info have both arrived.
     */
    var isTimedQuiz: Boolean? = null

    /**
     * True only when the last page held exactly 10 questions, the page size getQuestions requests.
     */
    var isMoreAvailable: Boolean = false

    /**
     * The page last requested. Page 1 makes the questions callback drop the questions already held
     * instead of merging into them.
     */
    var page: Int? = null
    /**
     * Number of merged questions after the last page. getQuestions derives the next page from it:
     * 20 gives page 3, 15 gives page 2, and anything under 10 gives page 1.
     */
    var count: Int? = null

    var quizDetails: QuizDetailsV2VM? = null
    var quizStatus: QuizStatus? = null

    var collegeInfo: CollegeInfo? = null

    /**
     * This flag and the next record which of the two repository queries has reported. The pending
     * sync runs only when both have, and both are reset at that moment.
     */
    private var questionMapLoaded: Boolean = false
    private var requestQueueLoaded: Boolean = false
    /**
     * True from the start of a refresh or page load until the questions call settles or fails.
     * invalidateCacheAndRefreshQuiz, getQuestionsForPage and syncRequestQueue refuse to start a
     * new sync while it is set. The bulk callbacks read it to decide whether to continue loading.
     */
    private var loading: Boolean = false
    /**
     * Separates a next-page load from a full reload. While set, question failures show a toast
     * instead of filling errorMessage, and the bulk callbacks call getQuestions rather than
     * reloadQuizData.
     */
    private var paginating: Boolean = false
    /**
     * Set by syncRequestQueue. It is cleared and turned into finalSyncState only when a sync chain
     * ends while loading is false.
     */
    private var finalSubmitPending: Boolean = false

    /* Constants */
    private val quizApi: QuizV2ApiInterface =
        ApiClient.getClient().create(QuizV2ApiInterface::class.java)
    /**
     * Shared Gson instance. It serialises answer payloads and parses error bodies and bulk
     * responses.
     */
    private val gson: Gson = CollPollApplication.getInstance().getGson()
    /**
     * Tag passed with every bulk request and handed back to the listener callbacks.
     * onSuccessResponse parses data only when the tag is non-empty.
     */
    private val bulkRequestTag = "bulkApiRequest"

    /**
     * Stays PREVIEW until details load or an untimed reload copies quizMode.
     */
    var currentMode: QuizModes = QuizModes.PREVIEW
    /**
     * Ids of questions flagged for revisit. Every questions page replaces this list with the
     * cached copy when one exists, and saveRevisitInfo writes it back.
     */
    var revisits = arrayListOf<Int>()
    /**
     * Total question count reported by the server with each page. getCountString shows it; the
     * number of loaded questions is not used there.
     */
    var totalCount: Int? = 0
    /**
     * Null until updateRepository is called. Every database read and write below is skipped
     * silently while it is null.
     */
    private var recordsRepository: QuizRecordsRepository? = null

    /**
     * Maps a question id to its index in dataSet, with -1 used for a question without an id.
     * indexQuestions rebuilds it whenever a new list is published.
     */
    private val questionPositions = LinkedHashMap<Int, Int>()
    /**
     * Latest known action for each question id. It drives tab colours, getAttemptedCount and
     * getCountString. validateQuestionMap reloads it from the repository, and the sync and bulk
     * callbacks update it.
     */
    private val questionActions = LinkedHashMap<Int, QuizAction>()

    /**
     * Keys are tags of the form type_position_option, and the values are always empty strings, so
     * only the keys matter. Because a tag embeds the question's index in dataSet, the map is
     * cleared whenever the list is rebuilt from page 1.
     */
    private val pendingAnswers = ConcurrentHashMap<String, String>()
    /**
     * At most one record per question id, so a newer answer overwrites the older one. A record
     * leaves the map only when the server confirms it after it was actually sent.
     */
    private val pendingRecords = ConcurrentHashMap<Int, QuizAttemptRecord>()

    /* Data Variables */
    val dataSet = MutableLiveData<List<QuizQuestionV2VM>>()

    /**
     * Exposed through isError. It is set on college info and question failures, but never cleared
     * here.
     */
    private val errorState = MutableLiveData<Boolean>()
    private val noNetworkState = MutableLiveData<Boolean>()
    private val examSubmittedState = MutableLiveData<Boolean>()
    /**
     * Set true only for timed quizzes, once details and college info have both arrived (status
     * comes before details), which getTimeElapsed needs.
     */
    private val timerObtainedState = MutableLiveData<Boolean>()
    /**
     * Exposed through isFinalSyncComplete. It fires once the last sync before a final submit has
     * finished, whether that sync succeeded or failed.
     */
    private val finalSyncState = MutableLiveData<Boolean>()
    /**
     * Set only when a bulk request fails with the server message saying the quiz was already
     * submitted.
     */
    private val alreadySubmittedState = MutableLiveData<Boolean>()

    /**
     * Emits the record tag of a question whose saved answer was re-applied or marked failed, so
     * the UI can redraw that question.
     */
    val validateAnswer = MutableLiveData<String>()
    /**
     * User-facing text for full-screen errors. Pagination failures use toasts instead and leave it
     * untouched.
     */
    val errorMessage = MutableLiveData<String>()

    /* API Callbacks */
    private val quizStatusCallback: Callback<QuizStatus> = object : Callback<QuizStatus> {
        // Only logs the failure. No LiveData or loading flag changes here.
        override fun onFailure(call: Call<QuizStatus>, error: Throwable) {
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.QUIZ_STATUS_FAILURE,
                "Network: ${error.message}",
                getExamId(),
                user
            )
        }

        // A 200 whose status is SUBMITTED ends the flow with examSubmittedState and never fetches
        // details. Any other status goes on to fetchQuizDetails.
        override fun onResponse(call: Call<QuizStatus>, response: Response<QuizStatus>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    quizStatus = response.body()
                    if (quizStatus?.status != null && quizStatus?.status == QuizStatusTypes.SUBMITTED) {
                        examSubmittedState.value = true
                    } else {
                        fetchQuizDetails()
                    }
                } else {
                    RegisterLog.registerWarningLogV2(
                        "QuizAttemptViewModel",
                        AnalyticsTypes.QUIZ_STATUS_FAILURE,
                        "Exception: Response body is empty",
                        getExamId(),
                        user
                    )
                }
            } else {
                // Both branches below parse the error body the same way. Only a 400 also shows the
                // server's message as a toast.
                var errorMessage: String? = ""
                var status: Int? = null
                if (response.code() == 400) {
                    var errorBody = ""
                    try {
                        if (null != response.errorBody()) {
                            // A missing body becomes the text "null". Gson then yields null or
                            // throws, and either way the catch leaves errorMessage empty so the
                            // default text is used.
                            errorBody = response.errorBody()?.string().toString()
                        }
                        val apiError = gson.fromJson<ApiError>(
                            errorBody,
                            object : TypeToken<ApiError?>() {}.type
                        )
                        errorMessage = apiError.message
                        status = apiError.status
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (errorMessage.isNullOrEmpty()) {
                        errorMessage = "Unable to get quiz status!"
                    }
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    // Logs the status from the parsed body when there is one, otherwise the HTTP
                    // code.
                    RegisterLog.registerErrorLogV2(
                        "QuizAttemptViewModel",
                        AnalyticsTypes.QUIZ_STATUS_FAILURE,
                        status ?: response.code(),
                        errorMessage,
                        getExamId(),
                        user
                    )
                } else {
                    var errorBody = ""
                    try {
                        if (null != response.errorBody()) {
                            errorBody = response.errorBody()?.string().toString()
                        }
                        val apiError = gson.fromJson<ApiError>(
                            errorBody,
                            object : TypeToken<ApiError?>() {}.type
                        )
                        errorMessage = apiError.message
                        status = apiError.status
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (errorMessage.isNullOrEmpty()) {
                        errorMessage = "Unable to get quiz status!"
                    }
                    RegisterLog.registerErrorLogV2(
                        "QuizAttemptViewModel",
                        AnalyticsTypes.QUIZ_STATUS_FAILURE,
                        status ?: response.code(),
                        errorMessage,
                        getExamId(),
                        user
                    )
                }
            }
        }
    }

    private val quizDetailsCallback: Callback<QuizDetailsV2DTO> = object : Callback<QuizDetailsV2DTO> {
        override fun onFailure(call: Call<QuizDetailsV2DTO>, error: Throwable) {
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.QUIZ_DETAILS_FAILURE,
                "Network: ${error.message}",
                getExamId(),
                user
            )
        }

        // Sets currentMode before building the details view model, so observers of
        // timerObtainedState see the right mode.
        override fun onResponse(call: Call<QuizDetailsV2DTO>, response: Response<QuizDetailsV2DTO>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    // Same fallback as reloadQuizData: no mode given means PREVIEW.
                    currentMode = quizMode ?: QuizModes.PREVIEW

                    val quizData = response.body()!!
                    quizDetails = QuizDetailsV2VM(quizData, getApplication())
                    // Untimed quizzes never fire timerObtainedState, so the timer stays off for
                    // them. A timed one fires it here only once college info is in too (else the
                    // college info answer fires it), as getTimeElapsed needs both.
                    if (null != isTimedQuiz && isTimedQuiz!! && collegeInfo != null) {
                        timerObtainedState.value = true
                    }
                } else {
                    RegisterLog.registerWarningLogV2(
                        "QuizAttemptViewModel",
                        AnalyticsTypes.QUIZ_DETAILS_FAILURE,
                        "Exception: Response body is empty",
                        getExamId(),
                        user
                    )
                }
            } else {
                var errorMessage: String? = ""
                var status: Int? = null
                try {
                    var errorBody = ""
                    if (null != response.errorBody()) {
                        errorBody = response.errorBody()?.string().toString()
                    }
                    val apiError = gson.fromJson<ApiError>(
                        errorBody,
                        object : TypeToken<ApiError?>() {}.type
                    )
                    errorMessage = apiError.message
                    status = apiError.status
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = "Unable to get quiz details!"
                }
                RegisterLog.registerErrorLogV2(
                    "QuizAttemptViewModel",
                    AnalyticsTypes.QUIZ_DETAILS_FAILURE,
                    status ?: response.code(),
                    errorMessage,
                    getExamId(),
                    user
                )
            }
        }
    }

    private val collegeInfoCallback: Callback<CollegeInfo> = object : Callback<CollegeInfo> {
        // This call gates the question load, so a failure here must clear the loading flags
        // itself. Otherwise no later refresh could start.
        override fun onFailure(call: Call<CollegeInfo>, error: Throwable) {
            loading = false
            paginating = false
            if (error is IOException) {
                noNetworkState.value = true
            } else {
                errorState.value = true
            }
            errorMessage.value = context?.resources?.getString(R.string.card_no_network)
        }

        // On success the question load begins only after collegeInfo is stored, so getTimeElapsed
        // can use it once questions are visible. A 200 with an empty body still proceeds, leaving
        // collegeInfo null.
        override fun onResponse(call: Call<CollegeInfo>, response: Response<CollegeInfo>) {
            if (response.code() == 200) {
                collegeInfo = response.body()
                if (null != isTimedQuiz && isTimedQuiz!! && quizDetails != null && collegeInfo != null) {
                    timerObtainedState.value = true
                }
                getQuestions()
            } else {
                loading = false
                paginating = false
                errorState.value = true
                var errorMessage: String? = ""
                var status: Int? = null
                try {
                    var errorBody = ""
                    if (null != response.errorBody()) {
                        errorBody = response.errorBody()?.string().toString()
                    }
                    val apiError = gson.fromJson<ApiError>(
                        errorBody,
                        object : TypeToken<ApiError?>() {}.type
                    )
                    errorMessage = apiError.message
                    status = apiError.status
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // The logged text and the displayed text differ here: the log gets a fixed English
                // message, while the UI gets the localised network error string.
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = "Unable to get college info!"
                    this@QuizAttemptViewModel.errorMessage.value =
                        context?.resources?.getString(R.string.error_network_error)
                } else {
                    this@QuizAttemptViewModel.errorMessage.value = errorMessage
                }
                RegisterLog.registerErrorLogV2(
                    "QuizAttemptViewModel",
                    AnalyticsTypes.COLLEGE_INFO_FAILURE,
                    status ?: response.code(),
                    errorMessage,
                    getExamId(),
                    user
                )
            }
        }
    }

    private val quizQuestionsCallback: Callback<QuizQuestionListDTO> =
        object : Callback<QuizQuestionListDTO> {
            // On a page load the existing list stays and only a toast appears. On a full load the
            // no-network string goes to errorMessage.
            override fun onFailure(call: Call<QuizQuestionListDTO>, error: Throwable) {
                var errorMsg: String?
                if (paginating) {
                    errorMsg = context?.resources?.getString(R.string.quiz_pagination_failure)
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                } else {
                    errorMsg = context?.resources?.getString(R.string.card_no_network)
                    errorMessage.value = errorMsg
                }

                loading = false
                paginating = false
                if (error is IOException) {
                    noNetworkState.value = true
                } else {
                    errorState.value = true
                }
                RegisterLog.registerWarningLogV2(
                    "QuizAttemptViewModel",
                    AnalyticsTypes.QUIZ_QUESTIONS_FAILURE,
                    "Network: ${error.message}",
                    getExamId(),
                    user
                )
            }

            override fun onResponse(
                call: Call<QuizQuestionListDTO>,
                response: Response<QuizQuestionListDTO>
            ) {
                if (response.code() == 200) {
                    // Keyed by question id and kept in insertion order. Earlier questions go in
                    // first, so a new page appends, and an id that comes back again replaces its
                    // old entry in place.
                    val indexedQuestions = LinkedHashMap<Int, QuizQuestionV2VM>()
                    if (response.body() != null) {
                        val questionList = response.body()!!

                        // The revisit list is reread from the cache on every page, so flags set
                        // and saved elsewhere survive pagination.
                        val revisitVm = Utils.retrieveRevisits(context, examId ?: -1)
                        if (null != revisitVm) {
                            revisits = revisitVm.revisits!!
                        }

                        // Parsed as (page is 1) or (nothing loaded yet). Either case starts fresh
                        // and clears the position-based pending tags, because positions will be
                        // reassigned.
                        if (page != null && page == 1 || dataSet.value == null) {
                            questionPositions.clear()
                            pendingAnswers.clear()
                        } else if (!dataSet.value.isNullOrEmpty()) {
                            val previousDataSet = dataSet.value!!
                            for (question in previousDataSet) {
                                indexedQuestions[question.id ?: -1] = question
                            }
                        } else {
                            questionPositions.clear()
                            pendingAnswers.clear()
                        }

                        val questions = questionList.questions!!
                        totalCount = questionList.totalQuestions

                        if (questions.isNotEmpty()) {
                            // For example, 10 questions returned gives true and 7 gives false. If
                            // the last page holds exactly 10, the next request comes back empty
                            // and the else branch turns the flag off.
                            isMoreAvailable = (questions.size == 10)
                            for (questionIndex in questions.indices) {
                                val questionData = questions[questionIndex]
                                // Restores each question's revisit flag from the cached ids before
                                // the view model is built.
                                questionData.revisit = revisits.contains(questionData.id)

                                val questionVM = QuizQuestionV2VM(questionData, false, getApplication())
                                indexedQuestions[questionData.id ?: -1] = questionVM
                            }
                        } else {
                            isMoreAvailable = false
                        }
                    } else {
                        RegisterLog.registerWarningLogV2(
                            "QuizAttemptViewModel",
                            AnalyticsTypes.QUIZ_QUESTIONS_FAILURE,
                            "Exception: Response body is empty",
                            getExamId(),
                            user
                        )
                    }
                    // Counts the merged total. For example, 10 held plus 10 new is 20, so the next
                    // getQuestions asks for page 3.
                    count = indexedQuestions.size

                    val mergedCollection = ArrayList(indexedQuestions.values)
                    // Indexing runs before publishing, so questionPositions and the SYNCED marks
                    // are ready when observers react to the new list.
                    indexQuestions(mergedCollection)
                    dataSet.value = mergedCollection

                    // The flags are cleared only after the list is published. This ends the
                    // loading chain that started in invalidateCacheAndRefreshQuiz or
                    // getQuestionsForPage.
                    loading = false
                    paginating = false
                } else {
                    // errorState is raised even for a failed page load. A body without a message
                    // falls back to the quiz-closed string.
                    errorState.value = true
                    var errorMsg: String? = ""
                    var status: Int? = null
                    try {
                        var errorBody = ""
                        if (null != response.errorBody()) {
                            errorBody = response.errorBody()?.string().toString()
                        }
                        val apiError = gson.fromJson<ApiError>(
                            errorBody,
                            object : TypeToken<ApiError?>() {}.type
                        )
                        errorMsg = apiError.message
                        status = apiError.status
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (errorMsg.isNullOrEmpty()) {
                        errorMsg =
                            context?.resources?.getString(R.string.message_quiz_closed)
                    }

                    if (paginating) {
                        Toast.makeText(
                            context,
                            context?.resources?.getString(R.string.quiz_pagination_failure),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        errorMessage.value = errorMsg!!
                    }

                    loading = false
                    paginating = false
                    RegisterLog.registerErrorLogV2(
                        "QuizAttemptViewModel",
                        AnalyticsTypes.QUIZ_QUESTIONS_FAILURE,
                        status ?: response.code(),
                        errorMsg,
                        getExamId(),
                        user
                    )
                }
            }
        }

    private val submitCallback: Callback<Void> = object : Callback<Void> {
        // A network failure reports the attempt as not submitted, so the UI can offer another try.
        override fun onFailure(call: Call<Void>, error: Throwable) {
            examSubmittedState.value = false
            Toast.makeText(
                context,
                context?.getString(R.string.quiz_submission_network_error),
                Toast.LENGTH_SHORT
            ).show()
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.SUBMIT_QUIZ_FAILURE,
                "Network: ${error.message}",
                getExamId(),
                user
            )
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.code() == 200) {
                examSubmittedState.value = true
            } else {
                examSubmittedState.value = false
                var errorMessage: String? = ""
                var status: Int? = null
                try {
                    var errorBody = ""
                    if (null != response.errorBody()) {
                        errorBody = response.errorBody()?.string().toString()
                    }
                    val apiError = gson.fromJson<ApiError>(
                        errorBody,
                        object : TypeToken<ApiError?>() {}.type
                    )
                    errorMessage = apiError.message
                    status = apiError.status
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // A missing message falls back to the server error string without a toast.
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = context?.getResources()?.getString(R.string.server_error)
                } else {
                    // Compared in lower case, so the server's casing does not matter. This exact
                    // text is treated as a successful submission.
                    val errorMsg = errorMessage.lowercase(Locale.ROOT)
                    if (errorMsg == "user has submitted the quiz") {
                        examSubmittedState.value = true
                    } else {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                // The server status from the body wins over the HTTP code in the log.
                RegisterLog.registerErrorLogV2(
                    "QuizAttemptViewModel",
                    AnalyticsTypes.SUBMIT_QUIZ_FAILURE,
                    status ?: response.code(),
                    errorMessage!!,
                    getExamId(),
                    user
                )
            }
        }
    }

    /* Helper Methods */
    private fun buildBulkRequestBody(): QuizBulkRequestBody {
        // Collects every pending record not yet confirmed as successful into one request. Each
        // chosen record is marked attempted and written back to the repository, so
        // onSuccessResponse can tell it was really sent.
        val bulkRequestBody = QuizBulkRequestBody()

        val quizRecordsVm = ArrayList<QuizAttemptRecord>()
        val quizRequestsVm = ArrayList<QuizBulkRequest>()

        for (record in pendingRecords.keys) {
            val pendingAnswer = pendingRecords.get(record)

            if (pendingAnswer != null && !pendingAnswer.isSuccess) {
                // onSuccessResponse deletes only records with this flag set. If recordAnswer
                // changes the answer while the request is in flight, it resets the flag, so the
                // newer answer survives the response and is sent next time.
                pendingAnswer.isAttempted = true

                val questionRequest = QuizBulkRequest()
                questionRequest.questionId = pendingAnswer.questionId
                // The stored JSON payload is parsed back into a request body, so every answer type
                // shares one serialisation path.
                questionRequest.responseObject =
                    gson.fromJson(pendingAnswer.payload, QuizRequestBody::class.java)

                // Gson reads a number in a loosely typed field as a Double, so an option id saved
                // as 7 comes back as 7.0. Formatting with "%.0f" and parsing gives 7 again before
                // sending.
                if (questionRequest.responseObject != null
                    && questionRequest.responseObject!!.answer is Double
                ) {
                    val answer =
                        String.format("%.0f", questionRequest.responseObject!!.answer).toInt()
                    questionRequest.responseObject!!.answer = answer
                }

                quizRequestsVm.add(questionRequest)
                quizRecordsVm.add(pendingAnswer)
            }
        }
        // Persists the attempted flags before the request goes out.
        recordsRepository?.insertQuizAttemptRecord(quizRecordsVm)
        bulkRequestBody.quizQuestionsResponse = quizRequestsVm

        return bulkRequestBody
    }


    /**
     * Rebuilds the id-to-index map and marks questions the server already answered as SYNCED. A
     * null or empty list leaves the previous map untouched.
     */
    private fun indexQuestions(questions: ArrayList<QuizQuestionV2VM>?) {
        if (!questions.isNullOrEmpty()) {
            questionPositions.clear()
            for (questionIndex in questions.indices) {
                val question = questions[questionIndex]
                questionPositions[question.id ?: -1] = questionIndex
                markSyncedIfAnswered(question)
            }
        }
    }

    /**
     * Returns the milliseconds the student has left, clamped at zero. It returns 0 until details,
     * status and college info have all loaded. Every time is read in the college time zone, and
     * "now" comes from the server's college info rather than the device clock.
     */
    fun getTimeElapsed(): Long {
        var elapsedTime = 0L

        if (quizDetails == null || quizStatus == null || collegeInfo == null) {
            return elapsedTime
        }

        var deadlineMillis = 0L
        if (!quizDetails?.deadlineDatetime.isNullOrEmpty()) {
            deadlineMillis = Utils.getMillis(
                quizDetails?.deadlineDatetime,
                collegeInfo!!.timeZone
            )
        }
        // collegeInfo.currentTime is the server time captured when college info was fetched, so
        // the result is a snapshot from that moment.
        val currentTimeMillis = Utils.getMillis(collegeInfo!!.currentTime, collegeInfo!!.timeZone)
        val quizStartMillis =
            Utils.getMillis(quizStatus!!.studentQuizStartTime, collegeInfo!!.timeZone)
        val quizDurationInMillis = Utils.getMillis(quizDetails!!.quizDuration)
        val deadlineQuizTime = quizDurationInMillis + quizStartMillis

        // A quiz-wide deadline applies only when it is set and falls before the student's own end
        // time. For example: start 10:00, duration 60 min, deadline 10:30, now 10:20. The own end
        // is 11:00 and 30 min is cut off, so 30 min is usable, and 10:00 + 30 min − 10:20 leaves
        // 10 min.
        if (deadlineMillis in 1..(deadlineQuizTime - 1)) {
            val collegeRemainingTime = deadlineQuizTime - deadlineMillis
            val userRemainingTime = quizDurationInMillis - collegeRemainingTime
            elapsedTime = quizStartMillis + userRemainingTime - currentTimeMillis
        } else {
            // With no earlier deadline, start 10:00, duration 60 min and now 10:20 leave 40 min.
            elapsedTime = quizStartMillis + quizDurationInMillis - currentTimeMillis
        }

        if (elapsedTime < 0) {
            // Cannot process further as timer stopped.
            elapsedTime = 0
        }

        return elapsedTime
    }

    /**
     * Formats seconds as elapsed time, for example 61 gives "01:01". Values above 60 use the same
     * colour as synced tabs; 60 and below use the failed-tab red.
     */
    fun getTimerContent(seconds: Long): Spanned {
        var timerContent = ""
        if (seconds > 60) {
            timerContent = "<font color=#4D881F>" + DateUtils.formatElapsedTime(seconds) + "</font>"
        } else {
            timerContent = "<font color=#FF0000>" + DateUtils.formatElapsedTime(seconds) + "</font>"
        }
        val answerspan: Spanned = HtmlCompat.fromHtml(
            timerContent,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return answerspan
    }

    //region User
    val user: User
        get() {
            // The current user is read fresh on every access. When the application instance holds
            // none, the stored user details are used instead.
            var user: User? = CollPollApplication.getInstance().user
            if (null == user) {
                user = Utils.getUserDetails(getApplication())
            }
            return user
        }
    //endregion

    //region Revisits
    fun isRevisited(position: Int): Boolean {
        // Out-of-range positions, an empty list and a null revisit flag all give false.
        var isReviewed = false
        if (!dataSet.value.isNullOrEmpty()) {
            val questions = dataSet.value!!
            if (questions.size > position) {
                val question = questions[position]
                isReviewed = question.revisit ?: false
            }
        }
        return isReviewed
    }

    /**
     * Precedence is SYNCED, then FAILED, then the revisit flag. For example, an ATTEMPTED question
     * flagged for revisit gets the yellow, while one without the flag gets an empty string, which
     * getTabView replaces with its default.
     */
    fun getTabTextColor(selectedPosition: Int?): String {
        var tabTextColor = ""
        if (!dataSet.value.isNullOrEmpty() && selectedPosition != null) {
            val questions = dataSet.value!!
            if (questions.size > selectedPosition) {
                val question = questions[selectedPosition]
                val currentState = questionActions.get(question.id)

                if (null != currentState) {
                    tabTextColor = when (currentState) {
                        QuizAction.SYNCED -> "#4D881F" //green
                        QuizAction.FAILED -> "#FF0000" // red
                        else -> {
                            if (question.revisit == true) {
                                "#DDDD00" //yellow
                            } else {
                                ""
                            }
                        }
                    }
                } else {
                    tabTextColor = if (question.revisit == true) {
                        "#DDDD00" //yellow
                    } else {
                        ""
                    }
                }
            }
        }
        return tabTextColor
    }

    fun getTabView(position: Int): View {
        // Inflated without a parent using the stored context. The tab layout attaches the view
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.quiz_custom_tab, null)
        val tabText = view.findViewById<View>(R.id.textView) as TextView
        var tabTextColor = getTabTextColor(position)
        if (tabTextColor.isEmpty()) {
            // Default colour: highlighted for the first tab, grey otherwise
            tabTextColor = if (position == 0) {
                "#2196F3"
            } else {
                "#555555"
            }
        }
        tabText.setTextColor(Color.parseColor(tabTextColor))
        // Tab labels are 1-based, so position 0 shows "Q 1".
        tabText.text = "Q " + (position + 1)
        return view
    }

    /**
     * Writes the whole revisit list under examId, or under -1 when examId is null. The questions
     * callback reads it back for every page.
     */
    fun saveRevisitInfo() {
        val revisitVm = RevisitInfo()
        revisitVm.revisits = revisits
        Utils.cacheRevisitInfo(revisitVm, this.examId ?: -1, context)
    }

    /**
     * Reads the revisit flag the caller has already toggled on the question. True appends the id
     * and false removes one occurrence. saveRevisitInfo must still be called to persist the list.
     */
    fun setRevisited(position: Int?) {
        val questions = dataSet.value
        if (!questions.isNullOrEmpty() && position != null) {
            if (questions.size > position) {
                val question = questions.get(position)
                if (question.id != null) {
                    if (question.revisit == true) {
                        revisits.add(question.id!!)
                    } else {
                        revisits.remove(question.id!!)
                    }
                }
            }
        }
    }
    //endregion

    fun getQuestionCount(): Int {
        if (!dataSet.value.isNullOrEmpty()) {
            return dataSet.value!!.size
        }
        return 0
    }

    /**
     * Null or non-positive ids give an empty string. Only the log calls use this value.
     */
    fun getExamId(): String {
        if (null != examId && examId!! > 0) {
            return examId.toString()
        }
        return ""
    }

    /**
     * Counts SYNCED questions only, so answers still ATTEMPTED or FAILED are left out.
     */
    fun getAttemptedCount(): Int {
        if (questionActions.isEmpty()) {
            return 0
        }

        val count = questionActions.filter {
            it.value == QuizAction.SYNCED
        }.size

        return count
    }

    private fun loadQuestionStatuses() {
        // Nothing is read back here. The sync waits until validateQuestionMap and
        // validateRequestQueue have both set their loaded flags.
        recordsRepository?.fetchQuizQuestionStatus(this.user.ukid, examId)
    }

    private fun loadAttemptRecords() {
        recordsRepository?.fetchQuizAttemptRecords(this.user.ukid, examId)
    }

    /**
     * Reloads the cached question statuses and attempt records from the repository, after which
     * the pending answers are synced and the quiz is refreshed.
     *
     * @param shouldReset : Reset indicates if we need to clear the list before adding the new
     * questions
     */
    fun invalidateCacheAndRefreshQuiz(shouldReset: Boolean) {
        // The call is ignored while a load runs or while either query result from an earlier
        // refresh is still waiting for its partner. So overlapping refreshes collapse into one.
        if (!questionMapLoaded && !requestQueueLoaded && !loading) {
            this.shouldReset = shouldReset
            loading = true
            loadAttemptRecords()
            loadQuestionStatuses()
        }
    }

    /**
     * Fetch the next page of quiz questions from the API, based on the number of questions
     * already loaded.
     */
    fun getQuestions() {
        try {
            // Page 1 is used on a reset, before any page has loaded, or while fewer than 10
            // questions are held. Otherwise the page is count/10 + 1, for example 30 held gives
            // page 4.
            var page:Int = 1
            if (!shouldReset && count != null) {
                if (count!! >= 10) {
                    page = (count!! / 10) + 1
                }
            }
            this.page = page
            val jwt = Utils.getToken(context)
            // A null examId throws here. The catch below reports it like a network failure and
            // clears the loading flags.
            val questionCall = quizApi.getQuizQuestionsForStudent(jwt, examId!!, page, 10)
            questionCall?.enqueue(quizQuestionsCallback)
        } catch (ex: Exception) {
            loading = false
            paginating = false
            errorState.value = true
            errorMessage.value = context?.resources?.getString(R.string.error_network_error)
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.QUIZ_QUESTIONS_FAILURE,
                "Exception: " + ex.message,
                getExamId(),
                user
            )
        }
    }

    /**
     * Sync the pending answers and then load the next page of questions.
     *
     */
    fun getQuestionsForPage() {
        // Pending answers are synced before the page is requested, because their tags refer to
        // current positions. The chain ends in getQuestions, either from a bulk callback or
        // directly when nothing is pending.
        if (!loading) {
            shouldReset = false
            loading = true
            paginating = true
            syncPendingAnswers()
        }
    }

    /**
     * Returns null for negative or out-of-range positions and when no list has loaded.
     */
    fun getQuestionVM(position: Int): QuizQuestionV2VM? {
        var question: QuizQuestionV2VM? = null
        if (null != dataSet.value
            && position > -1
            && dataSet.value!!.size > position
        ) {
            question = dataSet.value!![position]
        }
        return question
    }

    fun cancelUpload(
        selectedPosition: Int?,
        selectedOption: Int?,
        synced: Boolean
    ) {

        // The passed flag is stored as the attachment's syncFailed value. Out-of-range positions
        // or option indexes change nothing.
        val questionVM = getQuestionVM(selectedPosition ?: -1)
        if (questionVM != null) {
            val attachments = questionVM.responseAttachments
            if (!attachments.isNullOrEmpty()
                && selectedOption != null
                && selectedOption < attachments.size
            ) {
                val attachment = attachments[selectedOption]
                attachment.syncFailed = synced
            }
        }

    }

    /**
     * Add the uploaded file as an attachment to the response of the selected question
     *
     * @param uploadDetails      : Details of the uploaded file and the selected question position
     */
    fun updateResources(uploadDetails: UploadDetails?) {
        // Appends the uploaded file as a new attachment, creating the list when it is empty. The
        // question is then marked SYNCED in memory and in the repository directly, without going
        // through pendingAnswers or a bulk request.
        if (uploadDetails?.selectedPosition != null) {
            val selectedPosition = uploadDetails.selectedPosition!!
            val question = getQuestionVM(selectedPosition)
            if (question != null && question.id != null) {
                val resources = if (question.responseAttachments.isNullOrEmpty()) {
                    arrayListOf<ExamResourceVM>()
                } else {
                    question.responseAttachments!!
                }
                val examResource = ExamResourceDTO()
                examResource.mediaId = uploadDetails.mediaId
                examResource.mediaDetail = uploadDetails.mediaName
                examResource.mediaLocation = uploadDetails.mediaLocation
                examResource.mediaType = uploadDetails.mediaType
                examResource.questionId = question.id
                examResource.enteredContent = question.enteredContent
                examResource.syncFailed = false

                val resource = ExamResourceVM(examResource, getApplication())
                resources.add(resource)
                question.responseAttachments = resources

                // Update the state of the question for UI handling.
                saveQuestionAction(question.id, QuizAction.SYNCED)
            }
        }
    }

    /**
     * Build a resource for the given file location on the selected question
     *
     * @param position      : Selected position of the question tab
     * @param inputUri      : Location of the selected file
     */
    fun getResourceVM(position: Int?, inputUri: String?): ExamResourceVM? {
        // Builds an attachment view model for a picked file without a media id. It is not added to
        // the question's attachments.
        var resource: ExamResourceVM? = null
        val question = getQuestionVM(position ?: -1)
        if (question != null) {
            val examResource = ExamResourceDTO()
            examResource.mediaLocation = inputUri
            examResource.questionId = question.id
            examResource.enteredContent = question.enteredContent

            resource = ExamResourceVM(examResource, getApplication())
        }
        return resource
    }

    /**
     * ATTEMPTED questions appear in none of the lines. For example, 3 synced, 2 revisits, 1
     * unsaved and a total of 20 render as Saved 3, Revisit 2, Unsaved 1, Total 20.
     */
    fun getCountString(): CharSequence {
        val totalSynced = questionActions.filter {
            it.value == QuizAction.SYNCED
        }.size

        val totalFailed = questionActions.filter {
            it.value == QuizAction.FAILED
        }.size

        val count = "<small>Saved</small> : <font color='#4D881F'>" + totalSynced +
                "</font><br><small>Revisit</small> : <font color='#DDDD00'>" + revisits.size +
                "</font><br><small>Unsaved</small> : <font color='#FF0000'>" + totalFailed +
                "</font><br><small>Total</small> : <small><font color='#555555'>" + totalCount +
                "</font></small>"

        return HtmlCompat.fromHtml(count, 0)
    }

    /**
     * Returns null when the position has no question, and an empty list when it has no
     * attachments. Null and negative media ids are skipped.
     */
    fun getResourceIds(position: Int?): ArrayList<Int>? {
        var list: ArrayList<Int>? = null
        val question = getQuestionVM(position ?: -1)
        if (question != null) {
            list = ArrayList<Int>()
            val attachments = question.responseAttachments
            if (!attachments.isNullOrEmpty()) {
                for (attachment in question.responseAttachments!!) {
                    if (attachment.mediaId != null && attachment.mediaId!! > -1) {
                        list.add(attachment.mediaId!!)
                    }
                }
            }
        }
        return list
    }

    /**
     * Same collection as getResourceIds, then one occurrence of mediaId is removed when it is
     * non-negative.
     */
    fun getResourceIdsExcluding(position: Int?, mediaId: Int?): ArrayList<Int>? {
        var list: ArrayList<Int>? = null
        val question = getQuestionVM(position ?: -1)
        if (question != null) {
            list = ArrayList<Int>()
            val attachments = question.responseAttachments
            if (!attachments.isNullOrEmpty()) {
                for (attachment in question.responseAttachments!!) {
                    if (attachment.mediaId != null && attachment.mediaId!! > -1) {
                        list.add(attachment.mediaId!!)
                    }
                }
            }
            if (mediaId != null && mediaId > -1) {
                list.remove(mediaId)
            }
        }
        return list
    }

    val mediaTypes: Array<String>
        get() = arrayOf(
            "image/*",  /* IMAGE */
            "application/pdf",  /* PDF */
            "application/vnd.ms-excel",  /* XLS */
            "application/vnd.ms-excel.addin.macroEnabled.12",  /* XLAM */
            "application/vnd.ms-excel.sheet.binary.macroEnabled.12",  /* XLSB */
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  /* XLSX */
            "application/vnd.openxmlformats-officedocument.spreadsheetml.template",  /* XLTX */
            "application/msword",  /* DOC */
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  /* DOCX */
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template" /* DOTX */
        )

    /**
     * Per question, an image is refused once 5 images are attached and a PDF once 3 PDFs are. For
     * example, a new image with 4 attached gives false and with 5 gives true. The check runs only
     * when the question already has attachments and the file's details can be read.
     */
    fun isLimitExceeded(position: Int?, uri: String?): Boolean {
        var limitExceeded = false
        val fileDetails = AttachmentUtils.getFileDetails(context, Uri.parse(uri ?: ""))
        val question = getQuestionVM(position ?: -1)
        if (question != null) {
            val attachments = question.responseAttachments
            if (!attachments.isNullOrEmpty() && fileDetails != null) {
                var imageCount = 0
                var pdfCount = 0

                for (attachment in question.responseAttachments!!) {
                    if (attachment.mediaType != null && MediaUtil.isAttachmentAnImage(attachment.mediaType)) {
                        imageCount++
                    }
                    if (attachment.mediaType != null && MediaUtil.isAttachmentAPdf(attachment.mediaType)) {
                        pdfCount++
                    }
                }

                if ((MediaUtil.isAttachmentAnImage(fileDetails.mediaType) && imageCount >= 5) ||
                    (MediaUtil.isAttachmentAPdf(fileDetails.mediaType) && pdfCount >= 3)
                ) {
                    limitExceeded = true
                }
            }
        }
        return limitExceeded
    }

    val isError: MutableLiveData<Boolean>
        get() = errorState

    fun isSizeExceeded(context: Context?, uri: String?): Boolean {
        var sizeExceeded = false
        // Uses the context passed in, not the stored one. A null uri becomes an empty Uri.
        val fileDetails = AttachmentUtils.getFileDetails(context, Uri.parse(uri ?: ""))

        if (fileDetails != null) {
            if (MediaUtil.isAttachmentAnImage(fileDetails.mediaType)) {
                // The comparison is inclusive for images. For example, 5,242,880 bytes is exactly
                // 5.0 MB and already counts as exceeded.
                val sizeInMb = fileDetails.size.toDouble() / 1024.0 / 1024.0
                sizeExceeded = sizeInMb >= 5.0
            } else if (MediaUtil.isAttachmentAPdf(fileDetails.mediaType)) {
                val sizeInMb = fileDetails.size.toDouble() / 1024.0 / 1024.0
                // PDFs may reach 25 MB exactly. Other file types never exceed.
                sizeExceeded = sizeInMb > 25.0
            }
        }

        return sizeExceeded
    }

    fun isNoNetwork(): MutableLiveData<Boolean> {
        return noNetworkState
    }

    val isExamSubmitted: MutableLiveData<Boolean>
        get() = examSubmittedState

    val isTimerObtained: MutableLiveData<Boolean>
        get() = timerObtainedState

    fun syncRequestQueue(isFinalSubmit: Boolean) {
        // While a load is running the sync is not started. The flag then stays set and is honoured
        // by the next sync chain that ends with loading false.
        finalSubmitPending = isFinalSubmit
        if (!loading) {
            syncPendingAnswers()
        }
    }

    fun updateExamInfo(
        context: Context?,
        examId: Int,
        isTimedQuiz: Boolean?,
        quizMode: QuizModes?
    ) {
        // Must be called before any load. Context, examId and the timed flag are read by almost
        // every method and callback.
        this.context = context
        this.examId = examId
        this.isTimedQuiz = isTimedQuiz
        this.quizMode = quizMode
    }

    /**
     * Reload the quiz status or details together with the college info, depending on whether the
     * quiz is timed.
     */
    private fun reloadQuizData() {
        // A timed quiz checks status first, and details follow only if the quiz is not yet
        // submitted, while college info is requested alongside. An untimed quiz sets the mode at
        // once and requests college info and details together. In both cases questions load after
        // college info, and only that question load clears loading.
        if (null != isTimedQuiz && isTimedQuiz!!) {
            fetchQuizStatus()
            fetchCollegeInfo()
        } else {
            currentMode = quizMode ?: QuizModes.PREVIEW
            fetchCollegeInfo()
            fetchQuizDetails()
        }
    }

    /**
     * Turn the cached subjective, numeric and fill-up answers into attempt records and send all
     * pending records to the server in a bulk request.
     */
    private fun syncPendingAnswers() {
        // Validate if every entry in the map is validated. If not sync it to server
        if (pendingAnswers.isNotEmpty()) {
            // Collects one ATTEMPTED status row per converted question, written to the repository
            // in a single insert after the loop.
            val syncedQuestionStatuses = ArrayList<QuizQuestionStatus>()
            for (pendingKey in pendingAnswers.keys) {
                // A tag is split into type and position. The position is the question's index in
                // dataSet when the answer was entered, so it relies on the list not having been
                // rebuilt since.
                val validations: List<String> = pendingKey.split("_")
                val type = validations[0]
                val questionPosition = validations[1].toInt()
                val question = getQuestionVM(questionPosition)

                val answerRequest = QuizRequestBody()
                if (question?.id != null) {
                    when (type) {
                        "numeric" -> {
                            // An empty answer is sent as null rather than as an empty string.
                            answerRequest.numericalAnswer = if (question.enteredContent.isNullOrEmpty()) null else question.enteredContent
                            val savedAttempt = createAttemptRecord(pendingKey, type, question.id, gson.toJson(answerRequest), false, false)
                            question.id?.let {
                                questionActions[it] = QuizAction.ATTEMPTED
                                syncedQuestionStatuses.add(createQuestionStatus(examId, user.ukid, question.id, QuizAction.ATTEMPTED))
                                pendingRecords[it] = savedAttempt
                            }
                        }

                        "subjective" -> {
                            answerRequest.answer = if (question.enteredContent.isNullOrEmpty()) null else question.enteredContent
                            // Only attachments with a media id are listed. An attachment still
                            // uploading without an id is left out of this request.
                            if (!question.responseAttachments.isNullOrEmpty()) {
                                val mediaIds = arrayListOf<Int>()
                                for (attachment in question.responseAttachments!!) {
                                    attachment.mediaId?.let {
                                        mediaIds.add(it)
                                    }
                                }
                                answerRequest.mediaIds = mediaIds
                            }
                            val savedAttempt = createAttemptRecord(pendingKey, type, question.id, gson.toJson(answerRequest), false, false)
                            question.id?.let {
                                questionActions[it] = QuizAction.ATTEMPTED
                                syncedQuestionStatuses.add(createQuestionStatus(examId, user.ukid, question.id, QuizAction.ATTEMPTED))
                                pendingRecords[it] = savedAttempt
                            }
                        }

                        "fillup" -> {
                            val blanks = ArrayList<FillUpBody>()
                            // Every blank is sent each time, not just the one edited, so the
                            // payload always carries the full fill-up answer.
                            for (blank in question.subQuestions!!) {
                                val fillUpBody = FillUpBody()
                                fillUpBody.subQuestionId = blank.id
                                fillUpBody.answer = blank.enteredContent
                                blanks.add(fillUpBody)
                            }
                            answerRequest.fillUps = blanks
                            val savedAttempt = createAttemptRecord(pendingKey, type, question.id, gson.toJson(answerRequest), false, false)
                            question.id?.let {
                                questionActions[it] = QuizAction.ATTEMPTED
                                syncedQuestionStatuses.add(createQuestionStatus(examId, user.ukid, question.id, QuizAction.ATTEMPTED))
                                pendingRecords[it] = savedAttempt
                            }
                        }
                    }
                }
                // The tag is dropped even when its question could not be found. Removing entries
                // while iterating is allowed for ConcurrentHashMap keys.
                pendingAnswers.remove(pendingKey)
            }
            recordsRepository?.insertQuizQuestionStatus(syncedQuestionStatuses)
        }


        // Only Bulk Call
        if (pendingRecords.isNotEmpty()) {
            // Inform the user during the final sync.
            if (finalSubmitPending) {
                Toast.makeText(getApplication(), "Syncing with server. Please wait...", Toast.LENGTH_SHORT).show()
            }

            // This covers records just converted from pendingAnswers as well as choice and MTF
            // records from recordAnswer. The outcome arrives through the three listener callbacks,
            // each of which continues the chain below.
            val body = buildBulkRequestBody()
            ClassroomQuizApiService.updateBulkRequest(bulkRequestTag, examId, body, this, getApplication())
        } else if (loading) {
            if (paginating) {
                getQuestions()
            } else {
                reloadQuizData()
            }
        } else if (finalSubmitPending) {
            finalSyncState.value = true
            finalSubmitPending = false
        }
    }

    fun isFinalSyncComplete(): MutableLiveData<Boolean> {
        return finalSyncState
    }

    /**
     * Submit the quiz to the server.
     *
     * @param type : Type of the quiz submission
     */
    fun submitQuiz(type: QuizSubmissionType) {
        try {
            // The submission type's enum name goes to the server, and the outcome is handled by
            // submitCallback.
            val jwt = Utils.getToken(context)
            val quizSubmit = quizApi.submitQuiz(
                jwt, examId ?: -1, FinalSubmitDTO(type.name)
            )
            quizSubmit.enqueue(submitCallback)
        } catch (ex: Exception) {
            examSubmittedState.value = false
            Toast.makeText(
                context,
                context?.getString(R.string.quiz_submission_error),
                Toast.LENGTH_SHORT
            ).show()
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.SUBMIT_QUIZ_FAILURE,
                "Exception: " + ex.message,
                getExamId(),
                user
            )
        }
    }

    fun isAlreadySubmitted(): MutableLiveData<Boolean> {
        return alreadySubmittedState
    }

    //region DB operations
    private fun createAttemptRecord(questionTag: String?,
                                    type: String,
                                    questionId: Int?,
                                    payload: String,
                                    isAttempted: Boolean,
                                    isSuccess: Boolean): QuizAttemptRecord {
        // Links the record to the current user and exam, so the repository can fetch and delete
        // records per user, quiz and question.
        val savedAttempt = QuizAttemptRecord()
        savedAttempt.ukid = this.user.ukid
        savedAttempt.quizId = examId
        savedAttempt.questionId = questionId
        savedAttempt.questionTag = questionTag
        savedAttempt.type = type // either single, multiple, mtf, subjective, numeric, fillup
        savedAttempt.payload = payload
        savedAttempt.isAttempted = isAttempted
        savedAttempt.isSuccess = isSuccess
        return savedAttempt
    }

    /**
     * Inserts or updates the one record kept per question. The update resets the flags, so the
     * next bulk request sends the new payload and a response still in flight will not delete it.
     * It also marks the question ATTEMPTED and writes both the record and the status to the
     * repository. Nothing is sent until the next syncPendingAnswers.
     */
    private fun recordAnswer(questionTag: String,
                             type:String,
                             questionId: Int?,
                             answerRequest: QuizRequestBody
    ) {
        if (questionId != null) {
            var savedAttempt = pendingRecords.get(questionId)
            if (savedAttempt == null) {
                savedAttempt = createAttemptRecord(questionTag, type, questionId, gson.toJson(answerRequest), false, false)
            } else {
                savedAttempt.isAttempted = false
                savedAttempt.isSuccess = false
                savedAttempt.payload = gson.toJson(answerRequest)
            }
            // Update the pending answer map
            pendingRecords.put(questionId, savedAttempt)
            saveAttemptRecord(questionId, QuizAction.ATTEMPTED, savedAttempt)
        }
    }

    private fun loadSavedAnswer(questionTag: String?) {
        if (!questionTag.isNullOrEmpty()) {
            // Takes tags such as "single_3_42", meaning position 3 and option 42, and "mtf_2_1_7",
            // meaning position 2, sub-question index 1 and answer 7.
            val validations: List<String> = questionTag.split("_")

            val questionPosition = validations[1].toInt()
            val optionId = validations[2].toInt()
            var answerId: Int? = null
            if (validations.size == 4) {
                // This value is the selected MTF answer id
                answerId = validations[3].toInt()
            }

            // Only choice and MTF selections are re-applied. Other types keep what the view model
            // already holds.
            val question = getQuestionVM(questionPosition)
            if (null != question && question.type != null) {
                when (question.type) {
                    QuizQuestionType.SINGLE_CORRECT -> {
                        question.selectedOption = optionId
                    }
                    QuizQuestionType.MULTIPLE_CORRECT -> {
                        question.selectedOption = optionId
                    }
                    QuizQuestionType.MTF -> {
                        if (!question.subQuestions.isNullOrEmpty()) {
                            if (question.subQuestions!!.size > optionId) {
                                val subQuestion = question.subQuestions!![optionId]
                                subQuestion.selectedOption = answerId
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // The tag is emitted even when the question no longer exists, so observers must handle
            // positions that are out of range.
            validateAnswer.value = questionTag
        }
    }

    private fun saveQuestionAction(questionId: Int?, status: QuizAction) {
        // When questionId is null, an empty list still goes to the repository.
        val list = ArrayList<QuizQuestionStatus>()
        if (questionId != null) {
            questionActions[questionId] = status
            list.add(createQuestionStatus(examId, this.user.ukid, questionId, status))
        }
        recordsRepository?.insertQuizQuestionStatus(list)
    }

    private fun saveAttemptRecord(questionId: Int?, status: QuizAction, pendingAnswer: QuizAttemptRecord) {
        saveQuestionAction(questionId, status)
        val list = ArrayList<QuizAttemptRecord>()
        list.add(pendingAnswer)
        recordsRepository?.insertQuizAttemptRecord(list)
    }

    /**
     * This only ever raises a question to SYNCED and never lowers it. A question marked FAILED or
     * ATTEMPTED locally becomes SYNCED once the server's data shows any response.
     */
    private fun markSyncedIfAnswered(question: QuizQuestionV2VM) {
        // Mark the question as synced when the server already holds a response for it
        if (null != question.id && null != question.type) {
            when (question.type) {
                // One selected option is enough for both single and multiple choice.
                QuizQuestionType.SINGLE_CORRECT, QuizQuestionType.MULTIPLE_CORRECT -> {
                    if (!question.options.isNullOrEmpty()) {
                        for (option in question.options!!) {
                            if (option.selected != null && option.selected!!) {
                                questionActions[question.id!!] = QuizAction.SYNCED
                                break
                            }
                        }
                    }
                }

                QuizQuestionType.NUMERICAL -> {
                    if (question.numericalResponse != null) {
                        questionActions[question.id!!] = QuizAction.SYNCED
                    }
                }

                // Either typed text or at least one attachment counts as a saved response.
                QuizQuestionType.SUBJECTIVE -> {
                    if (question.subjectiveResponse != null) {
                        questionActions[question.id!!] = QuizAction.SYNCED
                    } else if (!question.responseAttachments.isNullOrEmpty()) {
                        questionActions[question.id!!] = QuizAction.SYNCED
                    }
                }

                // The first blank with a non-null response value marks the whole question.
                QuizQuestionType.FILL_UP -> {
                    if (!question.subQuestions.isNullOrEmpty()) {
                        for (blank in question.subQuestions!!) {
                            if (!blank.subQuestionResponses.isNullOrEmpty()) {
                                for (response in blank.subQuestionResponses!!) {
                                    if (response.responseValue != null) { // Check if one of the blanks are answered
                                        questionActions[question.id!!] = QuizAction.SYNCED
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                // As for fill-ups, a single matched answer on any sub-question is enough.
                QuizQuestionType.MTF -> {
                    if (!question.subQuestions.isNullOrEmpty()) {
                        for (blank in question.subQuestions!!) {
                            if (!blank.subQuestionResponses.isNullOrEmpty()) {
                                for (response in blank.subQuestionResponses!!) {
                                    if (response.mtfAnswerId != null) { // Check if one of the blanks are answered
                                        questionActions[question.id!!] = QuizAction.SYNCED
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun createQuestionStatus(
        examId: Int?,
        ukid: Int?,
        questionId: Int?,
        status: QuizAction
    ): QuizQuestionStatus {
        val questionStatus = QuizQuestionStatus()
        questionStatus.ukid = ukid
        questionStatus.quizId = examId
        questionStatus.questionId = questionId
        questionStatus.action = status
        return questionStatus
    }
    //endregion

    //region Live Data
    fun updateRepository(repository: QuizRecordsRepository?) {
        this.recordsRepository = repository
    }

    fun validateQuestionMap(entries: List<QuizQuestionStatus>?) {
        // The in-memory map is replaced only when the repository returns entries. An empty result
        // keeps the current states.
        if (!entries.isNullOrEmpty()) {
            questionActions.clear()
            for (entry in entries) {
                if (entry.questionId != null && entry.action != null) {
                    questionActions[entry.questionId!!] = entry.action!!
                }
            }
        }
        questionMapLoaded = true // Database query for question status updated.
        // Whichever of the two query results arrives second starts the sync, and both flags are
        // reset so the next refresh can run.
        if (requestQueueLoaded) {
            requestQueueLoaded = false
            questionMapLoaded = false
            syncPendingAnswers()
        }
    }

    fun validateRequestQueue(entries: List<QuizAttemptRecord>?) {
        // Pending records are replaced only when entries exist, and each entry is keyed by its
        // question id. A later entry for the same id overwrites an earlier one.
        if (!entries.isNullOrEmpty()) {
            pendingRecords.clear()
            for (entry in entries) {
                if (entry.questionId != null) {
                    pendingRecords.put(entry.questionId!!, entry)
                }
            }
        }
        requestQueueLoaded = true // Database query for records saved offline updated.
        // Mirrors validateQuestionMap, so the order in which the two queries finish does not
        // matter.
        if (questionMapLoaded) {
            requestQueueLoaded = false
            questionMapLoaded = false
            syncPendingAnswers()
        }
    }
    //endregion

    //region Callbacks
    fun refreshDataSet(questionPosition: Int?, optionId: Int?, content: String?) {
        // Called from the UI when an answer changes. Choice answers become records immediately,
        // while text answers only update the view model and queue a tag for the next sync.
        val dataSet = this.dataSet.value
        if (null != questionPosition && null != dataSet) {
            if (questionPosition < dataSet.size) {
                val question = getQuestionVM(questionPosition)

                val answerRequest = QuizRequestBody()

                val questionType = question?.type;
                if (questionType != null) {
                    when (questionType) {
                        QuizQuestionType.SINGLE_CORRECT -> {
                            val recordTag = "single_" + questionPosition + "_" + optionId
                            // Update the answer request
                            answerRequest.answer = optionId
                            recordAnswer(recordTag, "single", question.id, answerRequest)
                        }

                        QuizQuestionType.MULTIPLE_CORRECT -> {
                            val recordTag = "multiple_" + questionPosition + "_" + optionId
                            // Collects every option currently flagged selected, so the UI must
                            // toggle the option before calling this.
                            question.selectedOption = optionId;
                            if (!question.options.isNullOrEmpty()) {
                                val multipleChoiceList = arrayListOf<Int>()
                                for (option in question.options!!) {
                                    if (option.id != null && option.selected == true) {
                                        multipleChoiceList.add(option.id!!)
                                    }
                                }
                                answerRequest.multipleCorrectOptions = multipleChoiceList
                            }
                            recordAnswer(recordTag, "multiple", question.id, answerRequest)
                        }

                        QuizQuestionType.SUBJECTIVE -> {
                            val recordTag = "subjective_" + questionPosition + "_" + optionId
                            question.enteredContent = content
                            // Only the tag is queued. The text is read back from enteredContent
                            // when syncPendingAnswers runs, so repeated edits collapse into one
                            // send.
                            pendingAnswers[recordTag] = ""
                        }

                        QuizQuestionType.NUMERICAL -> {
                            val recordTag = "numeric_" + questionPosition + "_" + optionId
                            // Numeric Answer comes as enteredContent
                            if (content != null) {
                                question.enteredContent = content
                                // A null content leaves the previous numeric answer and the queue
                                // unchanged.
                                pendingAnswers[recordTag] = ""
                            }
                        }

                        QuizQuestionType.FILL_UP -> {
                            val recordTag = "fillup_" + questionPosition + "_" + optionId
                            if (!question.subQuestions.isNullOrEmpty() && optionId != null) {
                                // For example, optionId 3 selects subQuestions[1].
                                val blank = question.subQuestions!![optionId - 2] // Position starts from 2
                                blank.enteredContent = content
                                pendingAnswers[recordTag] = ""
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole MTF answer from every sub-question's selected answers. A sub-question
     * without answer choices is still sent, but without an id.
     */
    fun refreshMtfDataSet(questionPosition: Int?, subQuestionPosition: Int?, answerId: Int?) {
        val dataSet = this.dataSet.value
        if (null != questionPosition && null != dataSet) {
            if (questionPosition < dataSet.size) {
                val question = getQuestionVM(questionPosition)

                val answerRequest = QuizRequestBody()
                // The sub-question position and answer id are put in the tag so loadSavedAnswer
                // can re-apply the selection after a successful sync.
                val recordTag = "mtf_" + questionPosition + "_" + subQuestionPosition + "_" + answerId
                if (question != null && !question.subQuestions.isNullOrEmpty() && subQuestionPosition != null) {
                    val blankList = ArrayList<MtfBody>()

                    for (subQuestion in question.subQuestions!!) {
                        val fillUpBody = MtfBody()

                        if (!subQuestion.mtfAnswers.isNullOrEmpty()) {
                            fillUpBody.subQuestionId = subQuestion.id
                            val selectedResponseIds = arrayListOf<Int>()
                            for (response in subQuestion.mtfAnswers!!) {
                                if (response.selected) {
                                    selectedResponseIds.add(response.id ?: -1);
                                }
                            }
                            fillUpBody.mtfAnswerIds = selectedResponseIds
                        }
                        blankList.add(fillUpBody)
                    }
                    answerRequest.mtfs = blankList
                    recordAnswer(recordTag, "mtf", question.id, answerRequest)
                }
            }
        }
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        // Network related question actions
        if (pendingRecords.isNotEmpty()) {
            val failedStatus = ArrayList<QuizQuestionStatus>()
            for (record in pendingRecords.keys) {
                val pendingAnswer = pendingRecords.get(record)

                if (pendingAnswer?.questionId != null) {
                    val markFailed = QuizAction.FAILED
                    questionActions[pendingAnswer.questionId!!] = markFailed
                    pendingAnswer.isSuccess = false
                    validateAnswer.value = pendingAnswer.questionTag
                    failedStatus.add(createQuestionStatus(examId, this.user.ukid, pendingAnswer.questionId, markFailed))
                }
            }
            recordsRepository?.insertQuizQuestionStatus(failedStatus)
        }
        RegisterLog.registerInfoLogV2(
            "QuizAttemptViewModel",
            AnalyticsTypes.BULK_SUBMISSION_FAILURE,
            "Network: $requestTag submission failed",
            getExamId(),
            user
        )

        // Continues the chain exactly as the other callbacks do, so a page load or reload still
        // happens after the upload fails.
        if (loading) {
            if (paginating) {
                getQuestions()
            } else {
                reloadQuizData()
            }
        } else if (finalSubmitPending) {
            finalSyncState.value = true
            finalSubmitPending = false
        }
    }


    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        // Network related question actions
        if (pendingRecords.isNotEmpty()) {
            val failedStatus = ArrayList<QuizQuestionStatus>()
            for (record in pendingRecords.keys) {
                val pendingAnswer = pendingRecords.get(record)

                if (pendingAnswer?.questionId != null) {
                    val markFailed = QuizAction.FAILED
                    questionActions[pendingAnswer.questionId!!] = markFailed
                    pendingAnswer.isSuccess = false
                    validateAnswer.value = pendingAnswer.questionTag
                    failedStatus.add(createQuestionStatus(examId, this.user.ukid, pendingAnswer.questionId, markFailed))
                }
            }
            recordsRepository?.insertQuizQuestionStatus(failedStatus)
        }
        var errorMessage: String? = null
        try {
            val errorType = object : TypeToken<ApiError>() {}.type
            // A missing network response or a body that is not JSON throws here. That is caught
            // below and logged, leaving errorMessage null.
            val responseBody = String(
                error!!.networkResponse.data, Charset.forName("UTF-8")
            )
            val jsonObject = JSONObject(responseBody)
            val apiError = gson.fromJson<ApiError>(jsonObject.toString(), errorType)
            if (apiError != null)
                errorMessage = apiError.message
            else
                errorMessage = this.context?.getString(R.string.server_error)
            RegisterLog.registerErrorLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.BULK_SUBMISSION_FAILURE,
                apiError.status,
                errorMessage,
                getExamId(),
                user
            )
        } catch (ex: Exception) {
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.BULK_SUBMISSION_FAILURE,
                "Exception: " + ex.toString() + ".message",
                getExamId(),
                user
            )
        }

        if (!errorMessage.isNullOrEmpty()) {
            val errorMsg = errorMessage.lowercase(Locale.ROOT)
            // An already-submitted quiz stops the chain here. The loading chain is not continued,
            // and finalSubmitPending stays set.
            if (errorMsg == "user has submitted the quiz") {
                alreadySubmittedState.value = true
                return
            }
        }

        // Any other error continues the chain in the same way as success.
        if (loading) {
            if (paginating) {
                getQuestions()
            } else {
                reloadQuizData()
            }
        } else if (finalSubmitPending) {
            finalSyncState.value = true
            finalSubmitPending = false
        }
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        if (!requestTag.isNullOrEmpty() && data != null) {
            try {
                val questionStatusList = ArrayList<QuizQuestionStatus>()
                // Each response item carries a question id and a success string. Only the exact
                // value "SUCCESS" counts as synced.
                val bulkResponses: ArrayList<QuizBulkResponse> = gson.fromJson(
                    data, object : TypeToken<ArrayList<QuizBulkResponse>>() {}.type
                )

                if (bulkResponses.isNotEmpty()) {
                    for (response in bulkResponses) {
                        val pendingAnswer = pendingRecords.get(response.questionId)
                        val successStatus = response.success == "SUCCESS"

                        if (pendingAnswer != null) {
                            if (pendingAnswer.questionId != null) {
                                questionActions[pendingAnswer.questionId!!] = if (successStatus) QuizAction.SYNCED else QuizAction.FAILED
                            }
                            // The record is removed only when the server accepted it and it was
                            // actually sent. A record whose answer changed while the request was
                            // in flight stays pending.
                            if (successStatus && pendingAnswer.isAttempted) {
                                pendingRecords.remove(pendingAnswer.questionId!!)
                                recordsRepository?.deleteAllRecordsForQuestion(pendingAnswer.ukid, pendingAnswer.quizId, pendingAnswer.questionId)
                            }
                            // Re-applies the saved selection and emits the tag even when the item
                            // failed, so the question shows its latest state.
                            loadSavedAnswer(pendingAnswer.questionTag)
                        }
                        // A status row is written for every response item, including questions
                        // with no pending record held here.
                        questionStatusList.add(createQuestionStatus(examId, this.user.ukid, response.questionId, if (successStatus) QuizAction.SYNCED else QuizAction.FAILED))
                    }
                    recordsRepository?.insertQuizQuestionStatus(questionStatusList)
                }
            } catch (ex: Exception) {
                RegisterLog.registerWarningLogV2(
                    "QuizAttemptViewModel",
                    AnalyticsTypes.BULK_SUBMISSION_FAILURE,
                    "Exception: " + ex.toString() + ".message",
                    getExamId(),
                    user
                )
            }
        }
        if (loading) {
            if (paginating) {
                getQuestions()
            } else {
                reloadQuizData()
            }
        } else if (finalSubmitPending) {
            finalSyncState.value = true
            finalSubmitPending = false
        }
    }
    //endregion

    //region API Responses
    private fun fetchQuizStatus() {
        // Only the enqueue is guarded. Response handling happens in quizStatusCallback.
        try {
            val jwt = Utils.getToken(context)
            val statusCall = quizApi.getQuizStatus(jwt, examId ?: -1)
            statusCall?.enqueue(quizStatusCallback)
        } catch (ex: Exception) {
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.QUIZ_STATUS_FAILURE,
                "Exception: " + ex.message,
                getExamId(),
                user
            )
        }
    }

    private fun fetchCollegeInfo() {
        // A failure before enqueueing clears the loading flags, because the question load that
        // normally clears them would never start.
        try {
            val jwt = Utils.getToken(context)
            val fetchInfo = quizApi.getCollegeInfo(jwt)
            fetchInfo?.enqueue(collegeInfoCallback)
        } catch (ex: Exception) {
            loading = false
            paginating = false
            errorState.value = true
            errorMessage.value = context?.resources?.getString(R.string.server_error)
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.COLLEGE_INFO_FAILURE,
                "Exception: " + ex.message,
                getExamId(),
                user
            )
        }
    }

    private fun fetchQuizDetails() {
        // A failure here is only logged. Timed quizzes then never fire timerObtainedState.
        try {
            val jwt = Utils.getToken(context)
            val call = quizApi.getQuizDetails(jwt, examId ?: -1)
            call?.enqueue(quizDetailsCallback)
        } catch (ex: Exception) {
            RegisterLog.registerWarningLogV2(
                "QuizAttemptViewModel",
                AnalyticsTypes.QUIZ_DETAILS_FAILURE,
                "Exception: " + ex.message,
                getExamId(),
                user
            )
        }
    }
    //endregion
}
