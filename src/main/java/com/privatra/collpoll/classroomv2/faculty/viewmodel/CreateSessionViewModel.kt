/*
 * Holds the state of a faculty member's session-creation form and fills a SessionBodyBuilder as
 * the user picks a module, component, order, slot, online service, resources, pre-recorded video
 * and TLOs. Loading starts from getModules, getAvailableSlots, getTLOsForSession and
 * fetchZoomMeeting. Each of these enqueues a Retrofit call whose callback fills the lists and
 * posts LiveData values for the screen. The callbacks share one error pattern: they read status
 * and message from a JSON error body, fall back to the HTTP code and a stock string, and log
 * through RegisterLog, some also showing a Toast. The update* and set* methods run on UI picks and
 * write straight into the builder, so the builder always holds the latest choice. courseId and
 * selectedMode must be set before getModules, and custom start and end times before
 * fetchZoomMeeting, because those requests read them.
 */
package com.privatra.collpoll.classroomv2.faculty.viewmodel

import android.app.Application
import android.os.Build
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.dto.CourseModuleDTO
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.dto.SlotCategory
import com.privatra.collpoll.classroomv2.faculty.dto.OnlineServices
import com.privatra.collpoll.classroomv2.faculty.dto.SessionBodyBuilder
import com.privatra.collpoll.classroomv2.faculty.dto.SessionModes
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResource
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResourceVM
import com.privatra.collpoll.classroomv2.faculty.dto.SessionSlotDTO
import com.privatra.collpoll.classroomv2.faculty.dto.SessionSlotVM
import com.privatra.collpoll.classroomv2.faculty.dto.SessionTLO
import com.privatra.collpoll.classroomv2.faculty.dto.ZoomMeetingDTO
import com.privatra.collpoll.classroomv2.faculty.dto.ZoomMeetingVM
import com.privatra.collpoll.classroomv2.faculty.dto.ZoomRequestBodyBuilder
import com.privatra.collpoll.classroomv2.faculty.fragment.ContentType
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.google.gson.JsonSyntaxException

import java.time.format.DateTimeFormatter
import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor takes CollPollApplication rather than a plain Application. currentUser is read
 * once from CollPollApplication.instance when this view model is built and keeps that user object
 * for its whole life.
 */
