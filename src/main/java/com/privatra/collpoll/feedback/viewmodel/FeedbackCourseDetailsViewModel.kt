/*
 * Loads a feedback template for a session, lets the user fill in answers, then saves and submits
 * them through Retrofit, publishing results and messages through LiveData fields. On a successful
 * load the server's saved answers are copied into editable fields, per-section completion flags
 * are computed, and the sections list is published. UI edits change those same question and option
 * objects in place and set isEdited. Saving copies the edits back into the response fields and
 * sends the whole template. Submitting saves first when there are unsaved edits, using
 * isSubmissionPending to chain the submit after a successful save, while isLoading keeps save and
 * submit requests from overlapping.
 */
package com.privatra.collpoll.feedback.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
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
import com.privatra.collpoll.feedback.dto.FeedbackQuestionType
import com.privatra.collpoll.feedback.dto.FeedbackTemplateDetail
import com.privatra.collpoll.feedback.dto.FeedbackTemplateHeader
import com.privatra.collpoll.feedback.dto.TemplateOption
import com.privatra.collpoll.feedback.dto.TemplateQuestion
import com.privatra.collpoll.feedback.dto.TemplateSection
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * Extends AndroidViewModel so it can get the Application for the token, layout inflation and
 * drawables without holding an Activity.
 */
