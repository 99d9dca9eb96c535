package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.academics.attendance.AttendanceApiService
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel.ClassGroup
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel.ClassGroupStore
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel.SessionEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads the student's courses with their attendance (the overall attendance call) when it is
 * created, and keeps the course chosen in the header. sessionsFlow gives the courses that pass the
 * status filter: all, those below the class group's minimum, or those that meet it.
 */
class AttendanceDetailViewModel(application: Application) : AndroidViewModel(application), ResponseListener {

    var sessions: ArrayList<SessionEntry>? = null
    val selectedIndex = MutableLiveData(0)
    val statusLabels = arrayListOf("All", "Below minimum", "Minimum met")
    val statusCodes = arrayListOf(STATUS_ALL, STATUS_SHORTAGE, STATUS_MET)
    val sessionsFlow = MutableSharedFlow<ArrayList<SessionEntry>>(replay = 1)
    private var statusPosition = 0

    val selectedSession: SessionEntry?
        get() = sessions?.getOrNull(selectedIndex.value ?: 0)

    init {
        val ukid = CollPollApplication.getInstance().user?.ukid
        if (ukid != null) {
            AttendanceApiService.getClassAttendanceDetails(
                REQUEST_TAG, Utils.getToken(application), ukid, this, application
            )
        } else {
            sessionsFlow.tryEmit(ArrayList())
        }
    }

    fun selectSession(index: Int) {
        if (index >= 0 && index < (sessions?.size ?: 0)) {
            selectedIndex.value = index
        }
    }

    fun updateStatusPos(position: Int) {
        if (position in statusCodes.indices) {
            statusPosition = position
            emitFiltered()
        }
    }

    private fun emitFiltered() {
        val minimum = ClassGroupStore.current?.minAttendance
        val filtered = ArrayList((sessions ?: ArrayList()).filter {
            when (statusCodes[statusPosition]) {
                STATUS_SHORTAGE -> minimum != null && it.percentage < minimum
                STATUS_MET -> minimum == null || it.percentage >= minimum
                else -> true
            }
        })
        sessionsFlow.tryEmit(filtered)
    }

    override fun onSuccessResponse(response: String?, tag: String?) {
        try {
            val json = JSONObject(response ?: "")
            val gson = CollPollApplication.getInstance().gson
            json.optJSONObject("classGroup")?.let {
                ClassGroupStore.current = gson.fromJson(it.toString(), ClassGroup::class.java)
            }
            val type = object : TypeToken<ArrayList<SessionEntry>>() {}.type
            sessions = gson.fromJson(json.optJSONArray("courses")?.toString() ?: "[]", type)
        } catch (e: JSONException) {
            sessions = ArrayList()
        }
        emitFiltered()
    }

    override fun onErrorResponse(error: VolleyError?, tag: String?) {
        sessions = ArrayList()
        emitFiltered()
    }

    override fun onNoNetworkConnection(tag: String?) {
        sessions = ArrayList()
        emitFiltered()
    }

    companion object {
        private const val REQUEST_TAG = "attendanceDetailRequestTag"
        const val STATUS_ALL = "ALL"
        const val STATUS_SHORTAGE = "SHORTAGE"
        const val STATUS_MET = "MET"
    }
}