class CreateSessionViewModel(application: CollPollApplication) :
    AndroidViewModel(application) {

    /**
     * These flags are observed by the screen. Callbacks set them with .value, which works because
     * Retrofit's Android enqueue delivers callbacks on the main thread. Only true is ever posted
     * to these five flags in this class.
     */
    val isModuleListEmpty = MutableLiveData<Boolean>()
    val isSessionListEmpty = MutableLiveData<Boolean>()
    val onOrderUpdated = MutableLiveData<Boolean>()
    val isTLOsEmpty = MutableLiveData<Boolean>()
    val onSlotSelected = MutableLiveData<Boolean>()
    /**
     * These hold the current module and component picks. ContentType.order reads selectedComponent
     * to take its sessionOrder, so the component has to be picked before the order.
     */
    val selectedModule = MutableLiveData<CourseModuleVM>()
    val selectedComponent = MutableLiveData<ModuleComponentVM>()
    val selectedService = MutableLiveData<OnlineServices>()
    /**
     * fetchZoomMeeting fills this with the created meeting. When it is non-null,
     * updateOnlineService copies the meeting's id, URL and details in place of the custom URL.
     */
    val zoomMeeting = MutableLiveData<ZoomMeetingVM?>()
    /**
     * This is the position chosen in the order picker. At 0, sessionOrder becomes the component's
     * sessionOrder plus 1; any other value keeps it unchanged. For example, a component order of 4
     * gives 5 at position 0 and 4 otherwise.
     */
    var selectedOrder: Int = 0
    /**
     * A LinkedHashMap keeps the server's module order, so moduleList, which is built from its
     * keys, shares positions with the module picker. Lookups use the same CourseModuleVM instances
     * that serve as the keys.
     */
    var moduleMapping: LinkedHashMap<CourseModuleVM, ArrayList<ModuleComponentVM>> =
        LinkedHashMap()
    var moduleList = ArrayList<CourseModuleVM>()
    var slotList = ArrayList<SessionSlotVM>()
    /**
     * resourceList is kept index-aligned with sessionBodyBuilder.resources, and
     * getPositionOfResource and getPositionOfWeblink depend on that when they remove entries by
     * position.
     */
    var resourceList = ArrayList<SessionResourceVM>()
    /**
     * This holds at most one entry, because updatePreRecordedList clears it before adding.
     */
    var preRecordedList = ArrayList<SessionResourceVM>()
    var availableTLOs = ArrayList<TopicLevelOutcome>()
    var selectedTLOs = ArrayList<TopicLevelOutcome>()
    var componentList = ArrayList<ModuleComponentVM>()
    var takeAttendance: Boolean? = false
    /**
     * -1 marks these ids as unset. The API calls send -1 when courseId is null.
     */
    var courseId: Int? = -1
    var moduleId: Int? = -1
    var componentPosition: Int? = -1
    var componentId: Int? = -1
    var sessionBodyBuilder = SessionBodyBuilder()
    var selectedMode: SessionModes? = null
    var customStartTime: String? = null
    var customEndTime: String? = null
    var customUrlDetails: String? = null
    var customUrl: String? = null
    /**
     * The builder gets either a slot or custom start and end times. Picking a slot clears the
     * custom times, and setCustomStartEnd clears the builder's slotId.
     */
    var slotId: Int? = null
    var selectedSlot: SessionSlotVM? = null
    var onlineService: String? = null
    /**
     * Only an explicit true puts the Meet option at position 0 of the service picker; null or
     * false leaves Zoom first.
     */
    var gmeetStatus: Boolean? = null
    /**
     * convertSlots picks this index. Null means no slot qualified, and slotCallback then falls
     * back to index 0.
     */
    var defaultSlotPosition: Int? = null
    var moduleName: String? = null
    var resourceType: String? = null
    var courseName: String? = null
    /**
     * This is the module index of the marked component. Together with selectedComponentIndex it
     * survives resetModuleState, so reloading the modules marks the same module and component
     * position again.
     */
    var exGroupPos = -1

    private val classroomApi: ClassroomV2ApiInterface =
        ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)
    private val currentUser: User? = CollPollApplication.instance.user
    /**
     * This stays -1 until loadModules first marks a component. Once it is set, later loads skip
     * the search for the first component with an id.
     */
    private var selectedComponentIndex = -1

    /**
     * Any failure or non-200 reply sets both empty flags, so the screen shows its empty state
     * instead of waiting.
     */
    private val moduleCallback = object : Callback<List<CourseModuleDTO>> {
        override fun onFailure(call: Call<List<CourseModuleDTO>>, t: Throwable) {
            // This runs when no HTTP reply arrived at all, so the no-network text is shown rather
            // than the server message.
            isModuleListEmpty.value = true
            isSessionListEmpty.value = true
            Toast.makeText(
                getApplication(),
                getApplication<Application>().resources.getString(
                    R.string.card_no_network
                ), Toast.LENGTH_LONG
            ).show()
            RegisterLog.registerWarningLog(
                "CreateSessionViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Get modules failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(
            call: Call<List<CourseModuleDTO>>,
            response: Response<List<CourseModuleDTO>>
        ) {
            when (response.code()) {
                200 -> {
                    // A 200 with a non-empty list goes to loadModules. An empty list sets the
                    // flags without logging; a null body sets them and logs a warning.
                    if (response.body() != null) {
                        val modules = response.body()
                        if (!modules.isNullOrEmpty()) {
                            loadModules(modules)
                        } else {
                            isModuleListEmpty.value = true
                            isSessionListEmpty.value = true
                        }
                    } else {
                        isModuleListEmpty.value = true
                        isSessionListEmpty.value = true
                        RegisterLog.registerWarningLog(
                            "CreateSessionViewModel",
                            AnalyticsTypes.CREATE_SESSION_FAILURE,
                            "Module list is empty or null",
                            getUserId(),
                            getCollegeName()
                        )
                    }
                }
                else -> {
                    isModuleListEmpty.value = true
                    isSessionListEmpty.value = true
                    // status and message start as null, so any parse failure leaves the fallbacks
                    // below in effect.
                    var status: Int? = null
                    var message: String? = null
                    try {
                        // Retrofit's errorBody can be read only once; an empty body makes
                        // JSONObject throw JSONException, which is caught below.
                        val errorMessage = if (response.errorBody() != null) {
                            response.errorBody()!!.string()
                        } else {
                            ""
                        }
                        val jsonObject = JSONObject(errorMessage)
                        // message is read before status, so a body that has only a message keeps
                        // it. For example, a 500 reply with {"message":"x"} and no status gives
                        // the message "x" and a statusCode of 500.
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (exception: NullPointerException) {
                        exception.printStackTrace()
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                    // The status from the body wins over the HTTP code. If the body has no
                    // message, the stock server_error string is shown and logged.
                    val statusCode = status ?: response.code()
                    val errorMessage =
                        if (message.isNullOrEmpty()) getApplication<Application>().resources.getString(
                            R.string.server_error
                        ) else message
                    Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_SHORT).show()
                    RegisterLog.registerErrorLog(
                        "CreateSessionViewModel",
                        AnalyticsTypes.CREATE_SESSION_FAILURE,
                        statusCode,
                        errorMessage,
                        getUserId(),
                        getCollegeName()
                    )
                }
            }
        }
    }

    /**
     * availableTLOs is cleared only on a 200, so other failures leave any earlier list in place.
     * This callback shows no Toast on any path.
     */
    private val tloCallback = object : Callback<List<TopicLevelOutcome>> {
        override fun onFailure(call: Call<List<TopicLevelOutcome>>, t: Throwable) {
            isTLOsEmpty.value = true
            RegisterLog.registerWarningLog(
                "CourseWorkViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Get TLOs failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(
            call: Call<List<TopicLevelOutcome>>,
            response: Response<List<TopicLevelOutcome>>
        ) {
            when (response.code()) {
                200 -> {
                    availableTLOs.clear()
                    if (response.body() != null) {
                        val tlos = response.body()
                        if (!tlos.isNullOrEmpty()) {
                            availableTLOs.addAll(tlos)
                        } else {
                            isTLOsEmpty.value = true
                        }
                    } else {
                        isTLOsEmpty.value = true
                        RegisterLog.registerWarningLog(
                            "CreateSessionViewModel",
                            AnalyticsTypes.CREATE_SESSION_FAILURE,
                            "TLOs list is empty or null",
                            getUserId(),
                            getCollegeName()
                        )
                    }
                }
                else -> {
                    isTLOsEmpty.value = true
                    var status: Int? = null
                    var message: String? = null
                    try {
                        val errorMessage = if (response.errorBody() != null) {
                            response.errorBody()!!.string()
                        } else {
                            ""
                        }
                        val jsonObject = JSONObject(errorMessage)
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (exception: NullPointerException) {
                        exception.printStackTrace()
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                    val statusCode = status ?: response.code()
                    val errorMessage =
                        if (message.isNullOrEmpty()) getApplication<Application>().resources.getString(
                            R.string.server_error
                        ) else message
                    RegisterLog.registerErrorLog(
                        "CourseWorkViewModel",
                        AnalyticsTypes.CREATE_SESSION_FAILURE,
                        statusCode,
                        errorMessage,
                        getUserId(),
                        getCollegeName()
                    )
                }
            }
        }
    }

    /**
     * On success this picks the default slot and writes it into the builder. No empty flag exists
     * for slots, and a 200 with an empty list changes nothing and logs nothing.
     */
    private val slotCallback = object : Callback<List<SessionSlotDTO>> {
        override fun onFailure(call: Call<List<SessionSlotDTO>>, t: Throwable) {
            RegisterLog.registerWarningLog(
                "CourseWorkViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Unmapped slots failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(
            call: Call<List<SessionSlotDTO>>,
            response: Response<List<SessionSlotDTO>>
        ) {
            when (response.code()) {
                200 -> {
                    if (response.body() != null) {
                        val slots = response.body()
                        if (!slots.isNullOrEmpty()) {
                            // convertSlots sets defaultSlotPosition as a side effect, so it must
                            // run before the reads below. A null position falls back to slot 0.
                            slotList = convertSlots(slots)
                            if (slotList.isNotEmpty()) {
                                selectedSlot = slotList[defaultSlotPosition ?: 0]
                                slotId = slotList[defaultSlotPosition ?: 0].id
                                sessionBodyBuilder.slotId = slotId
                                sessionBodyBuilder.start = selectedSlot!!.start
                                sessionBodyBuilder.end = selectedSlot!!.end
                            }
                            // This tells the screen that a slot is set so it can refresh the time
                            // shown.
                            onSlotSelected.value = true
                        }
                    } else {
                        RegisterLog.registerWarningLog(
                            "CreateSessionViewModel",
                            AnalyticsTypes.CREATE_SESSION_FAILURE,
                            "Unmapped slots is empty or null",
                            getUserId(),
                            getCollegeName()
                        )
                    }
                }
                else -> {
                    var status: Int? = null
                    var message: String? = null
                    try {
                        val errorMessage = if (response.errorBody() != null) {
                            response.errorBody()!!.string()
                        } else {
                            ""
                        }
                        val jsonObject = JSONObject(errorMessage)
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (exception: NullPointerException) {
                        exception.printStackTrace()
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                    val statusCode = status ?: response.code()
                    val errorMessage =
                        if (message.isNullOrEmpty()) getApplication<Application>().resources.getString(
                            R.string.server_error
                        ) else message
                    Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_SHORT).show()
                    RegisterLog.registerErrorLog(
                        "CourseWorkViewModel",
                        AnalyticsTypes.CREATE_SESSION_FAILURE,
                        statusCode,
                        errorMessage,
                        getUserId(),
                        getCollegeName()
                    )
                }
            }
        }
    }

    /**
     * Only 201 counts as success here. The body is wrapped in ZoomMeetingVM and posted, and any
     * other code, including 200, takes the error path.
     */
    private val zoomCallback = object : Callback<ZoomMeetingDTO> {
        override fun onFailure(call: Call<ZoomMeetingDTO>, t: Throwable) {
            RegisterLog.registerWarningLog(
                "CreateSessionViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Zoom meeting failed with ${t.message}",
                getUserId(),
                getCollegeName()
            )
        }

        override fun onResponse(call: Call<ZoomMeetingDTO>, response: Response<ZoomMeetingDTO>) {
            when (response.code()) {
                201 -> {
                    if (response.body() != null) {
                        val zoomResponse = response.body()
                        if (zoomResponse != null) {
                            zoomMeeting.value =
                                ZoomMeetingVM(zoomResponse, getApplication())
                        }
                    } else {
                        RegisterLog.registerWarningLog(
                            "CreateSessionViewModel",
                            AnalyticsTypes.CREATE_SESSION_FAILURE,
                            "Zoom meeting is empty or null",
                            getUserId(),
                            getCollegeName()
                        )
                    }
                }
                else -> {
                    var status: Int? = null
                    var message: String? = null
                    try {
                        val errorMessage = if (response.errorBody() != null) {
                            response.errorBody()!!.string()
                        } else {
                            ""
                        }
                        val jsonObject = JSONObject(errorMessage)
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (exception: NullPointerException) {
                        exception.printStackTrace()
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                    val statusCode = status ?: response.code()
                    val errorMessage =
                        if (message.isNullOrEmpty()) getApplication<Application>().resources.getString(
                            R.string.server_error
                        ) else message
                    Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_SHORT).show()
                    RegisterLog.registerErrorLog(
                        "CreateSessionViewModel",
                        AnalyticsTypes.CREATE_SESSION_FAILURE,
                        statusCode,
                        errorMessage,
                        getUserId(),
                        getCollegeName()
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the module and component state from the server list. It renames the titles, marks
     * one component as selected, selects the first module and its first component, and then sets
     * sessionOrder and moduleId in the builder. moduleCallback calls it only with a non-empty
     * list.
     */
    private fun loadModules(
        modules: List<CourseModuleDTO>
    ) {
        // The lists are cleared first so that a reload does not append to the old components.
        // selectedComponentIndex and exGroupPos are not reset.
        resetModuleState()
        // -1 is a sentinel: a tmpClassId equal to it, or null, means no component has been picked
        // in this pass.
        val currentPos = -1
        var tmpClassId: Int? = currentPos
        val tempMap: LinkedHashMap<CourseModuleVM, ArrayList<ModuleComponentVM>> = LinkedHashMap()
        for ((moduleIndex, module) in modules.withIndex()) {
            val oldTitle = module.module?.title
            // Titles are rewritten inside the DTO itself. For example, a second module titled
            // "Algebra" becomes "Module 2 - Algebra", and a null title prints as "null". oldTitle
            // keeps the plain text for moduleName.
            val title =
                String.format(Locale.getDefault(), "Module %d - %s", moduleIndex + 1, oldTitle)
            module.module?.title = title
            val moduleComponents = ArrayList<ModuleComponentVM>()
            if (!module.componentsList.isNullOrEmpty()) {
                for ((componentIndex, component) in module.componentsList!!.withIndex()) {
                    // After an earlier load, only the component at the stored pair of exGroupPos
                    // and selectedComponentIndex is marked again.
                    if (selectedComponentIndex != -1) {
                        if (exGroupPos == moduleIndex && selectedComponentIndex == componentIndex) {
                            tmpClassId = component.componentObject?.classId
                            component.isSelected = true
                            exGroupPos = moduleIndex
                            selectedComponentIndex = componentIndex
                            moduleName = oldTitle
                        }
                    } else if (tmpClassId == null || tmpClassId == currentPos) {
                        if (component.componentObject?.id != null) {
                            tmpClassId = component.componentObject?.classId
                            component.isSelected = true
                            exGroupPos = moduleIndex
                            selectedComponentIndex = componentIndex
                            moduleName = oldTitle
                        }
                    }
                    moduleComponents.add(
                        ModuleComponentVM(
                            component,
                            getApplication()
                        )
                    )
                }
            }
            // module.module!! throws NullPointerException when a DTO has no module, so every entry
            // must carry one.
            tempMap.put(
                CourseModuleVM(
                    module.module!!,
                    getApplication()
                ), moduleComponents
            )
        }
        // The first module and its first component become the selection. A first module without
        // components sets isSessionListEmpty instead.
        if (tempMap.isNotEmpty()) {
            moduleMapping = tempMap
            moduleList = ArrayList(moduleMapping.keys)
            moduleId = moduleList[0].id
            selectedModule.value = moduleList[0]
            val moduleComponentList = moduleMapping[moduleList[0]]
            if (!moduleComponentList.isNullOrEmpty()) {
                componentId = moduleComponentList[0].componentObject?.id
                componentList.addAll(moduleComponentList)
                selectedComponent.value = moduleComponentList[0]
            } else {
                isSessionListEmpty.value = true
            }

        }
        // selectedOrder is 0 after resetModuleState, so here sessionOrder becomes the first
        // component's order plus 1; for example, 3 becomes 4. It is null when there is no
        // component or the component has no order.
        if (componentList.isNotEmpty()) {
            if (componentList[0].componentObject?.sessionOrder != null) {
                if (selectedOrder == 0) {
                    sessionBodyBuilder.sessionOrder =
                        componentList[0].componentObject?.sessionOrder!! + 1
                } else {
                    sessionBodyBuilder.sessionOrder =
                        componentList[0].componentObject?.sessionOrder!!
                }
            } else {
                sessionBodyBuilder.sessionOrder = null
            }
        } else {
            sessionBodyBuilder.sessionOrder = null
        }
        sessionBodyBuilder.moduleId = moduleId
    }

    // Builds the slot list and picks the default slot: an ongoing slot wins,
    // otherwise the first slot of today or later.
    private fun convertSlots(slots: List<SessionSlotDTO>): ArrayList<SessionSlotVM> {
        // Every slot gets a view model in server order, so indexes in the returned list match
        // indexes in slots and defaultSlotPosition.
        val unmappedSlots = ArrayList<SessionSlotVM>()
        var isCurrentSlotFound = false
        var isLaterSlotFound = false
        // defaultSlotPosition is reset here, so a value left from an earlier call cannot shadow
        // the null checks below.
        defaultSlotPosition = null
        if (slots.isNotEmpty()) {
            for (i in slots.indices) {
                val currentSlot = slots[i]
                val slotVM = SessionSlotVM(
                    currentSlot,
                    getApplication()
                )
                unmappedSlots.add(slotVM)
                // A slot with no start is still listed but never becomes the default.
                if (!currentSlot.start.isNullOrEmpty()) {
                    val slotStart = Utils.formatDateWithTrailingZero(currentSlot.start)
                    val slotEnd = Utils.formatDateWithTrailingZero(currentSlot.end)
                    // Times are normalised by Utils and then categorised in the Asia/Kolkata time
                    // zone.
                    val slotCategory =
                        Utils.getTimeSlotCategory(slotStart, slotEnd, "Asia/Kolkata")
                    // Once an ONGOING slot is found, later slots are no longer examined, so the
                    // first ongoing slot is final.
                    if (!isCurrentSlotFound) {
                        when (slotCategory) {
                            SlotCategory.TODAY,
                            SlotCategory.ONGOING,
                            SlotCategory.YET_TO_START -> {
                                if (slotCategory == SlotCategory.ONGOING) {
                                    isCurrentSlotFound = true
                                    isLaterSlotFound = false
                                    defaultSlotPosition = i
                                }
                                // A YET_TO_START slot takes over when nothing is chosen yet, or
                                // when the current choice came from a TODAY or FUTURE slot
                                // (isLaterSlotFound is true). After that, TODAY and FUTURE slots
                                // can no longer replace it; only an ONGOING slot can.
                                if (slotCategory == SlotCategory.YET_TO_START && (defaultSlotPosition == null || isLaterSlotFound)) {
                                    isLaterSlotFound = false
                                    defaultSlotPosition = i
                                    continue
                                }
                                // A TODAY slot takes over when nothing is chosen or the choice
                                // came from TODAY or FUTURE, so among only TODAY and FUTURE slots
                                // the last TODAY wins. For example, the categories [FUTURE, TODAY,
                                // YET_TO_START, YET_TO_START] set the position to 0, then 1, then
                                // 2, and 2 stays.
                                if (defaultSlotPosition == null || isLaterSlotFound) {
                                    isLaterSlotFound = true
                                    defaultSlotPosition = i
                                    continue
                                }
                            }
                            // A FUTURE slot is taken only when nothing else has been chosen, so
                            // the first FUTURE slot is the last fallback.
                            SlotCategory.FUTURE -> {
                                if (defaultSlotPosition == null) {
                                    isLaterSlotFound = true
                                    defaultSlotPosition = i
                                    continue
                                }
                            }
                            else -> null
                        }
                    }
                }
            }
        }
        return unmappedSlots
    }

    /**
     * This does not touch sessionBodyBuilder; loadModules rewrites moduleId and sessionOrder
     * afterwards.
     */
    private fun resetModuleState() {
        moduleMapping.clear()
        moduleList.clear()
        componentList.clear()
        moduleId = -1
        componentId = -1
        componentPosition = -1
        selectedOrder = 0
    }

    /**
     * Strips one ".0" suffix, for example "12:30:00.0" becomes "12:30:00". Any other string is
     * returned unchanged.
     */
    private fun removeTrailingZero(date: String): String {
        var modifiedDate = date
        if (modifiedDate.endsWith(".0")) {
            modifiedDate = modifiedDate.substring(0, modifiedDate.length - 2)
        }
        return modifiedDate
    }

    /**
     * Both video fields are cleared, so a link stored by updateResourceList with the type
     * "videoUpload" is removed as well.
     */
    fun clearPreRecordedResource() {
        preRecordedList.clear()
        sessionBodyBuilder.videoMedia = null
        sessionBodyBuilder.videoLink = null
    }

    /**
     * Clears the slot and custom times both here and in the builder, leaving the session with no
     * time until a new one is picked.
     */
    fun clearSlotInfo() {
        slotId = null
        selectedSlot = null
        customStartTime = null
        customEndTime = null
        sessionBodyBuilder.slotId = null
        sessionBodyBuilder.start = null
        sessionBodyBuilder.end = null
    }

    /**
     * Reads courseName and the custom start and end times, so setCustomStartEnd must run first.
     * The result arrives in zoomCallback.
     */
    fun fetchZoomMeeting() {
        try {
            val requestBodyBuilder = ZoomRequestBodyBuilder()
            requestBodyBuilder.componentType = "Session"
            requestBodyBuilder.topic = courseName
            // An empty username is sent when there is no user or the name is null or empty.
            requestBodyBuilder.username = if (!currentUser?.name.isNullOrEmpty()) currentUser!!.name else ""
            requestBodyBuilder.startDateTime = customStartTime
            requestBodyBuilder.endDateTime = customEndTime
            classroomApi.fetchZoomMeeting(Utils.getToken(getApplication()), requestBodyBuilder.requestBody)
                .enqueue(zoomCallback)
        } catch (exception: Exception) {
            RegisterLog.registerWarningLog(
                "CreateSessionViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Zoom meeting failed with ${exception.message}",
                getUserId(),
                getCollegeName()
            )
        }
    }

    /**
     * The result goes to slotCallback, which fills slotList and selects the default slot.
     */
    fun getAvailableSlots() {
        try {
            classroomApi.getAvailableSlots(
                Utils.getToken(getApplication()), courseId ?: -1
            ).enqueue(slotCallback)
        } catch (exception: Exception) {
            RegisterLog.registerWarningLog(
                "CreateSessionViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Unmapped slots failed with ${exception.message}",
                getUserId(),
                getCollegeName()
            )
        }
    }

    /**
     * Both times must match "yyyy-MM-dd HH:mm:ss"; otherwise parsing throws. Output example: "05
     * Mar 2024 | 02:30 PM - 03:30 PM" since hh is 12-hour with an AM/PM marker. Returns "" if
     * either is null or empty.
     */
    fun getFormattedTime(start: String?, end: String?): String {
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            // java.time needs API 26. Older devices use Joda-Time with the same patterns, so both
            // branches produce the same text.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val outputTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
                val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                val startDate = inputFormatter.parse(start)
                val endDate = inputFormatter.parse(end)
                val dateStr = dateFormatter.format(startDate)
                val startTime = outputTimeFormatter.format(startDate)
                val endTime = outputTimeFormatter.format(endDate)
                "$dateStr | $startTime - $endTime"
            } else {
                val inputFormatter = DateTimeFormat.forPattern(
                    "yyyy-MM-dd HH:mm:ss"
                )
                val outputTimeFormatter =
                    DateTimeFormat.forPattern("hh:mm a")
                val dateFormatter =
                    DateTimeFormat.forPattern("dd MMM yyyy")
                val startDate = inputFormatter.parseDateTime(start)
                val endDate = inputFormatter.parseDateTime(end)
                val dateStr = dateFormatter.print(startDate)
                val startTime = outputTimeFormatter.print(startDate)
                val endTime = outputTimeFormatter.print(endDate)
                "$dateStr | $startTime - $endTime"
            }
        }
        return ""
    }

    /**
     * Fills the builder's classId, facultyId and type before the request, so they are set even if
     * the request fails. facultyId is -1 when there is no user.
     */
    fun getModules() {
        sessionBodyBuilder.classId = courseId ?: -1
        sessionBodyBuilder.facultyId = currentUser?.ukid ?: -1
        sessionBodyBuilder.type = selectedMode?.name
        try {
            classroomApi.getModules(Utils.getToken(getApplication()), courseId ?: -1)
                .enqueue(moduleCallback)
        } catch (exception: Exception) {
            isModuleListEmpty.value = true
            isSessionListEmpty.value = true
            RegisterLog.registerWarningLog(
                "CreateSessionViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Get modules failed with ${exception.message}",
                getUserId(),
                getCollegeName()
            )
        }
    }

    /**
     * Finds the first entry with this mediaId, removes it from resourceList and the same index
     * from the builder's resources, and returns that index. It returns -1 when the list is empty,
     * mediaId is null or nothing matches.
     */
    fun getPositionOfResource(mediaId: Int?): Int {
        var wantedPosition = -1
        // This local variable shadows the field; this.resourceList is the view model's own list.
        val resourceList = sessionBodyBuilder.resources
        if (this.resourceList.isNotEmpty() && mediaId != null) {
            for (i in this.resourceList.indices) {
                if (this.resourceList[i].mediaId == mediaId) {
                    wantedPosition = i
                    break
                }
            }
            if (wantedPosition > -1) {
                this.resourceList.removeAt(wantedPosition)
                // The index check stops a builder list shorter than resourceList from throwing.
                if (!resourceList.isNullOrEmpty() && wantedPosition < resourceList.size) {
                    resourceList.removeAt(wantedPosition)
                }
                sessionBodyBuilder.resources = resourceList
            }
        }
        return wantedPosition
    }

    /**
     * Works like getPositionOfResource but matches on weblinkId, removing the entry from both
     * lists and returning its index or -1.
     */
    fun getPositionOfWeblink(weblinkId: Long?): Int {
        var wantedPosition = -1
        val resourceList = sessionBodyBuilder.resources
        if (this.resourceList.isNotEmpty() && weblinkId != null) {
            for (i in this.resourceList.indices) {
                if (this.resourceList[i].weblinkId == weblinkId) {
                    wantedPosition = i
                    break
                }
            }
            if (wantedPosition > -1) {
                this.resourceList.removeAt(wantedPosition)
                if (!resourceList.isNullOrEmpty() && wantedPosition < resourceList.size) {
                    resourceList.removeAt(wantedPosition)
                }
                sessionBodyBuilder.resources = resourceList
            }
        }
        return wantedPosition
    }

    /**
     * The result goes to tloCallback, which refills availableTLOs or sets isTLOsEmpty.
     */
    fun getTLOsForSession() {
        try {
            classroomApi.getTLOs(Utils.getToken(getApplication()), courseId ?: -1)
                .enqueue(tloCallback)
        } catch (exception: Exception) {
            isTLOsEmpty.value = true
            RegisterLog.registerWarningLog(
                "CreateSessionViewModel",
                AnalyticsTypes.CREATE_SESSION_FAILURE,
                "Get TLOs failed with ${exception.message}",
                getUserId(),
                getCollegeName()
            )
        }
    }

    /**
     * Builds a TLO label. For example, code "A" with outcome "O" and level "L" gives "A (O - L)",
     * and "A" with only "L" gives "A (L)". Without a code, both parts give "O - L", one part gives
     * that part alone, and none gives "". A code with neither part is returned as it is.
     */
    fun getTloContent(
        code: String?,
        outcomeCode: String?,
        difficultyLevelCode: String?
    ): String? {
        var tloContent: String? = code
        val isOutcomeAvailable = !outcomeCode.isNullOrEmpty()
        val isLevelAvailable = !difficultyLevelCode.isNullOrEmpty()
        val isDescriptionAvailable = !code.isNullOrEmpty()
        // This is true when at least one of outcome and level is present. It is checked after the
        // case where both are present, so there it means exactly one.
        val isOnlyOneLeftCodeAdded =
            if (!isOutcomeAvailable) isLevelAvailable else isOutcomeAvailable
        if (isDescriptionAvailable) {
            tloContent = when {
                isOutcomeAvailable && isLevelAvailable -> String.format(
                    Locale.getDefault(),
                    "%s (%s - %s)", code, outcomeCode, difficultyLevelCode
                )
                isOnlyOneLeftCodeAdded -> {
                    val availableCode =
                        if (isOutcomeAvailable) outcomeCode else difficultyLevelCode
                    String.format(Locale.getDefault(), "%s (%s)", code, availableCode)
                }
                else -> tloContent
            }
        } else {
            tloContent = when {
                isOutcomeAvailable && isLevelAvailable -> String.format(
                    Locale.getDefault(),
                    "%s - %s", outcomeCode, difficultyLevelCode
                )
                isOnlyOneLeftCodeAdded -> if (isOutcomeAvailable) outcomeCode else difficultyLevelCode
                else -> ""
            }
        }
        // The result of every branch goes through Utils.sanitizeHtmlStringOrReturn.
        return Utils.sanitizeHtmlStringOrReturn(tloContent)
    }

    /**
     * Returns null when there is no user or the user has no ukid.
     */
    fun getUserId(): String? {
        return currentUser?.ukid?.toString()
    }

    /**
     * Clears the form choices and the builder but keeps the loaded lists (modules, slots,
     * available TLOs), courseId, selectedMode and gmeetStatus. The same screen can then start a
     * new session without reloading.
     */
    fun resetDataSet() {
        sessionBodyBuilder.resetSessionBody()
        selectedTLOs.clear()
        resourceList.clear()
        preRecordedList.clear()
        takeAttendance = false
        customUrl = null
        customUrlDetails = null
        customStartTime = null
        customEndTime = null
        selectedOrder = 0
        selectedSlot = null
        onlineService = null
        zoomMeeting.value = null
        selectedModule.value = null
        selectedService.value = null
        selectedSlot = null
        slotId = null
        componentId = -1
        componentPosition = -1
        moduleId = -1
    }

    /**
     * Custom times replace any slot in the builder by nulling its slotId. this.slotId and
     * selectedSlot are left as they are.
     */
    fun setCustomStartEnd(startTime: String?, endTime: String?) {
        customStartTime = startTime
        customEndTime = endTime
        sessionBodyBuilder.slotId = null
        sessionBodyBuilder.start = customStartTime
        sessionBodyBuilder.end = customEndTime
    }

    /**
     * Call this after the service and meeting are chosen. A created meeting wins over the custom
     * URL; otherwise the custom URL is sanitised by Utils before it is stored.
     */
    fun updateOnlineService() {
        val currentZoom = zoomMeeting.value
        sessionBodyBuilder.onlineService = onlineService
        if (currentZoom != null) {
            sessionBodyBuilder.onlineClassId = currentZoom.meetingId
            sessionBodyBuilder.onlineClassUrl = currentZoom.meetingUrl
            sessionBodyBuilder.onlineClassDetails = currentZoom.meetingDetails
        } else {
            sessionBodyBuilder.onlineClassUrl = Utils.sanitizeUrl(customUrl)
            sessionBodyBuilder.onlineClassDetails = customUrlDetails
        }
    }

    /**
     * Replaces any earlier pre-recorded item, so the session keeps one video.
     */
    fun updatePreRecordedList(details: SessionResourceVM) {
        if (preRecordedList.isEmpty()) {
            preRecordedList = ArrayList()
        } else {
            preRecordedList.clear()
        }
        preRecordedList.add(details)
        // Only mediaId is sent; the other SessionResource fields are null.
        sessionBodyBuilder.videoMedia =
            SessionResource(null, null, null, details.mediaId, null)
    }

    /**
     * The type "videoUpload" only sets the builder's videoLink and is not added to resourceList.
     * Every other resource is appended.
     */
    fun updateResourceList(details: SessionResourceVM, type: String?) {
        if (!type.isNullOrEmpty() && type == "videoUpload") {
            sessionBodyBuilder.videoLink = details.weblink
        } else {
            if (resourceList.isEmpty()) {
                resourceList = ArrayList()
            }
            resourceList.add(details)
            // The builder list is rebuilt from resourceList on every add, which keeps both lists
            // the same size and order.
            val tmpList = ArrayList<SessionResource>()
            for (resourceVM in resourceList) {
                val resource = SessionResource(
                    resourceVM.weblinkId,
                    resourceVM.urlName,
                    Utils.sanitizeUrl(resourceVM.weblink),
                    resourceVM.mediaId,
                    resourceVM.documentId
                )
                tmpList.add(resource)
            }
            sessionBodyBuilder.resources = tmpList
        }
    }

    /**
     * position indexes the list that belongs to the given type, and must be in range whenever that
     * list is non-empty. A null type is ignored.
     */
    fun updateSelectedModule(type: ContentType?, position: Int) {
        if (type == null) return
        when (type) {
            ContentType.module -> {
                if (moduleList.isNotEmpty()) {
                    moduleId = moduleList[position].id
                    componentId = -1
                    componentList.clear()
                    // selectedOrder is reset to 0 here, so the new module's sessionOrder becomes
                    // its first component's order plus 1.
                    selectedOrder = 0
                    selectedModule.value = moduleList[position]
                    val components = moduleMapping[moduleList[position]]
                    if (!components.isNullOrEmpty()) {
                        componentId =
                            components[0].componentObject?.id
                        componentList.addAll(components)
                        selectedComponent.value = components[0]
                        if (components[0].componentObject?.sessionOrder == null) {
                            sessionBodyBuilder.sessionOrder = null
                        } else {
                            if (selectedOrder == 0) {
                                sessionBodyBuilder.sessionOrder =
                                    components[0].componentObject?.sessionOrder!! + 1
                            } else {
                                sessionBodyBuilder.sessionOrder =
                                    components[0].componentObject?.sessionOrder!!
                            }
                        }
                    } else {
                        selectedComponent.value = null
                        sessionBodyBuilder.sessionOrder = null
                    }
                }
                sessionBodyBuilder.moduleId = moduleId
            }
            ContentType.order -> {
                // Recomputes sessionOrder from the currently selected component with the new order
                // position, then notifies the screen.
                selectedOrder = position
                val component = selectedComponent.value
                if (component != null) {
                    if (component.componentObject?.sessionOrder != null) {
                        if (selectedOrder == 0) {
                            sessionBodyBuilder.sessionOrder =
                                component.componentObject?.sessionOrder!! + 1
                        } else {
                            sessionBodyBuilder.sessionOrder =
                                component.componentObject?.sessionOrder!!
                        }
                    } else {
                        sessionBodyBuilder.sessionOrder = null
                    }
                } else {
                    sessionBodyBuilder.sessionOrder = null
                }
                onOrderUpdated.value = true
            }
            ContentType.datetime -> {
                if (slotList.isNotEmpty()) {
                    val slot = slotList[position]
                    slotId = slot.id
                    selectedSlot = slot
                    customStartTime = null
                    customEndTime = null
                    sessionBodyBuilder.slotId = slotId
                    // Slot times have a trailing ".0" stripped before they go into the builder. A
                    // null time becomes "".
                    sessionBodyBuilder.start = removeTrailingZero(slot.start ?: "")
                    sessionBodyBuilder.end = removeTrailingZero(slot.end ?: "")
                    onSlotSelected.value = true
                }
            }
            ContentType.service -> {
                // With Meet enabled, positions 0, 1 and 2 map to GMEET, ZOOM and OTHER. Without
                // it, 0 is ZOOM and anything else is OTHER, so position 1 gives ZOOM in the first
                // case and OTHER in the second.
                if (gmeetStatus != null && gmeetStatus!!) {
                    selectedService.value = when (position) {
                        0 -> {
                            OnlineServices.GMEET
                        }
                        1 -> {
                            OnlineServices.ZOOM
                        }
                        else -> OnlineServices.OTHER
                    }
                } else {
                    selectedService.value =
                        if (position == 0) OnlineServices.ZOOM else OnlineServices.OTHER
                }
            }
            else -> {
                // Any other type picks a component from componentList. Its sessionOrder is then
                // computed with the current selectedOrder, using the same plus-1 rule as
                // ContentType.order.
                if (componentList.isNotEmpty()) {
                    val component = componentList[position]
                    componentId = component.componentObject?.id
                    if (component.componentObject?.sessionOrder != null) {
                        if (selectedOrder == 0) {
                            sessionBodyBuilder.sessionOrder =
                                component.componentObject?.sessionOrder!! + 1
                        } else {
                            sessionBodyBuilder.sessionOrder =
                                component.componentObject?.sessionOrder!!
                        }
                    } else {
                        sessionBodyBuilder.sessionOrder = null
                    }
                    selectedComponent.value = component
                }
            }
        }
    }

    /**
     * Replaces the whole selection rather than merging. Each TLO is wrapped in a SessionTLO whose
     * first two fields are null.
     */
    fun updateTLOs(newlyAddedList: ArrayList<TopicLevelOutcome>) {
        selectedTLOs.clear()
        selectedTLOs.addAll(newlyAddedList)
        val tlos = ArrayList<SessionTLO>()
        if (selectedTLOs.isNotEmpty()) {
            for (tlo in selectedTLOs) {
                val sessionTlo = SessionTLO(null, null, tlo)
                tlos.add(sessionTlo)
            }
        }
        sessionBodyBuilder.sessionTopicLevelOutcomesList = tlos
    }

    fun getCollegeName(): String? {
        // Returns an empty string when there is no user. With a user, it passes collegeName
        // through, which may be null.
        return if (currentUser != null) currentUser.collegeName else ""
    }
}