class FeedbackCourseDetailsViewModel(application: Application) :
    AndroidViewModel(application) {
    private val apiService: FeedbackApiInterface = ApiClient.getClient()
        .create(FeedbackApiInterface::class.java)
    /**
     * Template as last loaded. generateMasterData publishes this object's own sections list, so
     * edits made through feedbackSections also change backupData, which is the object sent on
     * save.
     */
    var backupData: FeedbackTemplateDetail? = null
    /**
     * Null means the load failed, the template has no sections, or a submit request could not be
     * created.
     */
    val feedbackSections = MutableLiveData<ArrayList<TemplateSection>?>()
    val headerInfo = MutableLiveData<FeedbackTemplateHeader>()

    private var user: User? = CollPollApplication.instance.user
    /**
     * Parallel to the published sections by index and rebuilt on each load; getTitle reads it for
     * tab titles.
     */
    var sectionNames: ArrayList<String>? = null
    val sessionSubmitted = MutableLiveData<Boolean>()
    val sessionSaved = MutableLiveData<Boolean>()
    /**
     * Set to true every time a section's completed and selected flags are recalculated, so
     * observers can redraw anything that depends on them.
     */
    val updateHeader = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val infoMessage = MutableLiveData<String>()
    val alertMessage = MutableLiveData<String>()
    /**
     * Null until the first successful load, false after a load or a successful save, and true
     * after any edit through updateEntry or updateSelectionStatus.
     */
    var isEdited: Boolean? = null
    /**
     * True only between a submitFeedback call that had to save first and the end of that save
     * request.
     */
    var isSubmissionPending: Boolean? = null
    /**
     * These three are set from outside and read only by populateHeader; isSubmitted is also set to
     * true after a successful submit.
     */
    var sessionType: String? = null
    var facultyName: String? = null
    var isSubmitted: Boolean? = null
    /**
     * Guards saveFeedback and submitFeedback: while a request is outstanding, further calls return
     * without doing anything.
     */
    var isLoading: Boolean = false

    /**
     * A null id is sent as -1. The catch only covers exceptions thrown while building or enqueuing
     * the call; network failures arrive in the callback's onFailure.
     */
    fun getCourseFacultyTemplate(sessionId: Int?, templateId: Int?) {
        try {
            val templateListApiCall = apiService.getCourseFacultyTemplate(
                Utils.getToken(getApplication<Application>()), sessionId ?: -1, templateId ?: -1
            )
            templateListApiCall.enqueue(templateListCallBack)
        } catch (e: Exception) {
            feedbackSections.value = null
            errorMessage.value = "Failed to load the template. Please try again"
        }
    }

    /**
     * Held as a field so one callback instance serves every load request.
     */
    private val templateListCallBack = object : Callback<FeedbackTemplateDetail> {
        override fun onFailure(call: Call<FeedbackTemplateDetail>, t: Throwable) {
            feedbackSections.value = null
            errorMessage.value = "Failed to load the template. Please try again"
        }

        override fun onResponse(
            call: Call<FeedbackTemplateDetail>,
            response: Response<FeedbackTemplateDetail>
        ) {
            // Only an exact 200 counts as success; any other code, including other 2xx codes,
            // takes the error branch.
            if (response.code() == 200) {
                isEdited = false
                val feedbackTemplate = response.body()
                // A 200 with an empty body publishes nothing and sets no message, so
                // feedbackSections keeps its previous value.
                if (feedbackTemplate != null) {
                    // copySavedAnswers changes the template in place and returns that same
                    // instance.
                    backupData = copySavedAnswers(feedbackTemplate)
                    generateMasterData()
                }
            } else {
                feedbackSections.value = null
                var errorCode: Int? = null
                var message: String? = null
                var detailedErrorMessage: String? = null

                // Expects a JSON body with "message" and "status". Example: a body of
                // {"message":"X"} sets message to "X", then getInt("status") throws, so
                // detailedErrorMessage becomes the exception text and errorCode later falls back
                // to the HTTP code.
                try {
                    val errorMessageBody: String = if (response.errorBody() != null)
                        // The error body is read into a string once here; the parsing below works
                        // only on that string.
                        response.errorBody()!!.string() else ""
                    val errorObject = JSONObject(errorMessageBody)
                    message = errorObject.getString("message")
                    detailedErrorMessage = errorObject.getString("message")
                    errorCode = errorObject.getInt("status")
                } catch (e: Exception) {
                    detailedErrorMessage = e.message
                }

                // Falls back to the HTTP status when the body gave none.
                if (errorCode == null) {
                    errorCode = response.code()
                }
                // This text is used only for the error log, while message is what the user sees.
                if (detailedErrorMessage == null || detailedErrorMessage.isEmpty()) {
                    detailedErrorMessage = "Unable to load templates. Please try again"
                }

                message = if (message == null || message.isEmpty()) {
                    "Failed to load the template. Please try again"
                } else {
                    message
                }
                errorMessage.value = message
                // Logs with the user's id and college name, either of which may be null when no
                // user is stored.
                RegisterLog.registerErrorLog("FeedbackCourseDetailsViewModel",
                    AnalyticsTypes.FEEDBACK_TEMPLATE_FAILURE,
                    errorCode, detailedErrorMessage, userId, collegeName)
            }
        }
    }

    // Copies the server-side answers into the editable user fields
    private fun copySavedAnswers(feedbackTemplate: FeedbackTemplateDetail): FeedbackTemplateDetail {
        // Any null or empty sections, questions or options list is skipped, so those parts keep
        // whatever editable values they already had.
        if (feedbackTemplate.sections != null && feedbackTemplate.sections!!.isNotEmpty()) {
            for (section in feedbackTemplate.sections!!) {
                if (section.questions != null && section.questions!!.isNotEmpty()) {
                    for (questionDetails in section.questions!!) {
                        questionDetails.enteredText = questionDetails.responseText
                        if (questionDetails.options != null &&
                            questionDetails.options!!.isNotEmpty()) {
                            for (optionData in questionDetails.options!!) {
                                optionData.userSelected = optionData.optionSelected
                            }
                        }
                    }
                }
            }
        }
        return feedbackTemplate
    }

    /**
     * Returns an empty string before sections are loaded or when the position is at or beyond the
     * number of section names.
     */
    fun getTitle(position: Int): String {
        var title = ""
        if (sectionNames != null && sectionNames!!.isNotEmpty() && position < sectionNames!!.size) {
            title = sectionNames?.get(position) ?: ""
        }
        return title
    }

    /**
     * Completion flags are computed for every section before the list is published, so observers
     * that react to feedbackSections already see current flags.
     */
    private fun generateMasterData() {
        if (backupData != null) {
            if (backupData!!.sections != null &&
                backupData!!.sections!!.isNotEmpty()) {
                sectionNames = ArrayList()
                for (section in backupData!!.sections!!) {
                    sectionNames!!.add(section.sectionName ?: "")
                    checkEnableSubmitButton(section)
                }
                feedbackSections.value = backupData?.sections
            } else {
                feedbackSections.value = null
            }
        } else {
            feedbackSections.value = null
        }
    }

    /**
     * Returns the section's own question list rather than a copy, so an adapter that edits it
     * changes the shared state that saving reads.
     */
    fun getQuestions(position: Int): ArrayList<TemplateQuestion>? {
        return if (feedbackSections.value != null &&
            feedbackSections.value!!.isNotEmpty() &&
            position < feedbackSections.value!!.size) {
            feedbackSections.value!![position].questions
        } else {
            null
        }
    }

    /**
     * Inflated with no parent. The text colour falls back when getTabTextColor returns empty: for
     * example, an unfinished first tab gets "#2196F3" and any other unfinished tab gets "#555555".
     */
    fun getTabView(position: Int): View {
        val tabView = LayoutInflater.from(getApplication<Application>()).inflate(R.layout.exam_custom_tab, null)
        val titleTextView = tabView.findViewById<View>(R.id.textView) as TextView
        var color = getTabTextColor(position)
        if (color.isEmpty()) {
            color = if (position == 0) "#2196F3" else "#555555"
        }
        titleTextView.setTextColor(Color.parseColor(color))
        titleTextView.text = getTitle(position)
        return tabView
    }

    /**
     * Judges completion from the saved values (responseText and optionSelected), not from the
     * current edits in enteredText and userSelected, so a tab turns green only after answers are
     * loaded or saved. It returns "#4D881F" when complete and an empty string otherwise, including
     * when the section has no questions or the position is out of range.
     */
    fun getTabTextColor(position: Int): String {
        var color = ""
        if (feedbackSections.value != null &&
            feedbackSections.value!!.isNotEmpty() &&
            position < feedbackSections.value!!.size) {
            if (feedbackSections.value!![position].questions != null &&
                feedbackSections.value!![position].questions!!.isNotEmpty()) {
                var isCompleted = true
                for (questionDetails in feedbackSections.value!![position].questions!!) {
                    // Questions with no type are skipped and so never block completion.
                    if (questionDetails.type != null) {
                        if (questionDetails.type == FeedbackQuestionType.SUBJECTIVE) {
                            // An optional subjective question never blocks completion; a required
                            // one needs non-empty saved text.
                            if (questionDetails.optionalQuestion == true) {
                                continue
                            } else if (questionDetails.responseText == null ||
                                questionDetails.responseText?.isEmpty() == true) {
                                isCompleted = false
                            }
                        } else {
                            // A non-subjective question with no options is skipped. Otherwise, at
                            // least one option with optionSelected true counts as answered, and an
                            // optional question passes either way.
                            if (questionDetails.options != null &&
                                questionDetails.options!!.isNotEmpty()) {
                                var completed = false
                                for (optionData in questionDetails.options!!) {
                                    if (optionData.optionSelected == true) {
                                        completed = true
                                    }
                                }
                                if (questionDetails.optionalQuestion == true) {
                                    continue
                                } else if (!completed) {
                                    isCompleted = false
                                }
                            }
                        }
                    }
                    // Stops at the first unanswered required question, since one is enough to
                    // leave the colour empty.
                    if (!isCompleted) {
                        break
                    }
                }
                if (isCompleted) {
                    color = "#4D881F"
                }
            }
        }
        return color
    }

    /**
     * Matching ignores case: "Lab" and "LAB" both give the lab icon. A null, empty or unknown type
     * gives the theory icon.
     */
    fun getIcons(type: String?): Drawable {
        if (type == null || type.isEmpty()) {
            return ContextCompat.getDrawable(getApplication<Application>(),
                R.drawable.ic_indicator_feedback_theory)!!
        }
        return when (type.lowercase()) {
            "lab" -> ContextCompat.getDrawable(getApplication<Application>(),
                R.drawable.ic_indicator_feedback_lab)
            "lecture" -> ContextCompat.getDrawable(getApplication<Application>(),
                R.drawable.ic_indicator_feedback_lecture)
            else -> ContextCompat.getDrawable(getApplication<Application>(),
                R.drawable.ic_indicator_feedback_theory)
        }!!
    }

    /**
     * An out-of-range question index changes no text, but isEdited is still set when the section
     * index is valid. Completion flags are then recalculated for that section.
     */
    fun updateEntry(section: Int, question: Int, content: String) {
        if (feedbackSections.value != null &&
            feedbackSections.value!!.isNotEmpty() &&
            section < feedbackSections.value!!.size) {
            if (feedbackSections.value!![section].questions != null &&
                feedbackSections.value!![section].questions!!.isNotEmpty() &&
                question < feedbackSections.value!![section].questions!!.size) {
                feedbackSections.value!![section].questions!![question].enteredText = content
            }
            isEdited = true
        }
        updateSelectionStatus(section)
    }

    /**
     * Public so option-selection UI can call it after changing userSelected directly. It also
     * marks the template as edited.
     */
    fun updateSelectionStatus(section: Int) {
        if (feedbackSections.value != null &&
            feedbackSections.value!!.isNotEmpty() &&
            section < feedbackSections.value!!.size) {
            checkEnableSubmitButton(feedbackSections.value!![section])
            isEdited = true
        }
    }

    /**
     * Works in two passes: the first stores an attempted flag on every question, and the second
     * sets completed when every question is attempted and selected when at least one is. Example:
     * attempted flags [true, false, true] give completed false and selected true. A section with
     * no questions gets both false.
     */
    private fun checkEnableSubmitButton(currentSection: TemplateSection)  {
        var atleastOneAttempted = false
        var completed = true
        if (currentSection.questions != null && currentSection.questions!!.isNotEmpty()) {
            for (questionData in currentSection.questions!!) {
                questionData.attempted = isQuestionAttempted(questionData)
            }
            for (questionData in currentSection.questions!!) {
                if (questionData.attempted != null && questionData.attempted == true && !atleastOneAttempted) {
                    atleastOneAttempted = true
                }
                if (questionData.attempted != null && questionData.attempted == false && completed) {
                    completed = false
                }
            }
        } else {
            completed = false
        }
        currentSection.completed = completed
        currentSection.selected = atleastOneAttempted
        updateHeader.value = true
    }

    // Optional questions and questions without a type always count as attempted
    private fun isQuestionAttempted(questionData: TemplateQuestion): Boolean {
        var completed = true
        if (questionData.type != null) {
            if (questionData.optionalQuestion == true) {
                return completed
            }
            if (questionData.type == FeedbackQuestionType.SINGLE_SELECT ||
                questionData.type == FeedbackQuestionType.MULTI_SELECT) {
                completed = false
                if (questionData.options != null && questionData.options!!.isNotEmpty()) {
                    for (entry in questionData.options!!) {
                        if (entry.userSelected == true) {
                            completed = true
                            break
                        }
                    }
                }
            } else {
                if (questionData.enteredText == null || questionData.enteredText!!.isEmpty()) {
                    completed = false
                }
            }
        }
        return completed
    }

    /**
     * True only when the list is non-empty and every section has completed set to true; a null
     * completed flag counts as unfinished, and an empty or missing list gives false.
     */
    val completionStatus: Boolean
        get() {
            var allCompleted = false
            if (feedbackSections.value != null && feedbackSections.value!!.isNotEmpty()) {
                allCompleted = true
                for (section in feedbackSections.value!!) {
                    if (section.completed == true) {
                        continue
                    }
                    allCompleted = false
                    break
                }
            }
            return allCompleted
        }

    /**
     * prepareFeedbackForSubmit runs before the request is sent and copies the current edits into
     * the response fields. That means getTabTextColor reflects them even if the save later fails.
     * The status id is -1 when the template has none.
     */
    fun saveFeedback() {
        try {
            if (!isLoading) {
                isLoading = true
                val feedbackApiCall = apiService.saveFeedback(
                    Utils.getToken(getApplication<Application>()),
                    getTemplateStatusId(),
                    prepareFeedbackForSubmit()
                )
                feedbackApiCall.enqueue(saveCourseFeedbackCallback)
            }
        } catch (e: Exception) {
            // Resets the flags so a failed attempt does not block the next save or leave a submit
            // waiting.
            isLoading = false
            isSubmissionPending = false
            errorMessage.value = "Unable to save feedback. Please try again"
        }
    }

    /**
     * With unsaved edits, only a save is sent here; the save callback calls this method again
     * after success, when isEdited is false. Without edits, the submit is sent only when
     * completionStatus is true; an incomplete template returns with no message.
     */
    fun submitFeedback() {
        if (isEdited == true) {
            isSubmissionPending = true
            saveFeedback()
        } else {
            if (completionStatus) {
                try {
                    if (!isLoading) {
                        isLoading = true
                        val feedbackApiCall = apiService.submitFeedback(
                            Utils.getToken(getApplication<Application>()), getTemplateStatusId())
                        feedbackApiCall.enqueue(submitCourseFeedbackCallback)
                    }
                } catch (e: Exception) {
                    isLoading = false
                    feedbackSections.value = null
                }
            }
        }
    }

    /**
     * Held as a field so one callback instance serves every save request.
     */
    private val saveCourseFeedbackCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            isLoading = false
            isSubmissionPending = false
            errorMessage.value = "Unable to save feedback. Please try again"
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isLoading = false
            // The pending flag is read and cleared before the chained call, so the submit started
            // below does not try to save again.
            val submitAfterSave = isSubmissionPending == true
            isSubmissionPending = false
            if (response.code() == 200) {
                // Must be cleared before submitFeedback is called below, otherwise that call would
                // take the save branch again and start another save instead of submitting.
                isEdited = false
                // Recomputes every section's flags, so completionStatus is current when
                // submitFeedback checks it.
                refreshList()
                sessionSaved.value = true
                if (submitAfterSave) {
                    submitFeedback()
                } else {
                    infoMessage.value = "Feedback saved successfully"
                }
            } else {
                var errorCode: Int? = null
                var message: String? = null
                var detailedErrorMessage: String? = null

                try {
                    val errorMessageBody: String = if (response.errorBody() != null)
                        response.errorBody()!!.string() else ""
                    val errorObject = JSONObject(errorMessageBody)
                    message = errorObject.getString("message")
                    detailedErrorMessage = errorObject.getString("message")
                    errorCode = errorObject.getInt("status")
                } catch (e: Exception) {
                    detailedErrorMessage = e.message
                }

                if (errorCode == null) {
                    errorCode = response.code()
                }
                if (detailedErrorMessage == null || detailedErrorMessage.isEmpty()) {
                    detailedErrorMessage = "Unable to save feedback. Please try again"
                }

                if (message == null || message.isEmpty()) {
                    errorMessage.value = "Unable to save feedback. Please try again"
                } else {
                    // The comparison ignores case; the deadline message goes to alertMessage
                    // rather than errorMessage so the UI can show it differently.
                    if (message.equals("Submission Deadline Exceeded", true)) {
                        alertMessage.value = message
                    } else {
                        errorMessage.value = message
                    }
                }
                RegisterLog.registerErrorLog("FeedbackCourseDetailsViewModel",
                    AnalyticsTypes.FEEDBACK_TEMPLATE_FAILURE, errorCode, detailedErrorMessage,
                    userId, collegeName)
            }
        }
    }

    /**
     * Passes the value straight to Utils and adds no handling of its own.
     */
    fun getFormattedTime(endTime: String?): String {
        return Utils.getTimeStampWithoutYear(endTime)
    }

    /**
     * Builds the header only from the fields set on this view model, leaving two of its five
     * arguments null.
     */
    fun populateHeader() {
        headerInfo.value = FeedbackTemplateHeader(
            sessionType, facultyName, null, isSubmitted, null)
    }

    /**
     * Recalculates every section's flags from the current edits; each section also sets
     * updateHeader to true again.
     */
    private fun refreshList() {
        if (feedbackSections.value != null && feedbackSections.value!!.isNotEmpty()) {
            for (section in feedbackSections.value!!) {
                checkEnableSubmitButton(section)
            }
        }
    }

    /**
     * Held as a field so one callback instance serves every submit request.
     */
    private val submitCourseFeedbackCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            isLoading = false
            errorMessage.value = "Unable to submit feedback. Please try again"
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isLoading = false
            if (response.code() == 200) {
                // Kept on the view model so a later populateHeader call shows the session as
                // submitted.
                isSubmitted = true
                sessionSubmitted.value = true
            } else {
                var errorCode: Int? = null
                var message: String? = null
                var detailedErrorMessage: String? = null

                try {
                    val errorMessageBody: String = if (response.errorBody() != null)
                        response.errorBody()!!.string() else ""
                    val errorObject = JSONObject(errorMessageBody)
                    message = errorObject.getString("message")
                    detailedErrorMessage = errorObject.getString("message")
                    errorCode = errorObject.getInt("status")
                } catch (e: Exception) {
                    detailedErrorMessage = e.message
                }

                if (errorCode == null) {
                    errorCode = response.code()
                }
                if (detailedErrorMessage == null || detailedErrorMessage.isEmpty()) {
                    detailedErrorMessage = "Unable to submit feedback. Please try again"
                }

                if (message == null || message.isEmpty()) {
                    errorMessage.value = "Unable to submit feedback. Please try again"
                } else {
                    // Handled the same way as in the save callback: the deadline message, compared
                    // ignoring case, goes to alertMessage.
                    if (message.equals("Submission Deadline Exceeded", true)) {
                        alertMessage.value = message
                    } else {
                        errorMessage.value = message
                    }
                }
                RegisterLog.registerErrorLog("FeedbackCourseDetailsViewModel",
                    AnalyticsTypes.FEEDBACK_TEMPLATE_FAILURE, errorCode, detailedErrorMessage,
                    userId, collegeName)
            }
        }
    }

    // Copies the user's entries back into the response fields sent to the server
    private fun prepareFeedbackForSubmit(): FeedbackTemplateDetail? {
        // Changes the published question and option objects in place. It returns null when nothing
        // is loaded or the published list is empty.
        var tempQuestions: ArrayList<TemplateQuestion>?
        var options: ArrayList<TemplateOption>?
        if (backupData != null && feedbackSections.value != null &&
            feedbackSections.value!!.isNotEmpty()) {
            for (section in feedbackSections.value!!) {
                tempQuestions = section.questions
                if (tempQuestions != null && tempQuestions.isNotEmpty()) {
                    for (result in tempQuestions) {
                        result.responseText = result.enteredText
                        options = result.options
                        if (options != null && options.isNotEmpty()) {
                            for (userEntry in options) {
                                userEntry.optionSelected = userEntry.userSelected
                            }
                        }
                    }
                }
            }
            // Points the template sent to the server at the published list, which after
            // generateMasterData is the same list the template already held.
            backupData!!.sections = feedbackSections.value
            return backupData
        }
        return null
    }

    /**
     * Returns -1 when no template is loaded or the template has no status id.
     */
    private fun getTemplateStatusId(): Int {
        var studentTemplateStatusId = -1
        if (backupData != null && backupData!!.studentTemplateStatusId != null) {
            studentTemplateStatusId = backupData!!.studentTemplateStatusId!!
        }
        return studentTemplateStatusId
    }

    /**
     * Converts the user's ukid to a string and is null when there is no user or no ukid; used only
     * in error logs.
     */
    val userId: String?
        get() = if (user != null && user?.ukid != null) {
            user?.ukid.toString()
        } else {
            null
        }

    /**
     * Null when no user was stored when this view model was created.
     */
    val collegeName: String?
        get() = if (user != null) {
            user?.collegeName
        } else {
            null
        }
}
