/*
 * Backs a multi-step student details form: it loads the user's records and form clusters from the
 * server, turns each cluster into a step with a completion flag, lets the UI write typed text or
 * upload results into fields, and sends every field value back as either a draft save or a checked
 * submission. Server results reach this class only through the three Retrofit callbacks, which
 * fill the lists and post to the LiveData fields. fetchUserRecords has to finish before
 * addUserInput, addUploadDetails, changeStepStatus or saveStudentForm can do anything useful,
 * because clusterList is filled only from its response. A successful submission triggers a fresh
 * submission-status fetch, and error responses are parsed for a JSON message and status before
 * being logged with the user id and college name.
 */
package com.privatra.collpoll.studentform.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.campushelpcenter.dto.ElementOption
import com.privatra.collpoll.campushelpcenter.dto.FormItem
import com.privatra.collpoll.campushelpcenter.dto.FormTypes
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.AdmissionTypes
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.FormFieldTypes
import com.privatra.collpoll.components.widgets.dto.ProfileCardEntry
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.studentform.StudentFormApiInterface
import com.privatra.collpoll.studentform.dto.FieldValueBuilder
import com.privatra.collpoll.studentform.dto.FieldValuesDTO
import com.privatra.collpoll.studentform.dto.FormFieldElements
import com.privatra.collpoll.studentform.dto.MediaObjectBuilder
import com.privatra.collpoll.studentform.dto.StepInfo
import com.privatra.collpoll.studentform.dto.StudentFormFieldValues
import com.privatra.collpoll.studentform.dto.StudentFormRequestBody
import com.privatra.collpoll.studentform.dto.StudentFormStudentStatus
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.dto.UserDetailsClusterDTO
import com.privatra.collpoll.studentform.dto.UserRecordsDTO
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Extends AndroidViewModel so that getApplication() can supply the context for toasts, token
 * lookup and the cluster and media view models built here.
 */
class StudentFormViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to the response body on a 200 with a body, and set to null on any error response,
     * transport failure or exception while building the call, so observers see null as failure.
     */
    val submissionStatus = MutableLiveData<StudentFormSubmissionStatus>()
    /**
     * Tells whether every mandatory field in the cluster last passed to changeStepStatus is
     * filled; false for an empty or out-of-range cluster.
     */
    val clusterStatus = MutableLiveData<Boolean>()
    /**
     * Set to true on a non-200 records response and never reset to false in this class.
     */
    val isError = MutableLiveData<Boolean>()
    /**
     * Set to true only when the records request fails at the transport level.
     */
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Posted on every 200 records response, even when the body is null, and only after the
     * clusters have been rebuilt.
     */
    val masterData = MutableLiveData<UserRecordsDTO>()
    /**
     * Changed only by changeStepStatus, and only when the given position is inside clusterList.
     */
    var selectedClusterIndex: Int? = null
    /**
     * One entry per server cluster in server order, followed by one declaration entry when a
     * disclaimer exists; its indices are the selectedCluster arguments of the edit methods.
     */
    var clusterList: ArrayList<UserDetailsClusterVM> = arrayListOf()
    /**
     * Kept parallel to clusterList by setupClusters: entry i describes the step title and
     * completion of cluster i.
     */
    var stepDetails: ArrayList<StepInfo> = arrayListOf()
    var userInfo: User? = null
    /**
     * Read once, when the view model is created; its ukid goes into the save request body and into
     * the status fetch after a submission.
     */
    private val user = CollPollApplication.getInstance().user
    /**
     * Remembers the mode of the last saveStudentForm call so saveFormCallback can pick its
     * messages and decide whether to fetch the status again.
     */
    var validateForm: Boolean = false
    /**
     * Updated from each successful status response, with a null formSubmitted read as false; it
     * blocks isFormEdited and sets the declaration step's completion.
     */
    var isFormSubmitted = false
    /**
     * Stays true while a save request is in flight; saveStudentForm ignores calls while it is set,
     * and each outcome of a save clears it.
     */
    var isLoading: Boolean = false

    private val submissionStatusCallback: Callback<StudentFormSubmissionStatus> = object :
        Callback<StudentFormSubmissionStatus> {
        override fun onResponse(
            call: Call<StudentFormSubmissionStatus>,
            response: Response<StudentFormSubmissionStatus>
        ) {
            // Only an exact 200 counts as success; any other code, including other 2xx codes,
            // takes the error branch.
            val status: Int = response.code()
            if (status == 200) {
                val submissionInfo: StudentFormSubmissionStatus? = response.body()
                if (submissionInfo != null) {
                    // Updated before the LiveData is posted, so observers of submissionStatus
                    // already see the new isFormSubmitted.
                    isFormSubmitted = submissionInfo.formSubmitted ?: false
                    submissionStatus.value = submissionInfo
                }
            } else {
                submissionStatus.value = null
                var apiStatus: Int?
                var apiError: String?
                try {
                    // An empty or non-JSON error body makes JSONObject throw, and the catch then
                    // falls back to the HTTP code.
                    val strResponse = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(strResponse)
                    apiError = jsonObject.getString("message")
                    // For a body such as {"message":"Denied","status":403} the log gets 403 and
                    // "Denied"; if the message parses but the status does not, the catch
                    // overwrites apiError with the exception message.
                    apiStatus = jsonObject.getInt("status")
                } catch (e: Exception) {
                    apiError = e.message
                    apiStatus = null
                }
                val statusCode = apiStatus ?: response.code()
                // A null or empty message is replaced with fixed text, so the log always gets a
                // non-empty message.
                val errorMessage = if (apiError.isNullOrEmpty()) {
                    "Unable to fetch form status!"
                } else {
                    apiError
                }
                RegisterLog.registerErrorLog(
                    "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_STATUS_FAILURE,
                    statusCode, errorMessage, getUserId(), getCollegeName()
                )
            }
        }

        // Transport failures are logged as warnings, not errors, and give no HTTP status.
        override fun onFailure(call: Call<StudentFormSubmissionStatus>, throwable: Throwable) {
            submissionStatus.value = null
            RegisterLog.registerWarningLog(
                "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_STATUS_FAILURE,
                throwable.message ?: throwable.toString(), getUserId(), getCollegeName()
            )
        }
    }
    /**
     * Handles the records response: on success it stores the user info, rebuilds the clusters and
     * posts masterData; on failure it flags isError or isNoNetwork and logs.
     */
    private val userRecordsCallback: Callback<UserRecordsDTO> = object : Callback<UserRecordsDTO> {
        override fun onResponse(call: Call<UserRecordsDTO>, response: Response<UserRecordsDTO>) {
            val status: Int = response.code()
            if (status == 200) {
                val recordsInfo: UserRecordsDTO? = response.body()
                if (recordsInfo != null) {
                    // Replaced on each successful response and may become null;
                    // getProfilePictureId and getUserEntries then fall back to the application's
                    // user.
                    userInfo = recordsInfo.userInfo
                    val userDetailsForm = recordsInfo.userDetailsForm
                    // Clusters are rebuilt only when the response has a form, and setupClusters
                    // also ignores a null or empty cluster list, leaving the earlier lists in
                    // place.
                    userDetailsForm?.let {
                        setupClusters(it.userDetailsClusters, it.disclaimer)
                    }
                }
                masterData.value = recordsInfo
            } else {
                isError.value = true
                var apiStatus: Int?
                var apiError: String?
                try {
                    val strResponse = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(strResponse)
                    apiError = jsonObject.getString("message")
                    apiStatus = jsonObject.getInt("status")
                } catch (e: Exception) {
                    apiError = e.message
                    apiStatus = null
                }
                val statusCode = apiStatus ?: response.code()
                val errorMessage = if (apiError.isNullOrEmpty()) {
                    "Unable to fetch student records!"
                } else {
                    apiError
                }
                RegisterLog.registerErrorLog(
                    "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                    statusCode, errorMessage, getUserId(), getCollegeName()
                )
            }
        }

        override fun onFailure(call: Call<UserRecordsDTO>, throwable: Throwable) {
            isNoNetwork.value = true
            RegisterLog.registerWarningLog(
                "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                throwable.message ?: throwable.toString(), getUserId(), getCollegeName()
            )
        }
    }
    /**
     * Handles both draft saves and submissions, choosing between them by the validateForm value
     * stored by the last saveStudentForm call.
     */
    private val saveFormCallback: Callback<Void> = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Cleared first so that a new save is allowed whatever the outcome of this response.
            isLoading = false
            val status: Int = response.code()
            if (status == 200) {
                if (validateForm) {
                    Toast.makeText(
                        getApplication(), "Form submitted successfully!",
                        Toast.LENGTH_LONG
                    ).show()
                    // A successful submission fetches the status again, so isFormSubmitted and
                    // submissionStatus reflect the submitted state.
                    fetchFormSubmissionStatus(user.ukid.toInt())
                } else
                    Toast.makeText(
                        getApplication(), "Form saved successfully!",
                        Toast.LENGTH_LONG
                    ).show()
            } else {
                var apiStatus: Int?
                var apiError: String?
                try {
                    val strResponse = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(strResponse)
                    apiError = jsonObject.getString("message")
                    apiStatus = jsonObject.getInt("status")
                } catch (e: Exception) {
                    apiError = e.message
                    apiStatus = null
                }
                val statusCode = apiStatus ?: response.code()
                val errorMessage = if (apiError.isNullOrEmpty()) {
                    // When the server gives no usable message, the fallback text depends on
                    // whether this was a submission or a draft save.
                    if (validateForm) "Unable to submit form. Try again later!"
                    else "Unable to save form. Try again later!"
                } else {
                    apiError
                }
                // Unlike the other callbacks, save errors are also shown to the user as a toast.
                Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_LONG).show()
                RegisterLog.registerErrorLog(
                    "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                    statusCode, errorMessage, getUserId(), getCollegeName()
                )
            }
        }

        // A transport failure only clears the loading flag and logs; no toast is shown.
        override fun onFailure(call: Call<Void>, throwable: Throwable) {
            isLoading = false
            RegisterLog.registerWarningLog(
                "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                throwable.message ?: throwable.toString(), getUserId(), getCollegeName()
            )
        }
    }


    /**
     * Rebuilds clusterList and stepDetails together, so each step matches the cluster at the same
     * index. For example, three clusters and a disclaimer give four entries in each list, with the
     * declaration at index 3.
     */
    private fun setupClusters(
        userDetailsClusters: ArrayList<UserDetailsClusterDTO>?,
        disclaimer: String?
    ) {
        // A null or empty cluster list leaves both lists as they were, and the disclaimer is then
        // ignored too.
        if (!userDetailsClusters.isNullOrEmpty()) {
            stepDetails.clear()
            clusterList.clear()
            val clusterCount = userDetailsClusters.size
            for (i in 0 until clusterCount) {
                val cluster = userDetailsClusters[i]
                clusterList.add(
                    UserDetailsClusterVM(
                        cluster,
                        getApplication()
                    )
                )
                // Unnamed clusters get a zero-based title, so the first one becomes "Cluster 0".
                val stepTitle = cluster.name ?: "Cluster $i"
                val fieldList = cluster.fieldValues
                // Completion is worked out from the server's field values at load time; later
                // edits go to clusterStatus and do not change these entries.
                val completeStatus = isClusterComplete(fieldList)
                stepDetails.add(StepInfo(stepTitle, completeStatus))
            }
            if (!disclaimer.isNullOrEmpty()) {
                clusterList.add(
                    createDeclarationCluster(
                        "Declaration", null,
                        disclaimer
                    )
                )
                // The declaration step counts as complete only if isFormSubmitted was already true
                // when the records arrived, so it depends on whether the status response came
                // first.
                stepDetails.add(StepInfo("Declaration", isFormSubmitted))
            }
        }
    }

    /**
     * A null or empty field list counts as complete. A mandatory field counts as filled when it
     * has a non-empty value or any media object.
     */
    private fun isClusterComplete(fieldList: ArrayList<FieldValuesDTO>?): Boolean {
        if (!fieldList.isNullOrEmpty()) {
            for (field in fieldList) {
                if (field.mandatory == true) {
                    if (field.value.isNullOrEmpty() && field.media == null) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Wraps the disclaimer text as the value of a single declaration field inside a cluster built
     * with -1 for both numeric constructor arguments.
     */
    private fun createDeclarationCluster(
        sectionTitle: String,
        formHeading: String?,
        disclaimer: String
    ): UserDetailsClusterVM {
        val fieldList: ArrayList<FieldValuesDTO> = arrayListOf()
        val fieldValueBuilder = FieldValueBuilder()
        fieldValueBuilder.element = FormFieldElements.declaration
        fieldValueBuilder.label = formHeading
        fieldValueBuilder.value = disclaimer
        fieldList.add(fieldValueBuilder.getFieldValue())
        val userDetailCluster = UserDetailsClusterDTO(-1, sectionTitle, -1, fieldList)
        return UserDetailsClusterVM(
            userDetailCluster,
            getApplication()
        )
    }

    /**
     * Flattens the fields of all clusters into one list for the server, in cluster order and then
     * field order, with one entry per field whether or not it has a value.
     */
    private fun buildSaveRequestBody(): StudentFormRequestBody {
        val studentFormRequestBody = StudentFormRequestBody()
        studentFormRequestBody.ukid = user.ukid
        val userDetailsFieldValues: ArrayList<StudentFormFieldValues> = arrayListOf()
        for (cluster in clusterList) {
            val fieldList = cluster.fieldValues
            if (!fieldList.isNullOrEmpty()) {
                for (field in fieldList) {
                    // Declaration fields are left out, so the disclaimer text is never sent back
                    // as a field value.
                    if (field.element != FormFieldElements.declaration) {
                        val studentFormFieldValues = StudentFormFieldValues()
                        studentFormFieldValues.fieldId = field.fieldId
                        // A field with media sends the media id as a string. If the media object
                        // has a null id, the entry's value is null even when the field has a text
                        // value.
                        studentFormFieldValues.value = if (field.media != null) {
                            field.media?.id?.toString()
                        } else field.value
                        userDetailsFieldValues.add(studentFormFieldValues)
                    }
                }
            }
        }
        studentFormRequestBody.userDetailsFieldValues = userDetailsFieldValues
        return studentFormRequestBody
    }

    /**
     * Uses the same filled test as isClusterComplete across every cluster. The break leaves only
     * the current cluster's loop, but once the result is false it stays false.
     */
    private fun areMandatoryFieldsFilled(): Boolean {
        var formFilled = true
        for (cluster in clusterList) {
            val fieldList = cluster.fieldValues
            if (!fieldList.isNullOrEmpty()) {
                for (field in fieldList) {
                    if (field.mandatory == true && field.media == null) {
                        if (field.value.isNullOrEmpty()) {
                            formFilled = false
                            break
                        }
                    }
                }
            }
        }
        return formFilled
    }

    /**
     * Attaches a finished upload to one field. details.selectedPosition must index into that
     * cluster's field list, because it is not range-checked here.
     */
    fun addUploadDetails(selectedCluster: Int?, details: UploadDetails) {
        if (clusterList.isNotEmpty() && selectedCluster != null && selectedCluster < clusterList.size) {
            val fieldValues = clusterList[selectedCluster].fieldValues
            if (!fieldValues.isNullOrEmpty()) {
                val fieldValue = fieldValues[details.selectedPosition]
                val mediaObjectBuilder = MediaObjectBuilder()
                mediaObjectBuilder.setId(details.mediaId)
                mediaObjectBuilder.setName(details.mediaName)
                mediaObjectBuilder.setUrl(details.mediaLocation)
                mediaObjectBuilder.setType(details.mediaType)
                val mediaObjectVM = mediaObjectBuilder.getMediaObjectVM(getApplication())
                fieldValue.apply {
                    media = mediaObjectVM
                    // The value mirrors the media id, so the checks that look only at value also
                    // treat the field as filled.
                    value = details.mediaId?.toString()
                    uploadDetails = details
                }
            }
            // The step status is recalculated even when the cluster has no fields, which posts
            // false to clusterStatus.
            changeStepStatus(selectedCluster)
        }
    }

    /**
     * A null selectedField writes to the cluster's first field, and a null content clears that
     * field.
     */
    fun addUserInput(selectedCluster: Int?, selectedField: Int?, content: String?) {
        if (clusterList.isNotEmpty() && selectedCluster != null && selectedCluster < clusterList.size) {
            val fieldValues = clusterList[selectedCluster].fieldValues
            if (!fieldValues.isNullOrEmpty()) {
                val fieldValue = fieldValues[selectedField ?: 0]
                fieldValue.value = content
            }
            changeStepStatus(selectedCluster)
        }
    }

    /**
     * Recalculates one cluster's completion and posts it to clusterStatus without touching
     * stepDetails. A cluster with no fields, or a position outside the list, gives false.
     */
    fun changeStepStatus(clusterPosition: Int) {
        var formStatus = false
        if (clusterList.isNotEmpty() && clusterPosition < clusterList.size) {
            selectedClusterIndex = clusterPosition
            val fieldValues = clusterList[clusterPosition].fieldValues
            if (!fieldValues.isNullOrEmpty()) {
                formStatus = true
                for (field in fieldValues) {
                    if (field.mandatory == true && field.media == null) {
                        if (field.value.isNullOrEmpty()) {
                            formStatus = false
                            break
                        }
                    }
                }
            }
        }
        clusterStatus.value = formStatus
    }

    /**
     * An exception while getting the token or building the call is handled like a failed response:
     * submissionStatus becomes null and a warning is logged.
     */
    fun fetchFormSubmissionStatus(userId: Int) {
        try {
            val token = Utils.getToken(getApplication())
            ApiClient.getClient().create(StudentFormApiInterface::class.java)
                .formSubmissionStatus(token, userId).enqueue(
                    submissionStatusCallback
                )
        } catch (e: Exception) {
            submissionStatus.value = null
            RegisterLog.registerWarningLog(
                "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_STATUS_FAILURE,
                e.message ?: e.toString(), getUserId(), getCollegeName()
            )
        }
    }

    /**
     * Requests the user's records and form through the fetchPaymentProofs call. An exception while
     * building the call is only logged, so neither isError nor isNoNetwork is set in that case.
     */
    fun fetchUserRecords(userId: Int) {
        try {
            val token = Utils.getToken(getApplication())
            ApiClient.getClient().create(StudentFormApiInterface::class.java)
                .fetchPaymentProofs(
                    token,
                    userId
                )
                .enqueue(userRecordsCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                e.message ?: e.toString(), getUserId(), getCollegeName()
            )
        }
    }

    /**
     * Turns a field into a dropdown FormItem: the field's label becomes the item name and its
     * comment becomes the item label. Each list entry becomes an option whose numeric id is turned
     * into a string and whose selected flag, false when null, becomes the option value.
     */
    fun generateFormList(field: FieldValuesVM): FormItem {
        val formItem = FormItem()
        formItem.id = field.fieldId
        formItem.name = field.label
        formItem.label = field.comment
        formItem.value = field.value
        formItem.element = FormTypes.dropdown
        formItem.isMandatory = field.mandatory == true
        val optionList: ArrayList<ElementOption> = arrayListOf()
        val vmList = field.list
        if (!vmList.isNullOrEmpty()) {
            for (vm in vmList) {
                val elementOption = ElementOption()
                elementOption.fieldId = field.fieldId
                elementOption.id = vm.id?.toString()
                elementOption.label = vm.name
                elementOption.value = vm.selected ?: false
                optionList.add(elementOption)
            }
        }
        formItem.elementOptions = optionList
        return formItem
    }

    fun getCollegeName() = user?.collegeName

    /**
     * Loads the application's user when no records have filled userInfo yet, and returns -1 when
     * there is no media id.
     */
    fun getProfilePictureId(): Int? {
        if (userInfo == null) {
            userInfo = CollPollApplication.getInstance()
                .user
        }
        return if (userInfo?.mediaId != null) userInfo?.mediaId else -1
    }

    /**
     * A submitted form takes priority over any student status. Otherwise only the "approved" and
     * "resubmitted" form statuses give a message, and every other case returns null. For example,
     * formSubmitted false with status "approved" and an empty timestamp gives "Your submission has
     * been approved".
     */
    fun getSubmissionContent(status: StudentFormSubmissionStatus): String? {
        var statusMessage: String? = null
        // Timestamps are formatted with Utils.getFormattedTimeStampFromUTC; with no timestamp, a
        // fixed sentence is used instead.
        if (status.formSubmitted != null && status.formSubmitted == true) {
            statusMessage = if (status.submittedTimestamp.isNullOrEmpty()) {
                "Form submitted successfully"
            } else
                "Submitted on: " + Utils.getFormattedTimeStampFromUTC(
                    status.submittedTimestamp, true
                )
        } else if (status.studentStatus != null) {
            val studentStatus: StudentFormStudentStatus = status.studentStatus!!
            if (!studentStatus.formStatus.isNullOrEmpty()) {
                when (studentStatus.formStatus) {
                    "approved" -> {
                        statusMessage = if (studentStatus.formActionTakenTimestamp.isNullOrEmpty()) {
                            "Your submission has been approved"
                        } else
                            "Approved on: " + Utils.getFormattedTimeStampFromUTC(
                                studentStatus.formActionTakenTimestamp,
                                true
                            )
                    }
                    "resubmitted" -> {
                        statusMessage = if (studentStatus.formActionTakenTimestamp.isNullOrEmpty()) {
                            "Form resubmitted successfully"
                        } else
                            "Resubmitted on: " + Utils.getFormattedTimeStampFromUTC(
                                studentStatus.formActionTakenTimestamp,
                                true
                            )
                    }
                }
            }
        }
        return statusMessage
    }

    /**
     * Builds the profile card rows in a fixed order and skips every value that is null or empty.
     * Only the Name row is bold and is created with false as its last argument, while every other
     * row uses true.
     */
    fun getUserEntries(): ArrayList<ProfileCardEntry> {
        val userEntries: ArrayList<ProfileCardEntry> = arrayListOf()
        // Falls back to the application's user so the card can be built before the records
        // response arrives.
        if (userInfo == null) {
            userInfo = CollPollApplication.getInstance()
                .user
        }
        if (!userInfo?.name.isNullOrEmpty())
            userEntries.add(ProfileCardEntry("Name", userInfo?.name, FormFieldTypes.TITLE_BOLD, false))
        if (!userInfo?.applicationNumber.isNullOrEmpty()) {
            userEntries.add(
                ProfileCardEntry(
                    "Application No.",
                    userInfo?.applicationNumber,
                    FormFieldTypes.TEXT_NORMAL, true
                )
            )
        }
        if (!userInfo?.registrationId.isNullOrEmpty()) {
            userEntries.add(
                ProfileCardEntry(
                    "Registration ID",
                    userInfo?.registrationId, FormFieldTypes.TEXT_NORMAL, true
                )
            )
        }
        // Gender is lowercased and then capitalized, so "MALE" becomes "Male"; the quota name
        // below is treated the same way.
        if (!userInfo?.gender.isNullOrEmpty()) {
            userEntries.add(
                ProfileCardEntry(
                    "Gender",
                    StringUtils.capitalize(userInfo?.gender?.lowercase(Locale.ROOT)),
                    FormFieldTypes.TEXT_NORMAL, true
                )
            )
        }
        if (!userInfo?.email.isNullOrEmpty())
            userEntries.add(
                ProfileCardEntry("Email", userInfo?.email, FormFieldTypes.TEXT_NORMAL, true)
            )
        if (!userInfo?.phone.isNullOrEmpty())
            userEntries.add(
                ProfileCardEntry("Phone", userInfo?.phone, FormFieldTypes.TEXT_NORMAL, true)
            )

        if (!userInfo?.programmeName.isNullOrEmpty())
            userEntries.add(
                ProfileCardEntry(
                    "Programme",
                    userInfo?.programmeName, FormFieldTypes.TEXT_NORMAL, true
                )
            )
        if (!userInfo?.departmentName.isNullOrEmpty())
            userEntries.add(
                ProfileCardEntry(
                    "Department",
                    userInfo?.departmentName, FormFieldTypes.TEXT_NORMAL, true
                )
            )
        if (userInfo?.batchYear != null)
            userEntries.add(
                ProfileCardEntry(
                    "Batch Year",
                    userInfo?.batchYear.toString(), FormFieldTypes.TEXT_NORMAL, true
                )
            )
        if (!userInfo?.quotaName.isNullOrEmpty()) {
            userEntries.add(
                ProfileCardEntry(
                    "Quota",
                    StringUtils.capitalize(userInfo?.quotaName?.lowercase(Locale.ROOT)),
                    FormFieldTypes.TEXT_NORMAL, true
                )
            )
        }
        // The admission type is shown by its enum name. A joining year row is added only for
        // lateral entry and only when the year is present.
        if (userInfo?.admissionType != null) {
            userEntries.add(
                ProfileCardEntry(
                    "Admission Type",
                    userInfo?.admissionType!!.name, FormFieldTypes.TEXT_NORMAL, true
                )
            )
            if (userInfo?.admissionType == AdmissionTypes.LATERAL_ENTRY) {
                if (userInfo?.joiningYear != null) {
                    userEntries.add(
                        ProfileCardEntry(
                            "Joining Year",
                            userInfo?.joiningYear.toString(), FormFieldTypes.TEXT_NORMAL, true
                        )
                    )
                }
            }
        }
        return userEntries
    }

    /**
     * Turns the current user's ukid into the string id that goes with every log entry.
     */
    fun getUserId(): String? {
        return user?.ukid?.toString()
    }

    /**
     * Returns false once the form has been submitted or when there are no clusters; otherwise it
     * returns true as soon as any field in any cluster has a value or media.
     */
    fun isFormEdited(): Boolean {
        var formFilled = false
        if (clusterList.isNotEmpty() && !isFormSubmitted) {
            for (cluster in clusterList) {
                val fieldValues = cluster.fieldValues
                if (!fieldValues.isNullOrEmpty()) {
                    for (field in fieldValues) {
                        if (!field.value.isNullOrEmpty() || field.media != null) {
                            formFilled = true
                            break
                        }
                    }
                }
            }
        }
        return formFilled
    }

    /**
     * Clears an upload from one field, with both indices range-checked, and then recalculates the
     * cluster's status; out-of-range positions leave the field unchanged but still post the
     * status.
     */
    fun removeUploadDetails(selectedCluster: Int?, selectedPosition: Int?) {
        if (clusterList.isNotEmpty() && selectedCluster != null && selectedCluster < clusterList.size) {
            val fieldValues = clusterList[selectedCluster].fieldValues
            if (!fieldValues.isNullOrEmpty() && selectedPosition != null && selectedPosition < fieldValues.size) {
                fieldValues[selectedPosition].apply {
                    media = null
                    value = null
                    uploadDetails = null
                }
            }
            changeStepStatus(selectedCluster)
        }
    }

    /**
     * Sends every field value to the server; validateForm true asks for a submission and false for
     * a draft save. overrideValidation lets a submission go out even when mandatory fields are
     * empty.
     */
    fun saveStudentForm(
        validateForm: Boolean,
        overrideValidation: Boolean
    ) {
        // Stored before the in-flight check, and saveFormCallback reads this value when the
        // response arrives.
        this.validateForm = validateForm
        if (!isLoading) {
            isLoading = true
            if (validateForm) {
                // Submission checks the mandatory fields across all clusters unless the override
                // is set.
                if (overrideValidation || areMandatoryFieldsFilled()) {
                    val saveFormRequestBody = buildSaveRequestBody()
                    try {
                        val token = Utils.getToken(getApplication())
                        // The third argument tells the server whether this is a submission (true)
                        // or a draft save (false).
                        ApiClient.getClient().create(StudentFormApiInterface::class.java)
                            .saveStudentForm(
                                token, saveFormRequestBody,
                                true
                            ).enqueue(
                                saveFormCallback
                            )
                    } catch (e: Exception) {
                        isLoading = false
                        RegisterLog.registerWarningLog(
                            "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                            e.message ?: e.toString(), getUserId(), getCollegeName()
                        )
                    }
                } else {
                    // No request is sent here, so the loading flag is cleared at once and the user
                    // is told why.
                    isLoading = false
                    Toast.makeText(
                        getApplication(), "Not all mandatory fields are filled!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // A draft save skips the mandatory-field check and sends whatever values are
                // present.
                val saveFormRequestBody = buildSaveRequestBody()
                try {
                    val token = Utils.getToken(getApplication())
                    ApiClient.getClient().create(StudentFormApiInterface::class.java)
                        .saveStudentForm(
                            token, saveFormRequestBody,
                            false
                        ).enqueue(
                            saveFormCallback
                        )
                } catch (e: Exception) {
                    isLoading = false
                    RegisterLog.registerWarningLog(
                        "StudentFormViewModel", AnalyticsTypes.STUDENT_FORM_FAILURE,
                        e.message ?: e.toString(), getUserId(), getCollegeName()
                    )
                }
            }
        }
    }
}
