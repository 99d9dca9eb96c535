/*
 * Manages the state of a student's online exam: it loads the answer sheet, tracks answers and
 * revisit marks per question, syncs each answer to the server and submits the exam. updateExamInfo
 * must run first, because fetchAnswerSheet reads examId and every request, toast and cache call
 * uses the stored context. A successful load fills dataSet with one ExamQuestionVM per question,
 * and the selections map and the revisit flags are keyed by the same question position.
 * refreshDataSet updates a question optimistically and sends it to the server, and the
 * ResponseListener callbacks then either commit the change or roll it back to the last confirmed
 * answer. The countdown and tab colours are worked out on request from answerSheet and dataSet.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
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
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.onlineexam.OnlineExamApiInterface
import com.privatra.collpoll.onlineexam.OnlineExamApiService
import com.privatra.collpoll.onlineexam.dto.AnswerSheetDTO
import com.privatra.collpoll.onlineexam.dto.ExamQuestionDTO
import com.privatra.collpoll.onlineexam.dto.ExamResourceDTO
import com.privatra.collpoll.onlineexam.dto.ExamSelectionInfo
import com.privatra.collpoll.onlineexam.dto.RevisitInfo
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

class OnlineExamViewModel(application: Application) : AndroidViewModel(application),
    ResponseListener {

    /**
     * Retrofit interface used for loading and submitting the whole answer sheet; answers to single
     * questions go through OnlineExamApiService instead.
     */
    private val apiInterface: OnlineExamApiInterface =
        ApiClient.getClient().create(OnlineExamApiInterface::class.java)
    private val gson = CollPollApplication.getInstance().gson
    private val user: User = CollPollApplication.getInstance().user
    /**
     * Set before the answer sheet request is queued and cleared in both callback paths, so
     * fetchAnswerSheet never starts a second load while one is in flight.
     */
    private var answerSheetLoading: Boolean = false
    /**
     * Nullable until updateExamInfo is called; token lookup, toasts, string resources and the
     * revisit cache all read it.
     */
    private var context: Context? = null
    private var examId: Int? = -1
    /**
     * Used by getTimeElapsed to parse the server time strings when updateExamInfo has not supplied
     * another zone.
     */
    private var timeZone: String? = "Asia/Kolkata"

    private var assessmentId: Int? = -1
    private var answerSheetId: Int? = -1

    // Question position -> null (unanswered), -1 (subjective answer present) or the chosen option id
    val selections: HashMap<Int, Any?> = HashMap()
    /**
     * Positions of questions flagged for revisit; restored from the cache keyed by answerSheetId
     * on load, kept in step by setRevisited and written back by saveRevisitInfo.
     */
    var revisits: ArrayList<Int> = ArrayList()

    /**
     * Indexed by question position in answer-sheet order; every method that takes a position or
     * parses one from a request tag indexes into this list and bounds-checks it first.
     */
    val dataSet: ArrayList<ExamQuestionVM> = ArrayList()
    val resourceMap: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Posted only after dataSet has been rebuilt, so observers reacting to a new sheet see the
     * matching question models.
     */
    val answerSheet: MutableLiveData<AnswerSheetDTO?> = MutableLiveData()
    val isError: MutableLiveData<Boolean> = MutableLiveData()
    val isNoNetwork: MutableLiveData<Boolean> = MutableLiveData()
    val isExamSubmitted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives the request tag of an answer request once its result is known, so the UI can
     * refresh that question.
     */
    val validateAnswer: MutableLiveData<String?> = MutableLiveData()

    private val getAnswerSheetCallback = object : Callback<AnswerSheetDTO> {
        override fun onFailure(call: Call<AnswerSheetDTO>, t: Throwable) {
            answerSheetLoading = false
            if (t is IOException) {
                isNoNetwork.value = true
            } else {
                isError.value = true
            }

            RegisterLog.registerWarningLog(
                TAG, AnalyticsTypes.ANSWER_SHEET_FAILURE,
                "Answer sheet api failed with " + t.message,
                userId, collegeName
            )
        }

        // On HTTP 200 the question list is rebuilt from scratch; any other code is reported
        // through isError, a toast and an error log.
        override fun onResponse(call: Call<AnswerSheetDTO>, response: Response<AnswerSheetDTO>) {
            answerSheetLoading = false
            val responseCode = response.code()
            if (responseCode == 200) {
                isError.value = false
                dataSet.clear()
                resourceMap.clear()
                response.body()?.let { answerSheetDTO ->
                    assessmentId = answerSheetDTO.assessmentId
                    answerSheetId = answerSheetDTO.answerSheetId
                    // Revisit marks live only in the local cache, so they must be restored before
                    // each question's revisit flag is set below.
                    val revisitInfo = Utils.retrieveRevisits(context, answerSheetId ?: -1)
                    if (revisitInfo != null) {
                        revisits = revisitInfo.revisits!!
                    }
                    // The index doubles as the question position used by selections, revisits and
                    // request tags.
                    answerSheetDTO.questions!!.forEachIndexed { index, question ->
                        question.revisit = revisits.contains(index)
                        initSelection(index, question)
                        dataSet.add(
                            ExamQuestionVM(
                                question,
                                assessmentId,
                                answerSheetId,
                                false,
                                getApplication()
                            )
                        )
                    }
                } ?: run {
                    RegisterLog.registerWarningLog(
                        TAG, AnalyticsTypes.ANSWER_SHEET_FAILURE,
                        "Answer sheet is empty",
                        userId, collegeName
                    )
                }
                // Posted even when the body is null, after the empty-sheet warning is logged.
                answerSheet.value = response.body()
            } else {
                isError.value = true
                var message: String? = null
                var status: Int? = null
                try {
                    // The error body is parsed as ApiError; if it is missing or unparsable, the
                    // exception is swallowed and message stays null, which leads to the generic
                    // server error text.
                    val apiError = gson.fromJson<ApiError>(
                        response.errorBody()?.string() ?: "",
                        object : TypeToken<ApiError>() {}.type
                    )
                    message = apiError.message
                    status = apiError.status
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (message.isNullOrEmpty()) {
                    message = context?.resources?.getString(R.string.server_error)
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog(
                    TAG, AnalyticsTypes.ANSWER_SHEET_FAILURE,
                    status ?: response.code(), message!!,
                    userId, collegeName
                )
            }
        }
    }

    /**
     * Any outcome other than confirmed submission sets isExamSubmitted to false and shows a toast,
     * except for the two server messages handled below.
     */
    private val submitExamCallback = object : Callback<Void?> {
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isExamSubmitted.value = false
            Toast.makeText(
                context,
                context?.getString(R.string.exam_submission_error),
                Toast.LENGTH_SHORT
            ).show()

            RegisterLog.registerWarningLog(
                TAG, AnalyticsTypes.SUBMIT_EXAM_FAILURE,
                "Submit exam api failed with " + t.message,
                userId, collegeName
            )
        }

        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            val responseCode = response.code()
            if (responseCode == 200) {
                isExamSubmitted.value = true
            } else {
                var message: String? = null
                var status: Int? = null
                try {
                    val apiError = gson.fromJson<ApiError>(
                        response.errorBody()?.string() ?: "",
                        object : TypeToken<ApiError>() {}.type
                    )
                    message = apiError.message
                    status = apiError.status
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (!message.isNullOrEmpty()) {
                    // These two server messages mean the sheet can no longer be changed, so they
                    // are treated as a finished submission and the screen moves on as if it had
                    // succeeded.
                    when (message.toLowerCase(Locale.ROOT)) {
                        "student has already submitted assessment" ->
                            isExamSubmitted.value = true

                        "assessment end time is passed" ->
                            isExamSubmitted.value = true

                        else -> {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            isExamSubmitted.value = false
                        }
                    }
                } else {
                    message = context?.resources?.getString(R.string.server_error)
                    isExamSubmitted.value = false
                }
                RegisterLog.registerErrorLog(
                    TAG, AnalyticsTypes.SUBMIT_EXAM_FAILURE,
                    status ?: response.code(), message!!,
                    userId, collegeName
                )
            }
        }
    }

    /**
     * Seeds selections for one question from its saved server state: a question with an empty type
     * gets no entry, a subjective one gets null or -1, and any other type gets the id of the
     * option matching answeredOptionId.
     */
    private fun initSelection(index: Int, question: ExamQuestionDTO) {
        when {
            question.type.isNullOrEmpty() -> {
            }
            question.type!!.toLowerCase(Locale.ROOT) == "subjective" -> {
                if (question.responseMedia.isNullOrEmpty() && question.answeredContent.isNullOrEmpty()) {
                    selections[index] = null
                } else {
                    selections[index] = -1
                }
            }
            else -> {
                question.option?.forEach {
                    if (it.id == question.answeredOptionId) {
                        selections[index] = it.id
                        // Returns from initSelection itself, since forEach is inline, so only the
                        // first matching option is stored; if none matches, the position gets no
                        // entry at all.
                        return
                    }
                }
            }
        }
    }

    /**
     * Sets the syncFailed flag of one media item to the given synced value and recomputes whether
     * the question still counts as attempted. Example: with two media items, one of them
     * syncFailed == false, the selection is -1. If neither has that value, the selection is -1
     * only when typed content exists.
     */
    fun cancelUpload(selectedPosition: Int?, selectedOption: Int?, synced: Boolean) {
        if (dataSet.isNullOrEmpty() || selectedPosition == null || dataSet.size <= selectedPosition) {
            return
        }
        val question = dataSet[selectedPosition]
        if (question.responseMedia.isNullOrEmpty() || selectedOption == null ||
            selectedOption >= question.responseMedia.size
        ) {
            return
        }
        question.responseMedia[selectedOption].syncFailed = synced
        if (question.responseMedia.size > 1) {
            question.responseMedia.find { it.syncFailed == false }?.let {
                selections[selectedPosition] = -1
            } ?: run {
                if (question.answeredContent.isNullOrEmpty())
                    selections[selectedPosition] = null
                else
                    selections[selectedPosition] = -1
            }
        } else {
            // With a single item, a syncFailed value of null or true counts as not uploaded, so
            // the question is unattempted unless it has typed content.
            if (question.answeredContent.isNullOrEmpty() && question.responseMedia[0].syncFailed != false) {
                selections[selectedPosition] = null
            } else {
                selections[selectedPosition] = -1
            }
        }
    }

    /**
     * Counts only the non-null entries in selections, so positions that are missing or null are
     * unattempted. Example: selections {0: 5, 1: null, 2: -1} on a 4-question sheet renders "2/4"
     * over "Attempted". With no sheet or no questions, the HTML is empty.
     */
    fun getCountString(): CharSequence? {
        var countHtml = ""
        answerSheet.value?.let {
            if (!it.questions.isNullOrEmpty()) {
                val selections = LinkedHashMap<Int, Any?>()
                this.selections.entries.forEach { entry ->
                    if (entry.value != null) {
                        selections[entry.key] = entry.value
                    }
                }
                countHtml =
                    "<big><b>${selections.size}</b>/${it.questions!!.size}</big><br><small>Attempted</small>"
            }
        }

        return HtmlCompat.fromHtml(countHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun getQuestionCount(): Int {
        answerSheet.value?.let {
            if (!it.questions.isNullOrEmpty()) {
                return it.questions!!.size
            }
        }
        return 0
    }
    /**
     * Builds a new AnswerSheetVM on each call, or returns null before the sheet has loaded.
     */
    fun getQuestionInfo(): AnswerSheetVM? {
        answerSheet.value?.let {
            return AnswerSheetVM(it, getApplication())
        }
        return null
    }

    fun getQuestionVM(position: Int): ExamQuestionVM? {
        if (dataSet.isNullOrEmpty() || dataSet.size <= position) {
            return null
        }
        return dataSet[position]
    }

    /**
     * Builds the resource model for a newly chosen file at inputUri, tagged with the ids of the
     * question at position and of the current assessment and answer sheet; returns null for a
     * missing or out-of-range position.
     */
    fun getResourceVM(position: Int?, inputUri: String?): ExamResourceVM? {
        if (dataSet.isNullOrEmpty() || position == null || dataSet.size <= position) {
            return null
        }
        val question = dataSet[position]
        val resourceDTO = ExamResourceDTO()
        resourceDTO.mediaLocation = inputUri
        resourceDTO.assessmentId = assessmentId
        resourceDTO.questionId = question.id
        resourceDTO.questionPaperId = question.questionPaperId
        resourceDTO.responseId = question.responseId
        resourceDTO.answerSheetId = answerSheetId
        return ExamResourceVM(resourceDTO, getApplication())
    }

    /**
     * Returns the answered colour, a revisit colour, or an empty string meaning no state colour,
     * in which case getTabView picks the default. The revisit check comes first, so a flagged
     * question shows the revisit colour even when answered.
     */
    fun getTabTextColor(selectedPosition: Int?): String {
        var textColor = ""
        val selectedColor = "#4D881F"
        if (dataSet.isNullOrEmpty() || selectedPosition == null || dataSet.size <= selectedPosition) {
            return textColor
        }
        val questionVM = dataSet[selectedPosition]
        return if (questionVM.revisit) {
            "#DDDD00"
        } else if (questionVM.type.isNullOrEmpty()) {
            textColor
        } else if (questionVM.type!!.toLowerCase(Locale.ROOT) == "subjective") {
            // A subjective question counts as answered when at least one media item has syncFailed
            // == false or typed content has been saved.
            if (!questionVM.responseMedia.isNullOrEmpty()) {
                val anyQuestion =
                    questionVM.responseMedia.any { media -> media.syncFailed == false }
                if (!anyQuestion) {
                    if (!questionVM.answeredContent.isNullOrEmpty()) {
                        selectedColor
                    } else {
                        textColor
                    }
                } else {
                    selectedColor
                }
            } else if (!questionVM.answeredContent.isNullOrEmpty()) {
                selectedColor
            } else {
                textColor
            }
        } else if (!questionVM.option.isNullOrEmpty()) {
            // Objective questions use selectedOptionId, the local choice, so the tab changes
            // colour before the server confirms it.
            val checked = questionVM.option!!.any { option ->
                option.id == questionVM.selectedOptionId
            }
            if (checked) {
                selectedColor
            } else {
                textColor
            }
        } else {
            textColor
        }
    }

    /**
     * Inflates a fresh tab view with no parent and labels it from 1. When getTabTextColor returns
     * an empty string, the first tab gets one default colour and all others get another.
     */
    fun getTabView(position: Int): View? {
        val inflater = LayoutInflater.from(context)
        val customView: View =
            inflater.inflate(R.layout.exam_custom_tab, null)
        val tabTextView = customView.findViewById<TextView>(R.id.textView)
        var tabTextColor = getTabTextColor(position)
        if (tabTextColor.isEmpty()) {
            tabTextColor = if (position == 0) {
                "#2196F3"
            } else {
                "#555555"
            }
        }

        tabTextView.setTextColor(Color.parseColor(tabTextColor))
        tabTextView.text = "Q ${position + 1}"

        return customView
    }

    /**
     * Works out the remaining exam time, clamped to zero. Example: student start 1000, duration
     * 600, so endTime is 1600. If the sheet's end time parses to 1400, timeLeft is 600 - (1600 -
     * 1400) = 400, and with the current college time at 1100 the result is 1000 + 400 - 1100 =
     * 300. Without an end time, startMillis is 0 and the full duration applies.
     */
    fun getTimeElapsed(): Long {
        var timeElapsed = 0L
        answerSheet.value?.let {
            val startMillis =
                if (it.assessmentEndTime.isNullOrEmpty()) 0L
                else Utils.getMillis(answerSheet.value?.assessmentEndTime, timeZone)
            val currentMillis = Utils.getMillis(it.collegeCurrentTime, timeZone)
            val studentStartTime = Utils.getMillis(it.studentAssessmentStartTime, timeZone)
            val duration = Utils.getMillis(it.duration)
            val endTime = studentStartTime + duration
            val timeLeft =
                if (1 <= startMillis && startMillis < endTime) {
                    duration - (endTime - startMillis)
                } else {
                    duration
                }
            timeElapsed = (studentStartTime + timeLeft) - currentMillis
        }

        if (timeElapsed > 0)
            return timeElapsed
        return 0L
    }

    /**
     * Values above 60 use one colour; 60 and below use the warning colour.
     */
    fun getTimerContent(seconds: Long): Spanned {
        val text =
            if (seconds > 60) {
                "<font color=#4D881F>" +
                        "${DateUtils.formatElapsedTime(seconds)}</font>"
            } else {
                "<font color=#FF0000>" +
                        "${DateUtils.formatElapsedTime(seconds)}</font>"
            }
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Rolls back a failed answer request named by its tag. The tag's second part, split on "_", is
     * the position: "subjective_3_7" gives 3.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        requestTag?.takeIf { it.isNotEmpty() }?.let {
            when {
                // "subjective" must be tested before "objective" because it contains that word, so
                // the other order would send subjective tags down the objective branch.
                it.contains("subjective") -> {
                    val position = it.split("_")[1].toInt()
                    if (!dataSet.isNullOrEmpty() && dataSet.size > position) {
                        val question = dataSet[position]
                        // Marks the question unsynced, then recomputes its selection from the
                        // media and saved content that remain.
                        dataSet[position].syncFailed = true
                        if (question.responseMedia.isNullOrEmpty()) {
                            if (question.answeredContent.isNullOrEmpty()) {
                                selections[position] = null
                            } else {
                                selections[position] = -1
                            }
                        } else {
                            selections[position] = -1
                        }
                    }
                }

                it.contains("objective") -> {
                    val position = it.split("_")[1].toInt()
                    if (!dataSet.isNullOrEmpty() && dataSet.size > position) {
                        val question = dataSet[position]
                        // Puts the local choice back to the last option the server confirmed.
                        question.selectedOptionId = question.answeredOptionId
                        selections[position] = question.answeredOptionId
                    }
                }
            }

            validateAnswer.value = it
        }

        var message: String? = null
        try {
            val apiErrorType = object : TypeToken<ApiError?>() {}.type
            // If there is no network response body, the !! throws here and the catch below logs a
            // warning in place of the error log.
            val json = JSONObject(String(error?.networkResponse?.data!!))
            val apiError = gson.fromJson<ApiError>(json.toString(), apiErrorType)
            message = if (apiError != null) apiError.message else context?.getString(R.string.server_error)
            // As in submitExamCallback, these two messages mean the exam is already closed, so
            // submission is treated as done.
            when (message?.toLowerCase(Locale.ROOT)) {
                "student has already submitted assessment" ->
                    isExamSubmitted.value = true

                "assessment end time is passed" ->
                    isExamSubmitted.value = true
            }

            RegisterLog.registerErrorLog(
                TAG, AnalyticsTypes.ANSWER_SUBMISSION_FAILURE,
                apiError.status, message!!,
                userId, collegeName
            )

        } catch (ex: Exception) {
            RegisterLog.registerWarningLog(
                TAG, AnalyticsTypes.ANSWER_SUBMISSION_FAILURE,
                "ApiError failed with " + ex.message,
                userId, collegeName
            )
        }
    }

    /**
     * Applies the same rollback as onErrorResponse when the device is offline, then logs at info
     * level with no server message to parse.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        requestTag?.takeIf { it.isNotEmpty() }?.let {
            when {
                it.contains("subjective") -> {
                    val position = it.split("_")[1].toInt()
                    if (!dataSet.isNullOrEmpty() && dataSet.size > position) {
                        val question = dataSet[position]
                        dataSet[position].syncFailed = true
                        if (question.responseMedia.isNullOrEmpty()) {
                            if (question.answeredContent.isNullOrEmpty()) {
                                selections[position] = null
                            } else {
                                selections[position] = -1
                            }
                        } else {
                            selections[position] = -1
                        }
                    }
                }

                it.contains("objective") -> {
                    val position = it.split("_")[1].toInt()
                    if (!dataSet.isNullOrEmpty() && dataSet.size > position) {
                        val question = dataSet[position]
                        question.selectedOptionId = question.answeredOptionId
                        selections[position] = question.answeredOptionId
                    }
                }
            }

            validateAnswer.value = it
        }

        RegisterLog.registerInfoLog(
            TAG, AnalyticsTypes.ANSWER_SUBMISSION_FAILURE,
            "No internet",
            userId, collegeName
        )
    }

    /**
     * Commits an answer that the server accepted by copying the pending local value into the
     * confirmed field that the rollback paths use.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        requestTag?.let {
            when {
                it.contains("subjective") -> {
                    val position = it.split("_")[1].toInt()
                    if (!dataSet.isNullOrEmpty() && dataSet.size > position) {
                        val question = dataSet[position]
                        question.answeredContent = question.enteredContent
                        question.syncFailed = false
                    }
                    // Only subjective answers notify validateAnswer on success; objective ones
                    // update silently.
                    validateAnswer.value = it
                }

                it.contains("objective") -> {
                    val position = it.split("_")[1].toInt()
                    if (!dataSet.isNullOrEmpty() && dataSet.size > position) {
                        val question = dataSet[position]
                        question.answeredOptionId = question.selectedOptionId
                    }
                }
            }
        }
    }

    /**
     * Applies an answer to the question at questionPosition right away, updating selections and
     * the pending field, then sends it to the server. The confirmed fields change only when
     * onSuccessResponse runs. A question with an empty type still sends a request, but with an
     * empty tag, so no callback branch acts on the result.
     */
    fun refreshDataSet(questionPosition: Int?, optionId: Int?, content: String?) {
        questionPosition?.let { position ->
            if (position < dataSet.size) {
                val question = dataSet[position]
                var requestTag = ""
                val examSelectionInfo = ExamSelectionInfo().apply {
                    studentUkid = user.ukid
                    assessmentId = this@OnlineExamViewModel.assessmentId
                    questionId = question.id
                    questionPaperId = question.questionPaperId
                    responseId = question.responseId
                }
                when {
                    question.type.isNullOrEmpty() -> {
                    }
                    // Empty text with no synced media marks the question unattempted. Otherwise it
                    // is -1, meaning subjective content is present.
                    question.type.equals("subjective", true) -> {
                        question.enteredContent = content
                        examSelectionInfo.content = question.enteredContent
                        // optionId is added as a third tag part, but the callbacks only read the
                        // position part.
                        requestTag = "subjective_${position}_$optionId"
                        selections[position] = if (content.isNullOrEmpty() &&
                            (question.responseMedia.isNullOrEmpty() ||
                                question.responseMedia.none { it.syncFailed == false })
                        ) null else -1
                    }
                    else -> {
                        // Objective answers store the option id straight into selections, so a
                        // null optionId marks the question as unattempted.
                        question.selectedOptionId = optionId
                        examSelectionInfo.optionId = optionId
                        requestTag = "objective_$position"
                        selections[position] = optionId
                    }
                }
                // The request reports back to this view model's ResponseListener methods, which
                // key their work on requestTag.
                val token = Utils.getToken(context)
                OnlineExamApiService.updateSelection(
                    requestTag, token, answerSheetId ?: -1, examSelectionInfo,
                    this, context
                )
            }
        }
    }

    /**
     * Saves the revisit list under the current answer sheet id, the same key the load path reads
     * back.
     */
    fun saveRevisitInfo() {
        val revisitInfo = RevisitInfo().apply {
            revisits = this@OnlineExamViewModel.revisits
        }
        Utils.cacheRevisitInfo(revisitInfo, answerSheetId ?: -1, context)
    }

    /**
     * Syncs the revisit list with the revisit flag already set on the question model, adding or
     * removing the position to match.
     */
    fun setRevisited(position: Int?) {
        if (dataSet.isNullOrEmpty() || position == null || dataSet.size <= position) {
            return
        }
        val question = dataSet[position]
        if (question.revisit) {
            revisits.add(position)
        } else {
            revisits.remove(position)
        }
    }

    /**
     * A failure while building or queueing the call is handled the same way as a failed
     * submission.
     */
    fun submitQuiz() {
        try {
            val call = apiInterface.submitAnswerSheet(Utils.getToken(context), answerSheetId ?: -1)
            call?.enqueue(submitExamCallback)
        } catch (ex: Exception) {
            isExamSubmitted.value = false
            Toast.makeText(
                context,
                context?.getString(R.string.exam_submission_error),
                Toast.LENGTH_SHORT
            ).show()

            RegisterLog.registerWarningLog(
                TAG, AnalyticsTypes.SUBMIT_EXAM_FAILURE,
                ex.message ?: ex.toString(),
                userId, collegeName
            )
        }
    }

    /**
     * Must be called before fetchAnswerSheet, since examId is unwrapped with !! there and the
     * context serves every later request.
     */
    fun updateExamInfo(context: Context?, examId: Int, timeZone: String?) {
        this.context = context
        this.examId = examId
        this.timeZone = timeZone
    }

    /**
     * Adds a finished upload to the question at the upload's position as a synced media item,
     * creating the media list when it is empty, and marks the question as attempted with -1.
     */
    fun updateResources(uploadDetails: UploadDetails?) {
        if (uploadDetails == null || dataSet.isNullOrEmpty() || uploadDetails.selectedPosition == null) {
            return
        }
        if (dataSet.size <= uploadDetails.selectedPosition!!.toInt()) {
            return
        }
        val question = dataSet[uploadDetails.selectedPosition!!]
        question.responseId = uploadDetails.responseId
        val responseMedia = question.responseMedia.takeUnless {
            it.isNullOrEmpty()
        } ?: arrayListOf()
        val resource = ExamResourceDTO().apply {
            mediaId = uploadDetails.mediaId
            mediaDetail = uploadDetails.mediaName
            mediaLocation = uploadDetails.mediaLocation
            mediaType = uploadDetails.mediaType
            responseId = uploadDetails.responseId
            questionId = question.id
            questionPaperId = question.questionPaperId
            assessmentId = this@OnlineExamViewModel.assessmentId
            answerSheetId = this@OnlineExamViewModel.answerSheetId
            syncFailed = false
        }
        responseMedia.add(ExamResourceVM(resource, getApplication()))
        // Assigns the list back because a new list was made when the question had no media yet.
        dataSet[uploadDetails.selectedPosition!!].responseMedia = responseMedia
        selections[uploadDetails.selectedPosition!!] = -1
    }

    /**
     * Resets the error flags and queues the load unless one is already running; the callback
     * clears the loading flag. An exception while building the call, such as a null examId,
     * reports a generic error.
     */
    fun fetchAnswerSheet() {
        try {
            if (!answerSheetLoading) {
                answerSheetLoading = true
                isError.value = false
                isNoNetwork.value = false

                val token = Utils.getToken(context)
                val call = apiInterface.getAnswerSheet(token, examId!!)
                call?.enqueue(getAnswerSheetCallback)
            }
        } catch (ex: Exception) {
            answerSheetLoading = false
            isError.value = true

            RegisterLog.registerWarningLog(
                TAG, AnalyticsTypes.ANSWER_SHEET_FAILURE,
                ex.message ?: ex.toString(),
                userId, collegeName
            )
        }
    }

    /**
     * The student's id as text, sent with every log entry together with collegeName.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    /**
     * MIME patterns for picking response files: any image or any application type.
     */
    val mediaTypes: Array<String?>
        get() = arrayOf("image/*", "application/*")

    companion object {
        private const val TAG = "OnlineExamViewModel"
    }
}
