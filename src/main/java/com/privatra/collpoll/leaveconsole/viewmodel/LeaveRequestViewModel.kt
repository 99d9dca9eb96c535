package com.privatra.collpoll.leaveconsole.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.leaveconsole.LeaveConsoleApiInterface
import com.privatra.collpoll.leaveconsole.dto.LeaveApprovalDateBody
import com.privatra.collpoll.leaveconsole.dto.LeaveApprovalRequestBody
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleUserType
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDTO
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDateDTO
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDateStatus
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Backs the leave request details: loads one request and lists it as the request itself followed,
 * for each status group of its dates (LeaveRequestDTO.leaveRequestsMap), by the group's status
 * and its dates. The user marks each date they may act on as approved or rejected; once every
 * such date is marked, the marks are sent with one reason for the whole request.
 */
class LeaveRequestViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface: LeaveConsoleApiInterface =
        ApiClient.getClient().create(LeaveConsoleApiInterface::class.java)
    private val user: User? = CollPollApplication.getInstance().user

    private var ukid: Int? = null
    private var requestId: Int? = null
    private var recipientType: LeaveConsoleUserType = LeaveConsoleUserType.APPLICANT
    private var leaveRequest: LeaveRequestDTO? = null
    private var processing = false

    private val leaveList = MutableLiveData<ArrayList<Any>?>()
    private val errorMessage = MutableLiveData<String?>()
    private val submitResult = MutableLiveData<Boolean>()

    private val requestCallback = object : Callback<LeaveRequestDTO> {
        override fun onResponse(call: Call<LeaveRequestDTO>, response: Response<LeaveRequestDTO>) {
            val request = response.body()
            if (response.code() == 200 && request != null) {
                leaveRequest = request
                leaveList.value = buildList(request)
            } else {
                leaveList.value = null
                errorMessage.value = readError(response, "Unable to load the leave request. Please try again")
            }
        }

        override fun onFailure(call: Call<LeaveRequestDTO>, t: Throwable) {
            leaveList.value = null
            errorMessage.value = "Unable to load the leave request. Please try again"
        }
    }

    private val approvalCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            processing = false
            if (response.isSuccessful) {
                submitResult.value = true
            } else {
                errorMessage.value = readError(response, "Unable to submit your choices. Please try again")
                submitResult.value = false
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            processing = false
            errorMessage.value = "Unable to submit your choices. Please try again"
            submitResult.value = false
        }
    }

    fun setUkid(ukid: Int) {
        this.ukid = ukid
    }

    fun setRequestId(requestId: Int) {
        this.requestId = requestId
    }

    fun setRecipientType(recipientType: LeaveConsoleUserType) {
        this.recipientType = recipientType
    }

    fun leaveListLiveData(): LiveData<ArrayList<Any>?> = leaveList

    fun errorMessageLiveData(): LiveData<String?> = errorMessage

    fun submitResultLiveData(): LiveData<Boolean> = submitResult

    /**
     * Loads the request again; marks not yet sent are dropped with the old dates.
     */
    fun refresh() {
        val id = requestId
        if (id == null) {
            leaveList.value = null
            return
        }
        try {
            apiInterface.getLeaveRequest(Utils.getToken(getApplication()), id, ukid, recipientType.name)
                .enqueue(requestCallback)
        } catch (e: Exception) {
            leaveList.value = null
        }
    }

    /**
     * A pending date is the user's to decide when they are its current approver, or for an
     * administrator; an applicant decides none.
     */
    fun isActionable(date: LeaveRequestDateDTO): Boolean {
        if (LeaveRequestDateStatus.getValue(date.status) != LeaveRequestDateStatus.PENDING) return false
        return when (recipientType) {
            LeaveConsoleUserType.ADMIN -> true
            LeaveConsoleUserType.APPROVER -> date.currentApproverUkid != null && date.currentApproverUkid == user?.ukid
            LeaveConsoleUserType.APPLICANT -> false
        }
    }

    /**
     * APPROVED or REJECTED; null takes the mark off.
     */
    fun markDate(date: LeaveRequestDateDTO, status: LeaveRequestDateStatus?) {
        if (isActionable(date)) {
            date.markedStatus = status
            date.isSelected = status != null
        }
    }

    /**
     * Marks every date the user may decide as approved.
     */
    fun selectAll() {
        actionableDates().forEach { markDate(it, LeaveRequestDateStatus.APPROVED) }
        leaveList.value = leaveList.value
    }

    /**
     * Takes every mark off.
     */
    fun deselectAll() {
        actionableDates().forEach { markDate(it, null) }
        leaveList.value = leaveList.value
    }

    /**
     * True when there is a date to decide and every such date is marked.
     */
    fun isAllSelected(): Boolean {
        val dates = actionableDates()
        return dates.isNotEmpty() && dates.all { it.markedStatus != null }
    }

    fun hasPendingChanges(): Boolean = actionableDates().any { it.markedStatus != null }

    fun isProcessing(): Boolean = processing

    fun isSubmitEnabled(): Boolean = !processing && isAllSelected()

    /**
     * Sends every marked date with the reason; the answer comes through submitResultLiveData.
     */
    fun submitReason(reason: String) {
        val request = leaveRequest ?: return
        val dateList = ArrayList<LeaveApprovalDateBody>()
        actionableDates().filter { it.markedStatus != null }.forEach {
            val dateBody = LeaveApprovalDateBody()
            dateBody.leaveDateId = it.id
            dateBody.status = it.markedStatus!!.name
            dateList.add(dateBody)
        }
        val body = LeaveApprovalRequestBody()
        body.leaveRequestId = request.id
        body.reason = reason
        body.dateList = dateList
        processing = true
        try {
            apiInterface.submitApproval(Utils.getToken(getApplication()), request.id ?: -1, body)
                .enqueue(approvalCallback)
        } catch (e: Exception) {
            processing = false
            errorMessage.value = "Unable to submit your choices. Please try again"
        }
    }

    private fun actionableDates(): List<LeaveRequestDateDTO> =
        leaveRequest?.leaveDateDetailsList?.filter { isActionable(it) } ?: emptyList()

    private fun buildList(request: LeaveRequestDTO): ArrayList<Any> {
        val list = ArrayList<Any>()
        list.add(request)
        for ((status, dates) in request.leaveRequestsMap) {
            list.add(status)
            list.addAll(dates)
        }
        return list
    }

    /**
     * The message of the server's error body ({"message", "status"}), or the given text.
     */
    private fun readError(response: Response<*>, fallback: String): String {
        return try {
            val message = JSONObject(response.errorBody()?.string() ?: "").getString("message")
            if (message.isNullOrEmpty()) fallback else message
        } catch (e: Exception) {
            fallback
        }
    }
}
