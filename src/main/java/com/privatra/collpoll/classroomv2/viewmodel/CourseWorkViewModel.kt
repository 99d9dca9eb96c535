/*
 * Loads a course's modules from the classroom API, turns them into an ordered map from module to
 * its components, picks one session as selected, and then fetches that session's details. The
 * chain runs getModules, modulesCallback, buildModuleList, fetchSessionDetails,
 * sessionDetailsCallback and then updateResources, ending in the sessionDetail LiveData. Later
 * taps go through getSessionDetails, which moves the selection and fetches again. The getters
 * below derive labels, colours, video providers and ids from sessionDetail, and markAsCompleted
 * and onCancelClick post changes to the current session. A shared loading flag gates the requests,
 * and the context stored by getModules is used for drawables, toasts and the snackbar, so
 * getModules must run before any of them.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.dto.CancelSessionDTO
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.classroomv2.dto.CourseModuleDTO
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.dto.SessionDetailDTO
import com.privatra.collpoll.classroomv2.dto.SessionDetailVM
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseWorkViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One Retrofit service is created from the shared client for each view model instance, and
     * every request below goes through it.
     */
    private val apiInterface: ClassroomV2ApiInterface = ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)
    /**
     * The user is read once, at construction, and userId, collegeName, isUserFaculty and
     * isSessionCancellable all read this snapshot.
     */
    private val user: User = CollPollApplication.getInstance().user
    private val gson: Gson

    /**
     * These four private states are exposed through the is* getters; request methods reset them to
     * false before a call, and callbacks set them from the outcome.
     */
    private val errorState = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData<Boolean>()
    private val cancelledState = MutableLiveData<Boolean>()
    private val noNetworkState = MutableLiveData<Boolean>()
    /**
     * Because a LinkedHashMap keeps insertion order, the position of a key in its keys list is the
     * group position, and the index in its list is the child position, as used by
     * getSessionDetails.
     */
    val moduleList = MutableLiveData<LinkedHashMap<CourseModuleVM, ArrayList<ModuleComponentVM>>>()
    val sessionDetail = MutableLiveData<SessionDetailVM>()
    /**
     * buildModuleList sets this from the DTO title before the "Module n - " prefix is added;
     * getSessionDetails sets it from the CourseModuleVM title.
     */
    var moduleName: String? = null
    /**
     * A value of -1 means nothing is selected. Otherwise the group is a zero-based index into the
     * moduleList keys, and the child is a zero-based index into that group's list.
     */
    private var selectedGroupPosition = -1
    private var selectedChildPosition = -1
    /**
     * One flag is shared by the module fetch, the session fetch and cancel. While it is true,
     * those calls are skipped silently. markAsCompleted checks the flag but never sets it.
     */
    private var loading: Boolean = false
    /**
     * This stays null until getModules runs, and the drawable helpers dereference it with !!.
     */
    private var context: Context? = null

    init {
        gson = CollPollApplication.getInstance().gson
    }

    val isError: MutableLiveData<Boolean>
        get() = errorState

    val isEmpty: MutableLiveData<Boolean>
        get() = emptyState

    val isCancelled: MutableLiveData<Boolean>
        get() = cancelledState


    val isNoNetwork: MutableLiveData<Boolean>
        get() = noNetworkState

    /**
     * Setting this changes only the group index. It neither clears the child selection nor starts
     * a fetch.
     */
    var exGroupPos: Int
        get() = selectedGroupPosition
        set(groupPos) {
            selectedGroupPosition = groupPos
        }

    /**
     * Picks the trailing action icon. A weblink gets none, a video that can stream gets play, and
     * anything else gets download; for example, a video that cannot stream shows download.
     */
    fun getActionIndicator(resource: ClassroomResourceVM): Drawable? {
        if (resource.weblink != null) {
            return null
        } else if (MediaUtil.isAttachmentAVideo(resource.mediaType) && resource.canStream) {
            return ContextCompat.getDrawable(context!!, R.drawable.ic_play_arrow_black_24dp)
        } else {
            return ContextCompat.getDrawable(context!!, R.drawable.ic_download_24px)
        }
    }

    /**
     * The weblink check comes first, so a resource with both a weblink and a media type shows the
     * weblink icon. A null or unrecognised media type falls back to the file icon.
     */
    fun getImageIndicator(resource: ClassroomResourceVM): Drawable? {
        if (resource.weblink != null) {
            return ContextCompat.getDrawable(context!!, R.drawable.ic_classroom_weblink)
        } else if (resource.mediaType != null) {
            if (MediaUtil.isAttachmentAnImage(resource.mediaType))
                return ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_image_blue)
            else if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
                return ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_video_blue)
            } else {
                return ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
            }
        } else {
            return ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
        }
    }

    /**
     * The context is stored even when loading is true and the request itself is skipped.
     */
    fun getModules(context: Context, courseId: Int?) {
        this.context = context
        try {
            if (!loading) {
                loading = true
                errorState.value = false
                noNetworkState.value = false
                // A null courseId is sent as -1.
                val call = apiInterface.getModules(Utils.getToken(getApplication()), courseId ?: -1)
                call.enqueue(modulesCallback)
            }
        } catch (e: Exception) {
            loading = false
            errorState.value = true
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with " + e.message, userId, collegeName)
        }

    }

    /**
     * Called from buildModuleList and getSessionDetails with the ids of the selected component;
     * null ids are sent as -1.
     */
    private fun fetchSessionDetails(courseId: Int?, sessionId: Int?) {
        try {
            if (!loading) {
                loading = true
                errorState.value = false
                noNetworkState.value = false
                val call = apiInterface.getSessionDetails(Utils.getToken(getApplication()),
                                                       courseId ?: -1,
                                                       sessionId ?: -1)
                call.enqueue(sessionDetailsCallback)
            }
        } catch (e: Exception) {
            loading = false
            errorState.value = true
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.SESSION_INFO_FAILURE, "Session information failed with " + e.message, userId, collegeName)
        }

    }

    /**
     * The same callback object is reused for every module request, and it clears loading first in
     * each branch.
     */
    private val modulesCallback = object : Callback<List<CourseModuleDTO>> {
        override fun onFailure(call: Call<List<CourseModuleDTO>>, t: Throwable) {
            loading = false
            // An IOException from the client is reported as no network; any other throwable is
            // reported as a generic error.
            if (t is IOException)
                noNetworkState.setValue(true)
            else
                errorState.value = true

            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<List<CourseModuleDTO>>, response: Response<List<CourseModuleDTO>>) {
            loading = false
            noNetworkState.setValue(false)
            val responseCode = response.code()
            // Only an exact 200 counts as success; any other code, including other 2xx codes,
            // takes the error branch.
            if (responseCode == 200) {
                errorState.value = false
                if (response.body() != null) {
                    val modules = response.body()
                    // An empty list sets the empty state and skips buildModuleList, so moduleList
                    // keeps its old value and no session fetch starts.
                    if (modules != null && !modules.isEmpty()) {
                        emptyState.value = false
                        buildModuleList(modules)
                    } else
                        emptyState.value = true
                } else {
                    emptyState.value = true
                    RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail response is empty or null", userId, collegeName)
                }
            } else {
                errorState.value = true
                var errorMessage: String? = null
                var statusCode: Int? = null
                try {
                    // The error body is parsed as ApiError, with an empty string when there is no
                    // body. If parsing fails or yields nothing, the catch leaves errorMessage and
                    // statusCode null.
                    val apiError = gson.fromJson<ApiError>(if (response.errorBody() != null) response.errorBody()!!.string() else "", object : com.google.gson.reflect.TypeToken<ApiError>() {
                    }.type)
                    errorMessage = apiError.message
                    statusCode = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A missing or blank server message falls back to the generic server_error string
                // from the stored context.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    val resources = if (context != null) context!!.resources else null
                    errorMessage = resources?.getString(R.string.server_error)
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                // The status from the error body is logged when present; otherwise the HTTP code
                // is used. For example, HTTP 500 with a body status of 503 logs 503.
                RegisterLog.registerErrorLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, statusCode ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
    }

    /**
     * Handles the session detail request the same way modulesCallback does, but publishes a
     * SessionDetailVM instead of a module map.
     */
    private val sessionDetailsCallback = object : Callback<SessionDetailDTO> {
        override fun onFailure(call: Call<SessionDetailDTO>, t: Throwable) {
            loading = false
            if (t is IOException)
                noNetworkState.setValue(true)
            else
                errorState.value = true

            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.SESSION_INFO_FAILURE, "Session information failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<SessionDetailDTO>, response: Response<SessionDetailDTO>) {
            loading = false
            noNetworkState.setValue(false)
            if (response.code() == 200) {
                errorState.value = false
                if (response.body() != null) {
                    val sessionDetailDTO = response.body()
                    if (sessionDetailDTO != null) {
                        // updateResources runs before the DTO is wrapped, so any weblink resource
                        // it adds is part of the published SessionDetailVM.
                        updateResources(sessionDetailDTO)
                        sessionDetail.value = SessionDetailVM(sessionDetailDTO, getApplication())
                    } else {
                        emptyState.value = true
                    }
                } else {
                    emptyState.value = true
                    RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.SESSION_INFO_FAILURE, "Session information response is empty or null", userId, collegeName)
                }
            } else {
                errorState.value = true
                var errorMessage: String? = null
                var statusCode: Int? = null
                try {
                    val apiError = gson.fromJson<ApiError>(if (response.errorBody() != null) response.errorBody()!!.string() else "", object : com.google.gson.reflect.TypeToken<ApiError>() {
                    }.type)
                    errorMessage = apiError.message
                    statusCode = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage == null || errorMessage.isEmpty()) {
                    val resources = if (context != null) context!!.resources else null
                    errorMessage = resources?.getString(R.string.server_error)
                }
                // The failure is shown as a toast using the stored context, with the server
                // message or the server_error fallback.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("CourseWorkViewModel", AnalyticsTypes.SESSION_INFO_FAILURE, statusCode ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
    }

    /**
     * Walks the modules in order, prefixes their titles, wraps every component, and decides which
     * component is selected; it then starts the session fetch and publishes the map.
     */
    private fun buildModuleList(modules: List<CourseModuleDTO>?) {
        val moduleList = LinkedHashMap<CourseModuleVM, ArrayList<ModuleComponentVM>>()
        // These start at -1, so if nothing gets selected, fetchSessionDetails is called with -1
        // and -1.
        var classId: Int? = -1
        var sessionId: Int? = -1
        if (modules != null && !modules.isEmpty()) {
            // The counter is one-based for the display title, which is why group positions are
            // stored as modulePos - 1.
            var modulePos = 1
            for (courseModuleDTO in modules) {
                val courseModule = courseModuleDTO.module
                val originalTitle = courseModule?.title
                // For example, the second module titled "Algebra" becomes "Module 2 - Algebra"; a
                // null title becomes "Module 2 - null".
                val moduleTitle = String.format(Locale.getDefault(), "Module %d - %s", modulePos, originalTitle)
                // The title is changed on the DTO itself before CourseModuleVM wraps it.
                courseModule?.title = moduleTitle
                val childList = ArrayList<ModuleComponentVM>()
                val componentList = courseModuleDTO.componentsList
                if (componentList != null && !componentList.isEmpty()) {
                    var sessionPos = 0
                    for (component in componentList) {
                        // Keep the previous selection, or else select the first session that has an id
                        if (selectedChildPosition != -1) {
                            // On a reload, the component at the stored group and child indices is
                            // selected again, without checking that it has an id. If the indices
                            // no longer fit, nothing is selected and -1 ids are sent.
                            if (selectedGroupPosition == modulePos - 1 && selectedChildPosition == sessionPos) {
                                classId = component.componentObject?.classId
                                sessionId = component.componentObject?.id
                                component.isSelected = true
                                selectedGroupPosition = modulePos - 1
                                selectedChildPosition = sessionPos
                                moduleName = originalTitle
                            }
                        } else {
                            // With no earlier selection, the first component whose object has a
                            // non-null id is selected; once classId holds a value other than -1,
                            // later components are skipped.
                            if (classId == null || classId == -1) {
                                if (component.componentObject?.id != null) {
                                    classId = component.componentObject?.classId
                                    sessionId = component.componentObject?.id
                                    component.isSelected = true
                                    selectedGroupPosition = modulePos - 1
                                    selectedChildPosition = sessionPos
                                    moduleName = originalTitle
                                }
                            }
                        }
                        childList.add(ModuleComponentVM(component, getApplication()))
                        sessionPos++
                    }
                }
                // Each DTO must carry a module, because the !! throws otherwise; the module's list
                // may be empty.
                moduleList[CourseModuleVM(courseModule!!, getApplication())] = childList
                modulePos++
            }
        } else {
            emptyState.value = true
        }
        // loading was already cleared by modulesCallback, so this fetch proceeds; it is enqueued
        // before the map is published.
        fetchSessionDetails(classId, sessionId)
        this.moduleList.value = moduleList
    }

    /**
     * Handles a tap on a child. It clears the old selection flag, marks the new component, stores
     * the positions, publishes the same map again so observers redraw, and then fetches that
     * session.
     */
    fun getSessionDetails(groupPos: Int, childPos: Int) {
        var classId: Int? = null
        var sessionId: Int? = null
        val listHashMap = moduleList.value
        if (listHashMap != null && !listHashMap.isEmpty()) {
            val moduleList = ArrayList(listHashMap.keys)
            // The old indices are range-checked because the map may have changed size since they
            // were stored.
            if (selectedGroupPosition != -1 && selectedChildPosition != -1 && selectedGroupPosition < listHashMap.size) {
                val model = moduleList[selectedGroupPosition]
                val childList = listHashMap[model]
                if (childList != null && !childList.isEmpty() && selectedChildPosition < childList.size) {
                    childList[selectedChildPosition].isSelected = false
                }
            }

            // If groupPos is out of range, nothing is marked, null ids are sent as -1, and the
            // positions are still stored.
            if (groupPos < listHashMap.size) {
                val model = moduleList[groupPos]
                val childList = listHashMap[model]
                if (childList != null && !childList.isEmpty() && childPos < childList.size) {
                    val componentVM = childList[childPos]
                    componentVM.isSelected = true
                    classId = componentVM.componentObject?.classId
                    sessionId = componentVM.componentObject?.id
                }
                // moduleName is updated even when childPos does not fit the group's list.
                moduleName = model.title
            }

        }
        selectedGroupPosition = groupPos
        selectedChildPosition = childPos
        moduleList.value = listHashMap
        // If loading is still true, the fetch is skipped even though the selection has already
        // moved.
        fetchSessionDetails(classId, sessionId)
    }

    /**
     * Cancelled takes precedence over completed. For example, a session with cancelled = true and
     * completed = true shows "Cancelled", and null flags or no loaded detail show "Planned".
     */
    fun getSessionStatusText(): String {
        val sessionVM = sessionDetail.value
        if (sessionVM != null) {
            if (sessionVM.cancelled == true) {
                return "Cancelled"
            } else if (sessionVM.completed == true) {
                return "Delivered"
            }
        }
        return "Planned"
    }

    /**
     * Returns a colour resource id, not a resolved colour, following the same precedence as
     * getSessionStatusText.
     */
    fun getSessionStatusTextColor(): Int {
        val sessionVM = sessionDetail.value
        if (sessionVM != null) {
            if (sessionVM.cancelled == true) {
                return R.color.primary_color
            } else if (sessionVM.completed == true) {
                return R.color.payment_status_pending
            }
        }
        return R.color.material_green
    }

    /**
     * Returns null when no session detail is loaded.
     */
    fun getStreamingLocation(): String? {
        val sessionVM = sessionDetail.value ?: return null
        return Utils.sanitizeUrl(sessionVM.videoMedia?.streamingLocation)
    }

    fun getVideoProvider(): String {
        val sessionVM = sessionDetail.value
        if (sessionVM != null) {
            val videoLink = sessionVM.videoLink
            if (videoLink != null && !videoLink.isEmpty()) {
                if (videoLink.contains("vimeo")) {
                    return "vimeo"
                } else if (videoLink.contains("youtube.com") && videoLink.contains("watch?v=")) {
                    return "youtube"
                } else if (videoLink.contains("youtu.be")) {
                    return "youtube"
                }
                return "other"
            } else {
                val videoMediaDTO = sessionVM.videoMedia
                if (videoMediaDTO != null && videoMediaDTO.canStream == true) {
                    val streamingUrl = videoMediaDTO.streamingLocation
                    if (streamingUrl.isNullOrEmpty()) return "other"
                    return "aws"
                }
            }
        }
        return "other"
    }

    fun getVideoId(): String {
        val sessionVM = sessionDetail.value
        val videoLink = sessionVM?.videoLink
        if (videoLink != null && !videoLink.isEmpty()) {
            val embedURL = videoLink.replace("watch?v=", "embed/").replace("youtu.be", "youtube.com/embed")
            val videoId = Utils.extractVideoIdFromUrl(embedURL)
            // An extracted id of 10 characters or fewer is discarded, and an empty string is
            // returned.
            return if (videoId != null && videoId.length > 10) videoId else ""
        }
        return ""
    }

    /**
     * Parses the first run of digits in videoLink. For example, a link containing "/12345/" gives
     * 12345. A null link, no digits, or a number too large for an Int all end as 0 through the
     * empty catch.
     */
    fun validateLinkAndExtractId(): Int {
        var videoID = 0
        try {
            val sessionVM = sessionDetail.value

            val matcher = Pattern.compile("\\d+").matcher(sessionVM?.videoLink)
            if (matcher.find()) {
                val link = matcher.group(0)

                videoID = Integer.parseInt(link)
            }
        } catch (e: Exception) {
        }

        return videoID
    }

    /**
     * Returns -1 when no session detail is loaded.
     */
    fun getSessionId(): Int {
        val sessionVM = sessionDetail.value
        return sessionVM?.id ?: -1
    }

    /**
     * This is null when the user has no ukid.
     */
    val userId: String?
        get() = user.ukid?.toString()

    val collegeName: String?
        get() = user.collegeName

    /**
     * This comparison is case-sensitive, unlike the one in isSessionCancellable.
     */
    fun isUserFaculty(): Boolean {
        return user.userType != null && user.userType == "faculty"
    }

    /**
     * Requires a faculty user (matched in any case), non-empty start and end, a non-null
     * completed, and completed, cancelled and attendanceTaken each explicitly false. A null
     * cancelled or attendanceTaken therefore gives false.
     */
    fun isSessionCancellable(): Boolean {
        val sessionVM = sessionDetail.value ?: return false
        val userType = user.userType
        if (userType != null && !userType.isEmpty() && userType.equals("faculty", ignoreCase = true)) {
            val start = sessionVM.start
            val end = sessionVM.end
            if (start != null && !start.isEmpty() && end != null && !end.isEmpty() && sessionVM.completed != null) {
                return sessionVM.completed == false && sessionVM.cancelled == false && sessionVM.attendanceTaken == false
            }
        }
        return false
    }

    /**
     * The completed flag is sent as the string "true" or "false". The call is skipped silently
     * while another gated request is loading.
     */
    fun markAsCompleted(sessionId: Int?, completed: Boolean) {
        try {
            if (!loading) {
                val call = apiInterface.markAsCompleted(Utils.getToken(getApplication()),
                                                        sessionId ?: -1,
                                                        if (completed) "true" else "false")
                call.enqueue(markCompletedCallback)
            }
        } catch (e: Exception) {
            // resetValue(false) leaves completed unchanged but reassigns sessionDetail, so
            // observers are notified again with the current state.
            resetValue(false)
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.SESSION_COMPLETED_FAILURE, "Session completed failed with " + e.message, userId, collegeName)
        }

    }

    /**
     * Wraps the single session and its email and notification choices in a one-item list, then
     * posts it for the given class.
     */
    fun onCancelClick(classId: Int?, sessionId: Int?, sendEmail: Boolean, sendNotification: Boolean) {
        val cancelSessionDTOList = ArrayList<CancelSessionDTO>()
        val cancelSessionDTO = CancelSessionDTO()
        cancelSessionDTO.sessionId = sessionId
        cancelSessionDTO.sendEmail = sendEmail
        cancelSessionDTO.sendNotification = sendNotification
        cancelSessionDTOList.add(cancelSessionDTO)

        try {
            if (!loading) {
                loading = true
                val call = apiInterface.cancelSession(Utils.getToken(getApplication()),
                                                      classId ?: -1,
                                                      cancelSessionDTOList)
                call.enqueue(cancelSessionCallback)
            }
        } catch (e: Exception) {
            loading = false
            // false here means the cancel attempt failed. Observers see true only after a 200
            // response.
            cancelledState.value = false
            val resources = if (context != null) context!!.resources else null
            Toast.makeText(context, resources?.getString(R.string.session_cancel_failure), Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.COURSE_WORK_FAILURE, "Course work detail failed with " + e.message, userId, collegeName)
        }

    }

    /**
     * Unlike the other callbacks, this one never touches loading, because markAsCompleted never
     * sets it.
     */
    private val markCompletedCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            resetValue(false)
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.SESSION_COMPLETED_FAILURE, "Session completed failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            val responseCode = response.code()
            if (responseCode == 200) {
                // The local completed flag is toggled only after the server accepts the change.
                resetValue(true)
                // The stored context must be an Activity for this cast and the content view lookup
                // to work.
                Snackbar.make((context as Activity).findViewById(android.R.id.content), R.string.warning_lecture_delivered, Snackbar.LENGTH_SHORT).show()
            } else {
                resetValue(false)
                var errorMessage: String? = null
                var statusCode: Int? = null
                try {
                    val apiError = gson.fromJson<ApiError>(if (response.errorBody() != null) response.errorBody()!!.string() else "", object : com.google.gson.reflect.TypeToken<ApiError>() {
                    }.type)
                    errorMessage = apiError.message
                    statusCode = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage == null || errorMessage.isEmpty()) {
                    val resources = if (context != null) context!!.resources else null
                    errorMessage = resources?.getString(R.string.server_error)
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("CourseWorkViewModel", AnalyticsTypes.SESSION_COMPLETED_FAILURE, statusCode ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
    }

    /**
     * Each branch clears loading, which onCancelClick set before enqueuing.
     */
    private val cancelSessionCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            loading = false
            cancelledState.value = false
            val resources = if (context != null) context!!.resources else null
            Toast.makeText(context, resources?.getString(R.string.session_cancel_failure), Toast.LENGTH_SHORT).show()
            RegisterLog.registerWarningLog("CourseWorkViewModel", AnalyticsTypes.SESSION_COMPLETED_FAILURE, "Session completed failed with " + t.message, userId, collegeName)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            val responseCode = response.code()
            if (responseCode == 200) {
                loading = false
                cancelledState.value = true
                val resources = if (context != null) context!!.resources else null
                Toast.makeText(context, resources?.getString(R.string.session_cancel_success), Toast.LENGTH_SHORT).show()
            } else {
                loading = false
                cancelledState.value = false
                var errorMessage: String? = null
                var statusCode: Int? = null
                try {
                    val apiError = gson.fromJson<ApiError>(if (response.errorBody() != null) response.errorBody()!!.string() else "", object : com.google.gson.reflect.TypeToken<ApiError>() {
                    }.type)
                    errorMessage = apiError.message
                    statusCode = apiError.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage == null || errorMessage.isEmpty()) {
                    val resources = if (context != null) context!!.resources else null
                    // The fallback here is the cancel-failure string rather than server_error.
                    errorMessage = resources?.getString(R.string.session_cancel_failure)
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("CourseWorkViewModel", AnalyticsTypes.SESSION_COMPLETED_FAILURE, statusCode ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
    }

    /**
     * When isUpdated is true, completed is flipped: true becomes false, and false or null becomes
     * true. In either case the same object is reassigned, so observers are notified again.
     */
    fun resetValue(isUpdated: Boolean) {
        val tempSessionDetail = sessionDetail.value
        if (tempSessionDetail != null) {
            val completed = tempSessionDetail.completed
            if (isUpdated) tempSessionDetail.completed = completed == null || !completed
        }
        sessionDetail.value = tempSessionDetail
    }

    /**
     * Changes the DTO in place. A video link that is not a recognised media link is appended as a
     * weblink resource after any existing resources, so getImageIndicator shows it with the
     * weblink icon.
     */
    fun updateResources(sessionDetailDTO: SessionDetailDTO?) {
        if (sessionDetailDTO != null) {
            val videoLink = sessionDetailDTO.videoLink
            if (videoLink != null && !videoLink.isEmpty()) {
                // A link that is not Vimeo or YouTube is listed as a weblink resource instead
                val isMediaLink = videoLink.contains("vimeo") || videoLink.contains("youtube.com") && videoLink.contains("watch?v=") || videoLink.contains("youtu.be")
                if (!isMediaLink) {
                    // A new list is built so the existing resources keep their order, with the
                    // link placed last.
                    val resources = java.util.ArrayList<ClassroomResource>()
                    val classroomResources = sessionDetailDTO.resources
                    if (classroomResources != null && !classroomResources.isEmpty()) {
                        resources.addAll(classroomResources)
                    }
                    val resource = ClassroomResource()
                    resource.setWeblink(sessionDetailDTO.videoLink)
                    resources.add(resource)
                    sessionDetailDTO.resources = resources
                }
            }
        }
    }

}
