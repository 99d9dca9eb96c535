/*
 * Loads a classroom's discussions one page at a time and publishes the list and its status flags
 * through LiveData. getDiscussions sends one request at a time, guarded by isLoading, using offset
 * as the page index, a page size of 10, and the current searchKey and sortBy. The shared
 * discussionsCallback then either appends the mapped page, raises the empty, error or no-network
 * flags, and logs failures with the user id and college name. updateSearchKey and updateSortBy
 * only change state read by the next getDiscussions call.
 */
package com.privatra.collpoll.classroom.discussionforum.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.ClassroomApiInterface
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionDTO
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionVM
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class DiscussionForumViewModel(application: Application) : AndroidViewModel(application) {
    private val classroomApi: ClassroomApiInterface = ApiClient.getClient().create(ClassroomApiInterface::class.java)
    /**
     * Captured once when the view model is created and used only for the log fields collegeName
     * and userId.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson = CollPollApplication.getInstance().getGson()
    /**
     * Total discussion count from the last non-empty page. It stays nullable because the
     * response's count may be null.
     */
    private var count: Int? = 0
    private var sortBy = "Latest"
    private var searchKey = ""

    val discussionList = MutableLiveData<List<ClassroomDiscussionVM>?>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    val allowCreation = MutableLiveData<Boolean>()

    /**
     * Set before a request is sent and cleared in every callback path, so overlapping calls are
     * dropped rather than queued.
     */
    var isLoading: Boolean = false
    var isMoreSessionsAvailable = false
    /**
     * Zero-based page index. Because it is public, callers can read it, but changing it also
     * changes which page the next request asks for.
     */
    var offset = 0
    /**
     * Holds the application context, which is later used to resolve the fallback server_error
     * string in the callback.
     */
    var context: Context? = null

    // Keeps the already loaded discussions when paging, otherwise starts a fresh list
    private fun appendDiscussions(newDiscussions: List<ClassroomDiscussionVM>?) {
        var discussionsCombined = ArrayList<ClassroomDiscussionVM>()
        // At offset 0 the old list is dropped, so a refresh replaces it. For example, at offset 2
        // with 20 items loaded and 10 new ones, the list becomes 30 items.
        if (offset > 0 && discussionList.value != null && discussionList.value!!.isNotEmpty()) {
            discussionsCombined.addAll(discussionList.value!!)
        }
        if (newDiscussions != null && newDiscussions!!.isNotEmpty()) {
            discussionsCombined.addAll(newDiscussions!!)
        }
        discussionList.setValue(discussionsCombined)
        // The combined list is never null here, so isEmpty becomes true only when both the old and
        // new parts were empty.
        this.isEmpty.setValue(discussionList.getValue() == null || discussionList.getValue()!!.isEmpty())
    }

    fun getDiscussions(classId: Int, shouldRefresh: Boolean, context: Context) {
        this.context = context.applicationContext
        try {
            // A call made while a request is running is ignored entirely, and this includes
            // refresh requests.
            if (!isLoading) {
                if (shouldRefresh) {
                    offset = 0
                    isMoreSessionsAvailable = false
                } else {
                    // The page index moves forward before the request is sent, and only when no
                    // request is already running; a page that fails to load moves it back.
                    offset++
                }
                isLoading = true
                // Clears stale flags before the request, so an observer only sees flags raised for
                // this request.
                isError.value = false
                isNoNetwork.value = false
                // Arguments are the token, the class, the page index, the page size of 10, the
                // search text and the sort order.
                classroomApi.getDiscussions(Utils.getToken(getApplication()), classId, offset,
                    10, searchKey, sortBy).enqueue(discussionsCallback)
            }
        } catch (e: Exception) {
            // Resets the guard so a later call can try again.
            isLoading = false
            isError.value = true
            RegisterLog.registerWarningLog("DiscussionForumViewModel",
                AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Discussion list failed with " + e.message,
                userId, collegeName)
        }
    }

    /**
     * One callback object serves every request, which works because isLoading allows only one
     * request in flight at a time.
     */
    private val discussionsCallback = object : Callback<ClassroomDiscussionDTO> {
        override fun onFailure(call: Call<ClassroomDiscussionDTO>, t: Throwable) {
            isLoading = false
            // Undoes the forward step made in getDiscussions, so the next non-refresh call asks
            // for the same page again.
            if (offset > 0) offset--
            if (t is IOException) {
                isNoNetwork.value = true
            } else {
                isError.value = true
            }
            RegisterLog.registerWarningLog(
                "DiscussionForumViewModel",
                AnalyticsTypes.DISCUSSION_FORUM_FAILURE, "Discussion list failed with " + t.message,
                userId, collegeName
            )
        }

        override fun onResponse(call: Call<ClassroomDiscussionDTO>, response: Response<ClassroomDiscussionDTO>) {
            isLoading = false
            isNoNetwork.value = false
            when (response.code()) {
                200 -> {
                    isError.value = false
                    if (response.body() != null) {
                        val responseDTO = response.body()

                        // Updated from every 200 response with a body, even when the page holds no
                        // discussions.
                        allowCreation.setValue(responseDTO?.canUserCreateDiscussionForum)

                        if (responseDTO?.discussions != null && responseDTO.discussions!!.isNotEmpty()) {
                            val newDiscussions = if (responseDTO != null && responseDTO?.discussions != null)
                                responseDTO?.discussions!!.map { ClassroomDiscussionVM(it, getApplication()) }
                            else null

                            count = responseDTO?.count
                            // Pages hold 10 discussions each
                            isMoreSessionsAvailable =
                                count != null && count!! > 0 && (count!! - ((offset + 1) * 10)) > 0
                            appendDiscussions(newDiscussions)
                        } else {
                            // For an empty page the loaded list and isMoreSessionsAvailable are
                            // left unchanged, and only isEmpty is raised.
                            isEmpty.value = true
                        }
                    } else {
                        isEmpty.value = true
                        RegisterLog.registerWarningLog(
                            "DiscussionForumViewModel",
                            AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                            "Discussion list response is empty or null",
                            userId,
                            collegeName
                        )
                    }
                }
                else -> {
                    var errorMessage: String? = null
                    var code: Int?
                    if (offset > 0) offset--
                    isError.value = true

                    // Tries to read an ApiError JSON from the error body to obtain a message and
                    // status code.
                    try {
                        var errorResponse = if (response.errorBody() != null) response.errorBody()?.string() else ""
                        val type = object : TypeToken<ApiError>() {}.type
                        var errorModel: ApiError = gson.fromJson(errorResponse, type)
                        errorMessage = errorModel.message
                        code = errorModel.status
                    } catch (e: Exception) {
                        // When parsing fails, a null code makes the log fall back to the HTTP
                        // status.
                        code = null
                        e.printStackTrace()
                    }

                    if (errorMessage == null || errorMessage.isEmpty()) {
                        // Falls back to the server_error string when the error body has no
                        // message.
                        errorMessage = context?.getResources()?.getString(R.string.server_error)
                    }
                    // Logs the status from ApiError when it was parsed, otherwise the HTTP
                    // response code.
                    RegisterLog.registerErrorLog(
                        "DiscussionForumViewModel",
                        AnalyticsTypes.DISCUSSION_FORUM_FAILURE,
                        code ?: response.code(),
                        errorMessage!!,
                        userId,
                        collegeName
                    )
                }
            }
        }
    }

    val collegeName: String?
        get() = user.collegeName

    val userId: String?
        get() = if (user.ukid != null) user.ukid.toString() else null

    fun updateSearchKey(searchKey: String?) {
        // Turns both null and empty input into "", the same value the field starts with.
        this.searchKey = if (!searchKey.isNullOrEmpty()) searchKey else ""
    }

    fun updateSortBy(sortBy: String) {
        // Empty input restores the default "Latest" sort.
        this.sortBy = if (sortBy.length > 0) sortBy else "Latest"
    }
}
