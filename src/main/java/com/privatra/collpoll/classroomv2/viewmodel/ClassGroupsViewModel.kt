/*
 * Loads the user's class groups from the classroom API and publishes them as LiveData lists of
 * CourseDetailsVM, optionally narrowed by a search query. getCourseGroups enqueues one request at
 * a time. The shared callback stores the full list in courseGroups and rebuilds filteredGroups,
 * then either publishes everything or hands off to performFiltering when a query is set. Failures
 * set isError or isNoNetwork and are reported through RegisterLog with the user id and college
 * name. setQuery only stores the query, and getCourseGroup indexes the same filteredGroups that
 * was last published.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.CourseDetails
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.dto.CourseDetailsVM
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

class ClassGroupsViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface: ClassroomV2ApiInterface =
        ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)

    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson

    /**
     * Set before enqueueing and cleared in both callbacks and the catch block, so calls made while
     * a request is in flight are dropped without any LiveData update.
     */
    private var isLoading: Boolean = false
    /**
     * Unfiltered result of the last 200 response; an empty list when that body was null or empty.
     */
    private var courseGroups: List<CourseDetails>? = null
    /**
     * Rebuilt as a new list on every success and filtering pass, in the same order as the
     * published groupList, which getCourseGroup relies on.
     */
    private var filteredGroups: ArrayList<CourseDetails>? = null
    private var query: String? = null
    /**
     * Application context kept for the server_error string in the callback; null until
     * getCourseGroups first runs.
     */
    private var context: Context? = null
    val groupList = MutableLiveData<List<CourseDetailsVM>>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()

    fun getCourseGroup(position: Int): CourseDetails? {
        // Out-of-range positions give null, e.g. with three groups, positions -1 and 3 both return
        // null.
        return if (filteredGroups.isNullOrEmpty() || position <= -1 || position >= filteredGroups!!.size) {
            null
        } else {
            filteredGroups!![position]
        }
    }

    fun getCourseGroups(context: Context) {
        this.context = context.applicationContext
        try {
            if (!isLoading) {
                isLoading = true
                val apiCall = apiInterface.getCourseGroups(Utils.getToken(getApplication()))
                apiCall.enqueue(classGroupsCallback)
            }
        } catch (e: Exception) {
            // Covers failures while building or enqueueing the call; the response itself arrives
            // through classGroupsCallback.
            isLoading = false
            isError.setValue(true)
            RegisterLog.registerWarningLog(
                CLASS_GROUPS_VIEW_MODEL_TAG,
                AnalyticsTypes.CLASS_GROUPS_FAILURE,
                "Class groups list failed with " + e.message, userId, getCollegeName()
            )
        }
    }

    private val classGroupsCallback: Callback<List<CourseDetails>> =
        object : Callback<List<CourseDetails>> {
            override fun onResponse(
                call: Call<List<CourseDetails>>,
                response: Response<List<CourseDetails>>
            ) {
                // Cleared before handling the result so the next getCourseGroups call is accepted.
                isLoading = false
                // Only HTTP 200 counts as success; any other code, including other 2xx codes,
                // takes the error branch.
                if (response.code() == 200) {
                    filteredGroups = ArrayList()
                    courseGroups = ArrayList()
                    // A null or empty body is logged as a warning rather than an error, and an
                    // empty list is then published.
                    if (!response.body().isNullOrEmpty()) {
                        courseGroups = response.body()
                    } else {
                        RegisterLog.registerWarningLog(
                            CLASS_GROUPS_VIEW_MODEL_TAG,
                            AnalyticsTypes.CLASS_GROUPS_FAILURE,
                            "Class groups list response is empty or null", userId, getCollegeName()
                        )
                    }
                    // With a query already set, the fresh data is filtered so an active search
                    // survives a reload.
                    if (query.isNullOrEmpty()) {
                        filteredGroups!!.addAll(courseGroups!!)
                        groupList.setValue(filteredGroups!!.map { CourseDetailsVM(it, getApplication()) }
                            .toMutableList())
                    } else {
                        performFiltering()
                    }
                } else {
                    isError.setValue(true)
                    var errorMessage: String? = null
                    var errorCode: Int? = null

                    try {
                        // Parse failures, including an empty or missing error body, are swallowed
                        // and leave message and code null.
                        val errorBody: String = response.errorBody()?.string() ?: ""
                        val apiError: ApiError = gson.fromJson(errorBody, object : TypeToken<ApiError?>() {}.type)
                        errorMessage = apiError.message
                        errorCode = apiError.status
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A blank or missing API message falls back to the server_error string.
                    if (errorMessage == null || errorMessage.isEmpty()) {
                        errorMessage = context?.resources?.getString(R.string.server_error)
                    }

                    // The logged code prefers the body's status, e.g. an error body without status
                    // on HTTP 500 is logged as 500.
                    RegisterLog.Companion.registerErrorLog(
                        CLASS_GROUPS_VIEW_MODEL_TAG, AnalyticsTypes.CLASS_GROUPS_FAILURE, errorCode
                            ?: response.code(), errorMessage!!, userId, getCollegeName()
                    )
                }
            }

            override fun onFailure(call: Call<List<CourseDetails>>, t: Throwable) {
                isLoading = false
                // IOException covers connectivity failures and maps to isNoNetwork; any other
                // throwable maps to isError.
                if (t is IOException) {
                    isNoNetwork.setValue(true)
                } else {
                    isError.setValue(true)
                }
                RegisterLog.registerWarningLog(
                    CLASS_GROUPS_VIEW_MODEL_TAG,
                    AnalyticsTypes.CLASS_GROUPS_FAILURE,
                    "Class groups list failed with " + t.message, userId, getCollegeName()
                )
            }
        }


    /**
     * Case-insensitive substring match of the query against class name, course name and, for
     * non-faculty users, faculty; e.g. query "Math" matches class name "Applied Mathematics".
     */
    fun performFiltering() {
        filteredGroups = ArrayList()
        if (!query.isNullOrEmpty() && !courseGroups.isNullOrEmpty()) {
            val queryValue: String = this.query!!.lowercase(Locale.ROOT)
            for (cpg in courseGroups!!) {
                // A null field never matches, since the result must be exactly true.
                val matchedName = cpg.className?.lowercase(Locale.ROOT)?.contains(queryValue) != null &&
                        cpg.className?.lowercase(Locale.ROOT)?.contains(queryValue) == true
                val matchedCourse = cpg.courseName?.lowercase(Locale.ROOT)?.contains(queryValue) != null &&
                        cpg.courseName?.lowercase(Locale.ROOT)?.contains(queryValue) == true
                // Faculty users are not matched against the faculty name
                if (user.userType != "faculty") {
                    val matchedFaculty = cpg.faculty?.lowercase(Locale.ROOT)?.contains(queryValue) != null &&
                            cpg.faculty?.lowercase(Locale.ROOT)?.contains(queryValue) == true
                    if (matchedCourse || matchedName || matchedFaculty) {
                        filteredGroups!!.add(cpg)
                    }
                } else {
                    if (matchedCourse || matchedName) {
                        filteredGroups!!.add(cpg)
                    }
                }
            }
        } else if (query.isNullOrEmpty() && !courseGroups.isNullOrEmpty()) {
            // An empty query shows every group; with no loaded groups the list stays empty.
            filteredGroups!!.addAll(courseGroups!!)
        }

        // Publishes on every call, even an empty list, replacing what observers last received.
        groupList.value = filteredGroups?.map { CourseDetailsVM(it, getApplication()) }?.toMutableList()
    }

    val userId: String?
        get() = user.getUkid()?.toString()

    fun getCollegeName(): String? {
        return user.collegeName
    }

    fun getQuery(): String? {
        return query
    }

    /**
     * Stores the query without filtering; performFiltering must be called to apply it.
     */
    fun setQuery(query: String?) {
        this.query = query
    }

    companion object {
        private const val CLASS_GROUPS_VIEW_MODEL_TAG = "ClassGroupsViewModel"
    }
}
