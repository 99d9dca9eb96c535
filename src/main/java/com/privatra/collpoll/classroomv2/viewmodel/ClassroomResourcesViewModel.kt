/*
 * Loads and deletes classroom resources for one class through a Retrofit API and reports the
 * outcome through LiveData that a screen observes. getResources and removeResource each store the
 * application context and the class id, then queue a call whose reply goes to one of two shared
 * callback objects. Those callbacks use the stored context for toasts and for the server_error
 * text. A successful list is wrapped into ClassroomResourceVM items and posted to resources, while
 * isEmpty and isError tell the screen which state to draw. Replies other than 200 are parsed as an
 * ApiError to get a message and a status, and each failure path is logged with the user's id and
 * college name.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassroomResourcesViewModel constructor(application: Application) : AndroidViewModel(application) {
    private val api: ClassroomV2ApiInterface
    private val user: User
    private var classId: Int? = -1
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val onResourceDeleted = MutableLiveData<Boolean>()
    private val gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Holds the application context set by getResources or removeResource; it stays null until one
     * of them has run.
     */
    private var context: Context? = null
    /**
     * Replaced only when a 200 reply carries a non-empty list; an empty or null reply leaves the
     * previous list in place and sets isEmpty instead.
     */
    val resources = MutableLiveData<ArrayList<ClassroomResourceVM>>()

    private val getResourcesCallback: Callback<List<ClassroomResource>> = object : Callback<List<ClassroomResource>> {
        override fun onFailure(call: Call<List<ClassroomResource>>, t: Throwable) {
            // Reached on network or conversion failure, with no HTTP reply; isEmpty and resources
            // keep their last values.
            isError.value = true
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with ${t.message}", getUserId(), getCollegeName())
        }

        override fun onResponse(call: Call<List<ClassroomResource>>, response: Response<List<ClassroomResource>>) {
            // Only 200 counts as success; any other code, including other 2xx codes, takes the
            // error branch.
            when (response.code()) {
                200 -> {
                    isError.value = false
                    val resourcesList = response.body()
                    if (resourcesList != null) {
                        if (resourcesList.isNotEmpty()) {
                            isEmpty.value = false
                            // The body is copied into an ArrayList because toViewModels takes one,
                            // so a reply of three resources becomes three ClassroomResourceVM
                            // items in the same order.
                            resources.value = toViewModels(ArrayList(resourcesList))
                        } else {
                            isEmpty.value = true
                        }
                    } else {
                        isEmpty.value = true
                        RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail response is empty or null", getUserId(), getCollegeName())
                    }
                }
                else -> {
                    isError.value = true
                    var errorMessage: String? = null
                    var errorCode: Int? = null
                    try {
                        // With no error body this passes an empty string, for which Gson returns
                        // null; the !! below then throws, and the catch leaves both message and
                        // code null.
                        val errorString = if (response.errorBody() != null) response.errorBody()?.string() else ""
                        val apiError: ApiError? = gson.fromJson<ApiError>(errorString, object : TypeToken<ApiError>() {}.type)
                        errorMessage = apiError!!.message
                        errorCode = apiError.status
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Falls back to the localized server_error text when the body gave no usable
                    // message.
                    if (errorMessage == null || errorMessage.isEmpty()) errorMessage = context?.resources?.getString(R.string.server_error)
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    // Logs the status from the parsed body if there was one, else the HTTP code;
                    // for example, a 403 whose body says status 1001 is logged as 1001.
                    RegisterLog.registerErrorLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, errorCode
                            ?: response.code(), errorMessage!!, getUserId(), getCollegeName())
                }
            }
        }
    }

    private val deleteResourceCallback : Callback<Void> = object: Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            // Called when the delete request never got an HTTP reply, so the list is left as it is
            // and the user is asked to retry.
            Toast.makeText(context, "Unable to remove resource. Try again", Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with ${t.message}", getUserId(), getCollegeName())
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            when (response.code()) {
                200 -> {
                    // Tells observers that the delete succeeded; resources is not changed here, so
                    // the screen must reload it to see the change.
                    onResourceDeleted.value = true
                    Toast.makeText(context, "Resource deleted successfully", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    var errorMessage: String? = null
                    var errorCode: Int? = null
                    try {
                        val errorString = if (response.errorBody() != null) response.errorBody()?.string() else ""
                        val apiError: ApiError? = gson.fromJson<ApiError>(errorString, object : TypeToken<ApiError>() {}.type)
                        errorMessage = apiError!!.message
                        errorCode = apiError.status
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Unlike the list callback, the fallback here is a fixed message and does not
                    // depend on the stored context.
                    if (errorMessage == null || errorMessage.isEmpty()) errorMessage = "Unable to remove resource. Try again"
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    RegisterLog.registerErrorLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, errorCode
                            ?: response.code(), errorMessage, getUserId(), getCollegeName())
                }
            }
        }
    }

    /**
     * Maps each resource to one view-model item, bound to the application, in the original order;
     * an empty input gives an empty list.
     */
    private fun toViewModels(resources: ArrayList<ClassroomResource>): ArrayList<ClassroomResourceVM> {
        val vmList: ArrayList<ClassroomResourceVM> = ArrayList()
        if (resources.isNotEmpty()) {
            for (resource in resources) {
                vmList.add(ClassroomResourceVM(resource, getApplication()))
            }
        }
        return vmList
    }

    /**
     * Gives ukid as text for the logs, or null when the user has none.
     */
    fun getUserId(): String? {
        return if (user.ukid != null) user.ukid.toString() else null
    }

    fun getCollegeName(): String? {
        return user.collegeName
    }

    /**
     * Stores the context and class id the same way getResources does, so the delete callback can
     * show toasts.
     */
    fun removeResource(context: Context, classId: Int?, mediaId: Int) {
        this.context = context.applicationContext
        this.classId = classId
        try {
            val selectedMediaIds = listOf(mediaId)
            // The server takes a JSON array of media ids, so a single id 42 is sent as the body
            // [42].
            val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), Gson().toJson(selectedMediaIds))
            // A null class id is sent as -1.
            api.deleteClassroomResource(Utils.getToken(getApplication()), body, classId ?: -1).enqueue(deleteResourceCallback)
        } catch (e: Exception) {
            Toast.makeText(context, "Unable to remove resource. Try again", Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with ${e.message}", getUserId(), getCollegeName())
        }
    }

    fun getResources(context: Context, classId: Int?) {
        this.context = context.applicationContext
        this.classId = classId
        try {
            // Clears any earlier error before the new request, while isEmpty keeps its last value
            // until the reply arrives.
            isError.value = false
            api.getClassroomResources(Utils.getToken(getApplication()), classId ?: -1).enqueue(getResourcesCallback)
        } catch (e: Exception) {
            isError.value = true
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with ${e.message}", getUserId(), getCollegeName())
        }
    }

    /**
     * Needs an exact, case-sensitive match with "faculty"; a null user type gives false.
     */
    fun isUserFaculty(): Boolean {
        return user.userType != null && user.userType == "faculty"
    }

    /**
     * Property initializers and init blocks run in declaration order, so api and user are assigned
     * here after the callbacks exist; the callbacks only read user when a reply arrives.
     */
    init {
        api = ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)
        user = CollPollApplication.getInstance().user
    }
}
