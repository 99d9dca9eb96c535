/*
 * Loads an assignment's group submissions from the classroom API and turns them into a map from
 * group name to user cards, exposed through LiveData along with error, empty and no-network flags.
 * getAssignmentSubmissions stores the caller's context and sends the request. The callback sets
 * the flags, shows toasts and logs failures; on success it stores the body and calls
 * generateMasterData. generateMasterData applies the submission-type and search filters and
 * rebuilds masterData and filteredGroups together, so showGroupDetails can find a group by the
 * same position. The context saved by the last fetch is also used to start the details screen, so
 * a fetch must happen before showGroupDetails.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.GroupDetailsActivity
import com.privatra.collpoll.classroomv2.dto.GroupSubmissionsDTO
import com.privatra.collpoll.classroomv2.dto.GroupUserCardVM
import com.privatra.collpoll.classroomv2.dto.UserGroupSubmission
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.LinkedHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupSubmissionsViewModel(application: Application) :
    AndroidViewModel(application) {

    private val apiInterface: ClassroomV2ApiInterface =
        ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)
    private val gson = CollPollApplication.getInstance().gson
    private val user: User = CollPollApplication.getInstance().user
    private var submissionData: GroupSubmissionsDTO? = null

    /**
     * Holds the groups that gave at least one card in the last generateMasterData run, in input
     * order; it is cleared and refilled on each run.
     */
    private var filteredGroups: ArrayList<UserGroupSubmission>? = arrayListOf()

    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Read only inside generateMasterData, so after changing it, call generateMasterData again to
     * refilter the cached data without a new request.
     */
    var submissionType: Int = 0

    /**
     * Matched case-insensitively as a substring of a student's name or registration id; null or
     * empty lets every student through.
     */
    var query: String? = ""
    val masterData = MutableLiveData<LinkedHashMap<String, ArrayList<GroupUserCardVM>>>()

    /**
     * Blocks a second request while one is in flight; every callback path and the catch block
     * reset it.
     */
    private var loading = false
    /**
     * Set by each fetch and used for toasts and for starting the details activity; while it is
     * null, no activity can be started.
     */
    private var context: Context? = null

    private val callback = object : Callback<GroupSubmissionsDTO> {
        override fun onFailure(call: Call<GroupSubmissionsDTO>, t: Throwable) {
            loading = false
            // Retrofit reports transport failures such as a missing connection as IOException, so
            // only those set isNoNetwork; any other failure sets isError.
            if (t is IOException) {
                isNoNetwork.value = true
                Toast.makeText(context, context?.getString(R.string.card_no_network), Toast.LENGTH_SHORT).show()
            } else {
                isError.value = true
                Toast.makeText(context, context?.getString(R.string.server_error), Toast.LENGTH_SHORT).show()
            }
            RegisterLog.registerWarningLog(
                "GroupSubmissionsViewModel",
                AnalyticsTypes.ASSIGNMENT_SUBMISSIONS_FAILURE,
                "Assignment submissions failed with ${t.message}",
                userId,
                collegeName
            )
        }

        override fun onResponse(
            call: Call<GroupSubmissionsDTO>,
            response: Response<GroupSubmissionsDTO>
        ) {
            loading = false
            isNoNetwork.value = false
            // Only exactly 200 counts as success; any other code, including other 2xx codes, goes
            // to the error branch.
            if (response.code() == 200) {
                isError.value = false
                if (response.body() != null) {
                    submissionData = response.body()
                    generateMasterData()
                } else {
                    // A 200 with no body sets isEmpty but leaves masterData and submissionData as
                    // they were, so earlier results stay visible.
                    isEmpty.value = true
                    RegisterLog.registerWarningLog(
                        "GroupSubmissionsViewModel",
                        AnalyticsTypes.CLASS_GROUPS_FAILURE,
                        "Assignment submissions is empty",
                        userId,
                        collegeName
                    )
                }
            } else {
                isError.value = true
                var body: String? = null
                var errorMessage: String? = null
                var statusCode: Int? = null

                try {
                    // The error body is parsed as ApiError JSON; any exception while reading or
                    // parsing it is caught, leaving the message and status null.
                    body = response.errorBody()?.string() ?: ""
                    val type = object : TypeToken<ApiError?>() {}.type
                    val apiError: ApiError = gson.fromJson(body, type)

                    errorMessage = apiError.message
                    statusCode = apiError.status

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = context?.resources?.getString(R.string.server_error)
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                // The logged status prefers the one inside the error body and falls back to the
                // HTTP code.
                RegisterLog.registerErrorLog(
                    "GroupSubmissionsViewModel",
                    AnalyticsTypes.ASSIGNMENT_SUBMISSIONS_FAILURE,
                    statusCode ?: response.code(),
                    errorMessage!!,
                    userId,
                    collegeName
                )
            }
        }

    }

    /**
     * Rebuilds the card map from the cached response by applying the submission-type filter and
     * then the search query to each student.
     */
    fun generateMasterData() {
        val filterResult = LinkedHashMap<String, ArrayList<GroupUserCardVM>>()
        filteredGroups?.clear()
        submissionData?.let {
            val groups = it.groups
            if (!groups.isNullOrEmpty()) {
                groups.forEach { group ->
                    if (!group.students.isNullOrEmpty() && !group.name.isNullOrEmpty()) {
                        var groupAdded = false
                        group.students.forEach { user ->
                            var userAdded = false
                            // 1: submitted only, 2: submission present but not submitted, else: everyone
                            when (submissionType) {
                                1 -> if (user.submission?.submittedAssignment == true) {
                                    userAdded = true
                                }
                                // Counts a student who has a submission record whose
                                // submittedAssignment is false or null.
                                2 -> if (user.submission != null && user.submission?.submittedAssignment != true) {
                                    userAdded = true
                                }
                                else -> userAdded = true
                            }

                            if (userAdded) {
                                // getOrElse does not insert into the map; the list is stored only
                                // once it is non-empty. For example, if all three type-matching
                                // students of a group miss the query, the group gets no key,
                                // groupAdded stays false, and the group is left out of
                                // filteredGroups.
                                val groupList = filterResult.getOrElse(group.name!!) { arrayListOf() }
                                val searchQuery = query?.lowercase()
                                val userName = user.name?.lowercase()
                                val registrationId = user.registrationId?.lowercase()
                                if (
                                    searchQuery.isNullOrEmpty()
                                    || (!userName.isNullOrEmpty() && searchQuery in userName)
                                    || (!registrationId.isNullOrEmpty() && searchQuery in registrationId)
                                ) {
                                    groupList.add(GroupUserCardVM(user, getApplication()))
                                    groupAdded = true
                                }

                                if (groupList.isNotEmpty()) {
                                    filterResult[group.name] = groupList
                                }
                            }
                        }

                        if (groupAdded) {
                            filteredGroups?.add(group)
                        }
                    }
                }
            }
        }
        // Always replaces the LiveData value; when there is no cached response, an empty map is
        // posted.
        masterData.value = filterResult
    }

    /**
     * A null assignmentId is sent as -1.
     */
    fun getAssignmentSubmissions(context: Context, assignmentId: Int?) {
        this.context = context
        try {
            if (!loading) {
                loading = true
                isError.value = false
                isNoNetwork.value = false

                val call = apiInterface.assignmentSubmissions(
                    Utils.getToken(getApplication()),
                    assignmentId ?: -1
                )
                call?.enqueue(callback)
            }
        } catch (e: Exception) {
            loading = false
            isError.value = true
            Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog(
                "GroupSubmissionsViewModel",
                AnalyticsTypes.ASSIGNMENT_SUBMISSIONS_FAILURE,
                "Assignment submissions failed with ${e.message}",
                userId,
                collegeName
            )
        }

    }

    /**
     * Read from the user captured when the view model was created; attached to every log entry.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    /**
     * The position must index filteredGroups; an index out of range throws.
     */
    fun showGroupDetails(position: Int) {
        val groupDetails = Intent(context, GroupDetailsActivity::class.java)
        // The position indexes filteredGroups, which follows the order of the masterData keys.
        groupDetails.putExtra("selectedGroup", filteredGroups?.get(position))
        context?.startActivity(groupDetails)
    }
}
