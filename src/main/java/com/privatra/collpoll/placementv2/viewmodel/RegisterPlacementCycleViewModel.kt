/*
 * Backs the screen where a student registers for a placement cycle. It holds the chosen reason,
 * the exam location and the picked exams, and sends the registration request. generateReasons and
 * generateExams must run before the reason and exam getters, because those getters only read the
 * lists these two methods fill. examLocation decides which exam list is in use, and updateExams
 * keeps each exam's selected flag in step with selectedExams. registerForPlacementCycle sends the
 * request asynchronously. Its callback publishes the outcome through isRegisterSuccess and logs
 * failures with the user's id and college.
 */
package com.privatra.collpoll.placementv2.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.placementv2.PlacementsApiInterface
import com.privatra.collpoll.placementv2.dto.PlacementCycleExam
import com.privatra.collpoll.placementv2.dto.PlacementCycleReason
import com.privatra.collpoll.placementv2.dto.PlacementRegisterBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterPlacementCycleViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface: PlacementsApiInterface
    private val user: User?
    var reasonPosition : Int?= null
    var reasons : ArrayList<PlacementCycleReason> = ArrayList()
    var examsIndia : ArrayList<PlacementCycleExam> = ArrayList()
    var examsAbroad : ArrayList<PlacementCycleExam> = ArrayList()
    /**
     * Holds the same objects as the current location's exam list, so their selected flags match
     * what is shown.
     */
    var selectedExams : ArrayList<PlacementCycleExam> = ArrayList()
    var examLocation : String?=null
    /**
     * The callback sets value directly, not with postValue. This relies on Retrofit delivering
     * Android callbacks on the main thread.
     */
    val isRegisterSuccess : MutableLiveData<Boolean> = MutableLiveData()
    var assistanceRequired : Boolean?=null

    init {
        apiInterface = ApiClient.getClient().create(PlacementsApiInterface::class.java)
        user = CollPollApplication.getInstance().user
    }

    fun getCollegeName(): String? {
        return if (user != null) {
            user.collegeName
        } else null
    }

    /**
     * Returns null when there is no user or the user has no ukid.
     */
    fun getUserId(): String? {
        return if (user?.ukid != null) {
            user.ukid.toString()
        } else null
    }

    /**
     * An exception while building or queuing the call is only logged. isRegisterSuccess is not
     * updated then, so observers get no result.
     */
    fun registerForPlacementCycle(body : PlacementRegisterBody){
        try {
            val callRegister : Call<Void>? =  apiInterface.registerForPlacementCycle(Utils.getToken(getApplication()), body)
            // If the call is null, no request is sent and nothing is reported.
            callRegister?.enqueue(registerCallback)
        } catch (exception : Exception){
            RegisterLog.registerWarningLog("RegisterPlacementCycleViewModel",
                AnalyticsTypes.PLACEMENT_REGISTER_FAILURE,
                "Get student status failed with "+exception.message,
                getUserId(),
                getCollegeName())
        }
    }

    private val registerCallback = object : Callback<Void?> {
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isRegisterSuccess.value = false
            RegisterLog.registerWarningLog("RegisterPlacementCycleViewModel",
                AnalyticsTypes.PLACEMENT_REGISTER_FAILURE,
                "Get placement bank failed with "+t.message,
                getUserId(),
                getCollegeName())
        }

        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            // Only 200 counts as success. Any other code, even another 2xx, takes the failure
            // branch.
            if (response.code() == 200) {
               isRegisterSuccess.value = true
            } else {
                isRegisterSuccess.value=false
                var errorMessage: String? = null
                var statusCode: Int? = null
                // If the body has a message but no status, the message is kept and statusCode
                // stays null until the fallback below.
                try {
                    // A missing error body becomes an empty string. JSONObject rejects it, so
                    // errorMessage comes from the exception.
                    val errorStringResponse = response.errorBody()?.string() ?: ""
                    val jsonResponse = JSONObject(errorStringResponse)
                    errorMessage = jsonResponse.getString("message")
                    statusCode = jsonResponse.getInt("status")
                } catch (exception: Exception) {
                    errorMessage = exception.message
                }
                // Example: a 500 response with a non-JSON body is logged with status 500.
                if (statusCode == null) {
                    statusCode = response.code()
                }
                // Makes sure the log never gets an empty message.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = "Get placement bank api failed"
                }
                RegisterLog.registerErrorLog("RegisterPlacementCycleViewModel",
                    AnalyticsTypes.PLACEMENT_REGISTER_FAILURE,
                    statusCode,
                    errorMessage,
                    getUserId(),
                    getCollegeName())
            }
        }
    }

    /**
     * The order here sets the indices stored in reasonPosition. Clearing first stops repeated
     * calls from adding duplicates.
     */
    fun generateReasons(){
        reasons.clear()
        reasons.add(PlacementCycleReason("HIGHER_EDUCATION","Higher Education"))
        reasons.add(PlacementCycleReason("SABBATICAL","Sabbatical"))
        reasons.add(PlacementCycleReason("ENTREPRENEURSHIP","Entrepreneurship"))
        reasons.add(PlacementCycleReason("FAMILY_BUSINESS","Family Business"))
        reasons.add(PlacementCycleReason("OTHER","Other"))
    }

    /**
     * Calling this again replaces both lists with new, unselected exam objects.
     */
    fun generateExams(){
        examsIndia.clear()
        examsIndia.add(PlacementCycleExam("NET", false))
        examsIndia.add(PlacementCycleExam("SLET", false))
        examsIndia.add(PlacementCycleExam("GATE", false))
        examsIndia.add(PlacementCycleExam("GMAT", false))
        examsIndia.add(PlacementCycleExam("CAT", false))
        examsIndia.add(PlacementCycleExam("GRE", false))
        examsIndia.add(PlacementCycleExam("TOEFL", false))
        examsIndia.add(PlacementCycleExam("Civil Services", false))
        examsIndia.add(PlacementCycleExam("State Government Examinations", false))

        examsAbroad.clear()
        examsAbroad.add(PlacementCycleExam("GRE", false))
        examsAbroad.add(PlacementCycleExam("GMAT", false))
        examsAbroad.add(PlacementCycleExam("SAT", false))
        examsAbroad.add(PlacementCycleExam("TOEFL", false))
        examsAbroad.add(PlacementCycleExam("ACT", false))
        examsAbroad.add(PlacementCycleExam("MACT", false))
    }

    /**
     * Builds one entry per reason, in list order, and marks only the one at reasonPosition as
     * selected. If reasonPosition is null, none is selected.
     */
    fun getPlacementCycleReasons(): ArrayList<SingleSelectionEntry> {
        val reasons = ArrayList<SingleSelectionEntry>()
        for (i in this.reasons.indices) {
            val singleSelectionEntry = SingleSelectionEntry()
            singleSelectionEntry.name = this.reasons[i].displayName
            singleSelectionEntry.selected = getSelectedReasonPosition() == i
            singleSelectionEntry.showIndicator = true
            reasons.add(singleSelectionEntry)
        }
        return reasons
    }

    fun getSelectedReasonPosition() : Int?{
        return reasonPosition
    }

    /**
     * Resets flags only in the current location's list. Flags in the other list stay as they are.
     */
    fun clearSelectedExams(){
        if(!selectedExams.isEmpty()){
            selectedExams.clear()
        }
        deselectExams()
    }

    fun clearSelectedReason(){
        reasonPosition=null
    }

    /**
     * position indexes the list for the current examLocation. With no location set, or a position
     * at or past the list size, nothing changes.
     */
    fun updateExams(position : Int, selected: Boolean){
        val exams = getAvailableExams()
        if(!exams.isNullOrEmpty() && position < exams.size){
            val exam  = exams[position]
            exam.selected=selected
            if(selected){
                selectedExams.add(exam)
            } else {
                selectedExams.remove(exam)
            }
        }
    }

    /**
     * Joins names in the order they were picked. For example, GRE then TOEFL gives "GRE, TOEFL".
     * Returns an empty string when no exam is picked.
     */
    fun getSelectedExamNames() : String {
        var selectedExams = ""
        if(!this.selectedExams.isEmpty()){
            for(exam in this.selectedExams){
                if(selectedExams.isEmpty()){
                    selectedExams = exam.name.toString()
                } else {
                    selectedExams += ", "+exam.name
                }
            }
        }
        return selectedExams
    }

    /**
     * Matching is case-insensitive. "India" or "INDIA" gives examsIndia, any other non-empty value
     * gives examsAbroad, and null or empty gives null.
     */
    fun getAvailableExams() : ArrayList<PlacementCycleExam>?{
        return if(examLocation.isNullOrEmpty()){
            null
        } else {
            if(examLocation.equals("india",true)){
                examsIndia
            } else {
                examsAbroad
            }
        }
    }

    /**
     * Uses the same location rule as getAvailableExams, so it clears the list the user was working
     * in.
     */
    private fun deselectExams() {
        if(!examLocation.isNullOrEmpty()){
            if(examLocation.equals("india",true)){
                for(exam in examsIndia){
                    exam.selected=false
                }
            } else {
                for(exam in examsAbroad){
                    exam.selected=false
                }
            }
        }
    }



    /**
     * Both reason getters index reasons directly, so reasonPosition must fall within the list
     * built by generateReasons.
     */
    fun getSelectedReason() : String? {
        val position = getSelectedReasonPosition()
        return if (position != null) {
             reasons[position].displayName
        } else null
    }

    /**
     * Returns the reason's code rather than its display name, for use in the request body.
     */
    fun getSelectedReasonType() : String? {
        val position = getSelectedReasonPosition()
        return if (position != null) {
            reasons[position].code
        } else null
    }
}
