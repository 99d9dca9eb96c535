/*
 * Drives a classroom's student screen: loading a class's students, adding selected students and
 * removing one, with each outcome exposed as LiveData. Each public action first clears the error
 * and no-network flags, then starts a request. Volley requests go through ClassroomApiService with
 * this object as the ResponseListener, and the tag sent with each call is how onSuccessResponse
 * picks which LiveData to update. A second removal path uses a Retrofit client with its own
 * callback, which reports to the same flags.
 */
package com.privatra.collpoll.classroom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.classroom.dto.ClassroomStudent
import com.privatra.collpoll.classroom.dto.SelectedClassroomStudentDto
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.common.volley.custom.RetrofitCallbackV2
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ClassroomViewModel(application: Application) : AndroidViewModel(application), ResponseListener {

    /**
     * These tags must stay distinct, because onSuccessResponse matches the returned tag against
     * them to decide which result arrived.
     */
    private val getStudentsRequestTag: String = "getClassroomStudents"
    private val addStudentsRequestTag: String = "addClassroomStudents"
    private val removeStudentsRequestTag: String = "removeClassroomStudents"
    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    val classroomStudentList = MutableLiveData<List<ClassroomStudent>>()
    val areStudentsAdded = MutableLiveData<Boolean>()
    val isStudentRemoved = MutableLiveData<Boolean>()

    /**
     * Holds the server's message from the last Volley error, or is emptied when the body could not
     * be read. It is set before isError changes, so observers of isError can read it.
     */
    var apiErrorMessage: String = ""

    fun getStudents(classId: Int) {
        isError.value = false
        isNoNetwork.value = false
        ClassroomApiService.getStudents(getStudentsRequestTag, Utils.getToken(this.getApplication()),
                classId, this, getApplication())
    }

    fun addClassroomStudents(selectedClassroomStudent: SelectedClassroomStudentDto) {
        isError.value = false
        isNoNetwork.value = false
        ClassroomApiService.addClassroomStudents(addStudentsRequestTag, selectedClassroomStudent, Utils.getToken(this.getApplication()), this, getApplication())
    }

    fun removeClassroomStudent(selectedClassroomStudent: SelectedClassroomStudentDto) {
        isError.value = false
        isNoNetwork.value = false
        ClassroomApiService.removeClassroomStudents(removeStudentsRequestTag, selectedClassroomStudent, Utils.getToken(this.getApplication()), this, getApplication())
    }

    fun removeClassroomStudentRetrofit(selectedClassroomStudent: SelectedClassroomStudentDto) {
        isError.value = false
        isNoNetwork.value = false
        enqueueRemoveStudent(selectedClassroomStudent)
    }

    /**
     * Builds the Retrofit service on every call and enqueues the request. A null classId still
     * passes the check, so only exactly -1 is skipped. For example, classId 12 sends the request,
     * while -1 sends nothing and no LiveData changes afterwards.
     */
    private fun enqueueRemoveStudent(selectedClassroomStudent: SelectedClassroomStudentDto) {
        // A class id of -1 is never sent to the server
        if (selectedClassroomStudent.classId == null || selectedClassroomStudent.classId != -1) {
            val apiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
            apiInterface.removeStudent(Utils.getToken(getApplication()), selectedClassroomStudent).enqueue(createRemoveStudentCallback())
        }
    }

    private fun createRemoveStudentCallback(): RetrofitCallbackV2<Void?> {
        return object : RetrofitCallbackV2<Void?>() {
            override fun onSuccess(response: Void?) {
                isStudentRemoved.value = true
            }

            /**
             * The error string is not used; a live connectivity check decides whether the
             * no-network flag or the generic error flag is raised.
             */
            override fun onFailed(error: String?) {
                if (!Utils.isConnectedToInternet(getApplication()))
                    isNoNetwork.value = true
                else
                    isError.value = true
            }
        }
    }

    override fun onSuccessResponse(response: String?, requestTag: String?) {
        isError.value = false
        isNoNetwork.value = false
        // A tag that matches none of the three leaves only the cleared flags behind.
        when (requestTag) {
            getStudentsRequestTag -> {
                // A null body, or one that Gson parses to null, leaves the current list LiveData
                // unchanged.
                if (response != null) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ClassroomStudent objects instead of untyped maps.
                    val listType = object : TypeToken<List<ClassroomStudent>>() {
                    }.type
                    val classroomStudentList: List<ClassroomStudent>? = CollPollApplication.getInstance().gson.fromJson(response, listType)
                    if (classroomStudentList != null)
                        this.classroomStudentList.value = classroomStudentList as MutableList<ClassroomStudent>
                }
            }

            addStudentsRequestTag -> {
                areStudentsAdded.value = true
            }

            removeStudentsRequestTag -> {
                isStudentRemoved.value = true
            }
        }
    }

    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        try {
            val errorType = object : TypeToken<ApiError>() {
            }.type
            // Reads the raw error body from the network response, passes it through JSONObject,
            // then maps it to ApiError. A missing response, a non-JSON body or a mapping failure
            // throws, and the catch below handles it.
            val apiError: ApiError = CollPollApplication.getInstance().gson.fromJson(JSONObject(String(error?.networkResponse!!.data)).toString(), errorType)
            apiErrorMessage = apiError.message

        } catch (exception: Exception) {
            apiErrorMessage = ""
        }
        // Raised for every Volley error, whatever the request. isNoNetwork is left as it was.
        isError.value = true
    }

    /**
     * Only the no-network flag is set here; isError keeps its current value.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        isNoNetwork.value = true
    }
}
