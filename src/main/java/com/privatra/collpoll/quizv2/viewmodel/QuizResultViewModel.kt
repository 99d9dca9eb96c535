/*
 * Loads a student's quiz result page by page and exposes it to the UI through LiveData.
 * updateExamInfo must run first to supply the context and exam id. fetchQuizDetails then builds
 * quizDetails and, on success, calls getQuestions(true), whose callback merges each page of ten
 * questions into dataSet. One fetchInProgress flag is shared by both requests, so only one request
 * is in flight at a time. The tab helpers read dataSet to colour a question's tab green when it
 * holds any answer.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.quizv2.QuizV2ApiInterface
import com.privatra.collpoll.quizv2.dto.QuizDetailsV2DTO
import com.privatra.collpoll.quizv2.dto.QuizQuestionListDTO
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.dto.QuizQuestionV2DTO
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizResultViewModel(application: Application) : AndroidViewModel(application) {

    //Questions Fetch Data
    var page: Int? = null
    /**
     * Total reported by the server, overwritten on every successful page.
     */
    var totalCount: Int? = 0
    /**
     * Size of the merged list after the last 200 response; getQuestions derives the next page
     * number from it.
     */
    var count: Int? = null
    /**
     * True only when the last page returned exactly 10 items, the fixed page size.
     */
    var isMoreAvailable = false
    /**
     * Set before each enqueue and cleared on every callback path; while it is true, further
     * fetchQuizDetails or getQuestions calls are silently ignored.
     */
    private var fetchInProgress: Boolean = false
    /**
     * Null until updateExamInfo is called; it is needed for the token, error toasts and tab
     * inflation.
     */
    private var context: Context? = null

    //Questions Live Data
    val dataSet: MutableLiveData<List<QuizQuestionV2VM>> = MutableLiveData()
    val isError: MutableLiveData<Boolean> = MutableLiveData()
    val isNoNetwork: MutableLiveData<Boolean> = MutableLiveData()

    //Quiz Details Info
    private val apiInterface: QuizV2ApiInterface = ApiClient.getClient().create(QuizV2ApiInterface::class.java)
    private val gson: Gson = CollPollApplication.getInstance().gson
    private val user: User = CollPollApplication.getInstance().user
    var quizDetails: QuizDetailsV2VM? = null
    private var examId: Int? = -1

    /**
     * Handles each page of the answer sheet, appending it to or replacing dataSet depending on
     * page.
     */
    private val questionsCallback : Callback<QuizQuestionListDTO> = object : Callback<QuizQuestionListDTO> {
        override fun onFailure(call: Call<QuizQuestionListDTO>, t: Throwable) {
            fetchInProgress = false
            // Retrofit reports transport problems as IOException, which are shown as no network;
            // any other throwable, such as a conversion failure, is shown as a generic error.
            if ( t is IOException)
                isNoNetwork.value = true
            else
                isError.value = true
            RegisterLog.registerWarningLog("OnlineExamViewModel",
                AnalyticsTypes.ANSWER_SHEET_FAILURE, "Answer sheet api failed with ${t.message}", userId, collegeName)
        }

        override fun onResponse(call: Call<QuizQuestionListDTO>, response: Response<QuizQuestionListDTO>) {
            fetchInProgress = false
            val responseCode = response.code()
            if ( responseCode == 200) {
                val questionList: MutableList<QuizQuestionV2VM> = mutableListOf()
                if (response.body() != null) {
                    // Page 1 means a reset, so old items are dropped. Example: with 10 items held
                    // and page 2 requested, the list becomes those 10 plus the new ones.
                    if (page == null || page != 1) {
                        val existingItems = dataSet.value
                        if (existingItems != null && existingItems.isNotEmpty()) {
                            questionList.addAll(existingItems)
                        }
                    }
                    val quizQuestionList: List<QuizQuestionV2DTO> = response.body()!!.responses!!
                    totalCount = response.body()!!.totalQuestions

                    if (quizQuestionList.isNotEmpty()) {
                        // Example: with 25 questions the pages return 10, 10 and 5, so the flag
                        // stays true after the first two pages and turns false after the third.
                        isMoreAvailable = quizQuestionList.size == 10
                        for (q in quizQuestionList) {
                            questionList.add(QuizQuestionV2VM(q, false, getApplication()))
                        }
                    } else {
                        isMoreAvailable = false
                    }
                } else {
                    RegisterLog.registerWarningLog("OnlineExamViewModel",
                        AnalyticsTypes.ANSWER_SHEET_FAILURE, "Answer sheet is empty", userId, collegeName)
                }
                // The next getQuestions call computes its page from this count.
                count = questionList.size
                dataSet.value = questionList
            } else {
                isError.value = true
                var errorMsg : String? = null
                var errorCode: Int? = null
                // The error body is parsed as ApiError. Any failure here leaves errorMsg null,
                // which triggers the server_error string fallback below.
                try {
                    val errorBody = response.errorBody()
                    val errorBodyString = errorBody?.string() ?: ""
                    val errorType = object : TypeToken<ApiError?>() {}.type
                    val apiError = gson.fromJson<ApiError>(errorBodyString, errorType)
                    errorMsg = apiError.message
                    errorCode = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMsg == null || errorMsg.isEmpty()) {
                    errorMsg = context?.resources?.getString(R.string.server_error)
                }

                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                // The status from the error body is preferred; the HTTP code is used only when it
                // is missing.
                errorCode = errorCode ?: response.code()

                RegisterLog.registerErrorLog("OnlineExamViewModel",
                    AnalyticsTypes.ANSWER_SHEET_FAILURE, errorCode, errorMsg!!, userId, collegeName)
            }
        }
    }

    /**
     * Returns 0 for both a null and an empty list.
     */
    fun getQuestionCount() : Int {
        val questions = dataSet.value
        return if (questions != null && questions.isNotEmpty()) {
            questions.size
        } else 0
    }

    /**
     * Returns null instead of throwing when position is negative or past the end.
     */
    fun getQuestionVM(position: Int): QuizQuestionV2VM? {
        val questionVM = dataSet.value
        return if (questionVM != null && position > -1 && questionVM.size > position) {
            questionVM[position]
        } else null
    }

    fun getQuestions(shouldReset: Boolean) {
        try {
            if (!fetchInProgress) {
                fetchInProgress = true
                // The next page comes from count with integer division. For example, count 20
                // gives 20/10+1 = 3, count 25 also gives 3, and count 5 or null gives 1.
                page = if (shouldReset) {
                    1
                } else {
                    count?.let {
                        if (it >= 10) ((count!! / 10) + 1) else {
                            1
                        }
                    }?: 1
                }

                val token = Utils.getToken(context)
                val examId = this.examId!!
                val uKId = user.ukid?: -1
                // The page size 10 must match the 10 used in the callback's isMoreAvailable check
                // and in the page divisor above.
                val call: Call<QuizQuestionListDTO>? = apiInterface.getQuizResultForStudent(token, examId, uKId, page!!, 10)
                call?.enqueue(questionsCallback)
            }
        } catch (e: Exception) {
            fetchInProgress = false
            isError.value = true
            RegisterLog.registerWarningLog("OnlineExamViewModel",
                AnalyticsTypes.ANSWER_SHEET_FAILURE, e.message ?: e.toString(), userId, collegeName)
        }
    }

    /**
     * Returns the green hex colour when the question at selectedPosition has any answer recorded,
     * and an empty string otherwise, including for a null or out-of-range position and for
     * unlisted types.
     */
    fun getTabTextColor(selectedPosition: Int?) : String {
        val questionList = dataSet.value
        var tabColor = ""
        if (questionList != null && questionList.isNotEmpty()) {
            if (selectedPosition != null) {
                if (questionList.size > selectedPosition) {
                    val question = questionList[selectedPosition]
                    when(question.type) {
                        QuizQuestionType.SINGLE_CORRECT,
                        QuizQuestionType.MULTIPLE_CORRECT -> {
                            val options = question.options
                            if (options != null && options.isNotEmpty()) {
                                for (option in options) {
                                    // selected is compared with true, so a null value counts as
                                    // not selected.
                                    if (option.selected == true) {
                                        tabColor = "#4D881F"
                                        break
                                    }
                                }
                            }
                        }
                        QuizQuestionType.FILL_UP -> {
                            val subQuestions = question.subQuestions
                            if (subQuestions != null && subQuestions.isNotEmpty()) {
                                for (subQuestion in subQuestions) {
                                    val attemptVMList = subQuestion.subQuestionResponses
                                    if(attemptVMList != null && attemptVMList.isNotEmpty()) {
                                        // Only the first response of each sub-question is checked
                                        // for non-empty text.
                                        val attemptText = attemptVMList[0].responseValue
                                        if(attemptText != null && attemptText.isNotEmpty()) {
                                            tabColor = "#4D881F"
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        QuizQuestionType.MTF -> {
                            val subQuestions = question.subQuestions
                            if (subQuestions != null && subQuestions.isNotEmpty()) {
                                for (subQuestion in subQuestions) {
                                    val mtfList = subQuestion.mtfAnswers
                                    if(mtfList != null && mtfList.isNotEmpty()) {
                                        for(attempt in mtfList) {
                                            // This break leaves only the inner loop; the outer
                                            // loop keeps running, but tabColor stays green.
                                            if (attempt.selected){
                                                tabColor = "#4D881F"
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        QuizQuestionType.SUBJECTIVE -> {
                            val subjectiveAttempt = question.subjectiveResponse
                            // A subjective question counts as answered when it has non-empty text
                            // or at least one attachment.
                            if(subjectiveAttempt == null || subjectiveAttempt.isEmpty()) {
                                val fileAttemptVMList = question.responseAttachments
                                if (fileAttemptVMList != null && fileAttemptVMList.isNotEmpty()) {
                                    tabColor = "#4D881F"
                                }
                            } else {
                                tabColor = "#4D881F"
                            }
                        }
                        QuizQuestionType.NUMERICAL -> {
                            val attempt = question.numericalResponse
                            if (attempt != null && attempt.isNotEmpty()) {
                                tabColor = "#4D881F"
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        return tabColor
    }

    /**
     * Builds a tab label such as "Q 1" for position 0. Answered questions are green; otherwise the
     * first tab is blue and the rest are grey.
     */
    fun getTabView(position: Int): View {
        // The layout is inflated with no parent, so the caller attaches the returned view.
        val view = LayoutInflater.from(context).inflate(R.layout.exam_custom_tab, null)
        val textView = view.findViewById<TextView>(R.id.textView)
        var tabColor = getTabTextColor(position)
        if (tabColor.isEmpty()) {
            if (position == 0) {
                tabColor = "#2196F3"
            } else {
                tabColor = "#555555"
            }
        }
        textView.setTextColor(Color.parseColor(tabColor))
        textView.text = "Q ${(position+1)}"
        return view
    }

    /**
     * Must be called before fetchQuizDetails or getQuestions. It stores the context and exam id
     * that both requests read.
     */
    fun updateExamInfo(context: Context?, examId: Int) {
        this.context = context
        this.examId = examId
    }

    /**
     * A successful details response creates quizDetails and then starts the first question page.
     */
    private val quizDetailsCallback : Callback<QuizDetailsV2DTO> = object : Callback<QuizDetailsV2DTO> {
        override fun onFailure(call: Call<QuizDetailsV2DTO>, t: Throwable) {
            fetchInProgress = false
            isError.value = true
        }

        // A 200 with an empty body is reported as an error and clears fetchInProgress.
        override fun onResponse(call: Call<QuizDetailsV2DTO>, response: Response<QuizDetailsV2DTO>) {
            val responseCode = response.code()
            if ( responseCode == 200) {
                if (response.body() != null) {
                    quizDetails = QuizDetailsV2VM(response.body()!!, application)
                    // The flag must be cleared before getQuestions(true); otherwise its guard
                    // would skip the question fetch.
                    fetchInProgress = false
                    getQuestions(true)
                } else {
                    fetchInProgress = false
                    isError.value = true
                }
            } else {
                fetchInProgress = false
                isError.value = true
            }
        }
    }

    /**
     * Entry point for loading results. A call made while another request is pending does nothing.
     */
    fun fetchQuizDetails() {
        try {
            if (!fetchInProgress) {
                fetchInProgress = true
                val token = Utils.getToken(context)
                // A null examId is sent as -1.
                val call: Call<QuizDetailsV2DTO>? = apiInterface.getQuizDetails(token, examId ?: -1)
                call?.enqueue(quizDetailsCallback)
            }
        } catch (e: Exception) {
            fetchInProgress = false
            isError.value = true
        }
    }

    /**
     * Used only as identifiers in the warning and error log entries.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName
}
