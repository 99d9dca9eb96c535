/*
 * Holds the state of a placement screen: a paged and searchable list of all opportunities, the
 * student's applied opportunities split into upcoming and past, placement banks, placement cycles
 * and the student's placement status. Each loader sets its busy flag and enqueues a Retrofit call
 * that carries the auth token and, where the API takes one, the selected cycle id. The matching
 * callback clears the flag, publishes results through LiveData, and on failure raises an error
 * LiveData and logs through RegisterLog. A cycle picked with setSelection sets placementCycleId,
 * which later calls send. Cycles must therefore be fetched and a position selected before the
 * other loads use a real cycle. updateEligibility only changes the filter and raises
 * refreshOpportunities; the observer is expected to call loadOpportunities.
 */
package com.privatra.collpoll.placementv2.ui.main

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.placement.dto.PlacementStatus
import com.privatra.collpoll.placementv2.PlacementsApiInterface
import com.privatra.collpoll.placementv2.dto.AppliedOpportunityDTO
import com.privatra.collpoll.placementv2.dto.OpportunityDTO
import com.privatra.collpoll.placementv2.dto.PlacementBankDTO
import com.privatra.collpoll.placementv2.dto.PlacementCycleDTO
import com.privatra.collpoll.placementv2.ui.main.viewmodel.OpportunityDetailsVM
import com.privatra.collpoll.placementv2.ui.main.viewmodel.PlacementBankVM
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Extends AndroidViewModel so the application context stays available for tokens, toasts and the
 * per-item view models without holding an activity.
 */
class OpportunityListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each of the three flags is set when its request is enqueued and cleared in both callback
     * branches and in the loader's catch; while one is set, repeat calls to the matching loader
     * return without doing anything.
     */
    private var loading = false
    private var myLoading = false
    private var bankLoading = false
    /**
     * True only when the last non-empty page held exactly 10 entries, the page size sent by
     * loadOpportunities.
     */
    private var moreAvailable = false
    /**
     * Sent with every cycle-scoped request, with -1 substituted when null; setSelection keeps it
     * in step with selectedCyclePosition.
     */
    private var placementCycleId: Int? = null
    private var selectedCyclePosition: Int? = null
    /**
     * page is the page number last requested, and count is the size of opportunitiesList after the
     * last non-empty page; loadOpportunities derives the next page from count.
     */
    private var page: Int? = null
    private var count: Int? = null
    /**
     * query is sent to the server as search text, while myQuery only filters applied opportunities
     * locally in generateMasterData.
     */
    private var query: String? = null
    private var myQuery: String? = null
    private var studentStatus: PlacementStatus? = null
    /**
     * Response of the last unsearched all-opportunities load.
     */
    private var opportunityDTO: OpportunityDTO? = null
    private var myOpportunityDTO: AppliedOpportunityDTO? = null

    private val apiInterface: PlacementsApiInterface = ApiClient.getClient().create(PlacementsApiInterface::class.java)
    private val user: User
    /**
     * Defaults to "ELIGIBLE", so the first load uses the filtered endpoint unless the value is
     * changed.
     */
    private var eligibility: String? = "ELIGIBLE"

    /**
     * Each error flag becomes true on failure; loadOpportunities and loadMyOpportunities reset
     * their own flag to false before a new request.
     */
    private val opportunitiesError = MutableLiveData<Boolean>()
    private val myOpportunitiesError = MutableLiveData<Boolean>()
    private val placementBankError = MutableLiveData<Boolean>()
    /**
     * Both become true on a usable response and false on any failure, so observers can branch on
     * the value.
     */
    private val statusFetched = MutableLiveData<Boolean>()
    private val allCyclesFetched = MutableLiveData<Boolean>()
    private val noNetwork = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by updateEligibility, as a signal for the observer to reload.
     */
    private val refreshOpportunities = MutableLiveData<Boolean>()

    /**
     * These four holders are nullable and replaceable through setters; every publish goes through
     * ?. so a null holder makes a callback drop its result without error.
     */
    private var placementCycles: ArrayList<PlacementCycleDTO>?
    private var opportunitiesList: MutableLiveData<List<OpportunityDetailsVM>>?
    private var myOpportunitiesList: MutableLiveData<List<Any>>?
    private var placementBanks: MutableLiveData<List<PlacementBankVM>>?

    init {
        placementCycles = ArrayList()
        opportunitiesList = MutableLiveData()
        myOpportunitiesList = MutableLiveData()
        placementBanks = MutableLiveData()
        // The user is read once at construction; userId and collegeName read from it for every log
        // entry.
        user = CollPollApplication.getInstance().user
    }

    /**
     * Handles both first-page and later-page responses. It decides between replacing and appending
     * from the page value set by the loadOpportunities call that started the request.
     */
    private val opportunitiesCallback: Callback<OpportunityDTO?> = object : Callback<OpportunityDTO?> {
        override fun onFailure(call: Call<OpportunityDTO?>, t: Throwable) {
            loading = false
            opportunitiesError.value = true
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.ALL_OPPORTUNITY_FAILURE,
                "Get all opportunities failed with " + t.message,
                userId, collegeName
            )
        }

        override fun onResponse(call: Call<OpportunityDTO?>, response: Response<OpportunityDTO?>) {
            loading = false
            // Only status 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.code() == 200) {
                if (response.body() != null) {
                    val tempOpportunityList: MutableList<OpportunityDetailsVM> = ArrayList()
                    val tempOpportunity = response.body()
                    // The DTO is stored only for unsearched loads, so a search result never
                    // replaces it. The emptiness check below reads the response just received.
                    if (query.isNullOrEmpty()) {
                        opportunityDTO = response.body()
                    }
                    // For a later page the already shown entries go first and the new page is
                    // appended after them; page 1 starts from an empty list, which is how a reset
                    // clears old results.
                    if (page != 1) {
                        if (opportunitiesList?.value != null && !opportunitiesList?.value!!.isEmpty()) {
                            tempOpportunityList.addAll(opportunitiesList!!.value!!)
                        }
                    }
                    if (tempOpportunity?.opportunities.isNullOrEmpty()) {
                        moreAvailable = false
                    } else {
                        // For example, a page of 10 leaves moreAvailable true and a page of 7 sets
                        // it false; an empty page also sets it false and leaves count unchanged.
                        moreAvailable = tempOpportunity?.opportunities?.size == 10
                        for (opportunity in tempOpportunity?.opportunities!!) {
                            tempOpportunityList.add(OpportunityDetailsVM(opportunity, getApplication()))
                        }
                        // count becomes the full accumulated size, for example 20 after two full
                        // pages, so the next load asks for page 3.
                        count = tempOpportunityList.size
                    }
                    opportunitiesList?.value = (tempOpportunityList)
                }
            } else {
                // The error flag is raised before parsing so observers learn of the failure even
                // if the logging below throws.
                opportunitiesError.setValue(true)
                var errorMessage: String? = null
                var status: Int? = null
                var parseFailed = false
                try {
                    // A missing error body becomes an empty string, and JSONObject("") throws, so
                    // that case lands in the catch with parseFailed set.
                    val errorResponse =
                        JSONObject(if (response.errorBody() != null) response.errorBody()!!.string() else "")
                    errorMessage = errorResponse.getString("message")
                    status = errorResponse.getInt("status")
                } catch (e: Exception) {
                    errorMessage = e.message
                    parseFailed = true
                }
                // With a body like {"message":"Bad","status":400}, 400 is logged; if "status" is
                // absent, getInt throws, and the HTTP code is used here.
                if (status == null) {
                    status = response.code()
                }
                // The toast appears whenever a message from the error body survives. The default
                // text and a parse exception's text are only logged, never shown.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = "Get all opportunities api failed"
                } else if (!parseFailed) {
                    Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_LONG).show()
                }
                RegisterLog.registerErrorLog(
                    "OpportunityListViewModel",
                    AnalyticsTypes.ALL_OPPORTUNITY_FAILURE,
                    status,
                    errorMessage,
                    userId,
                    collegeName
                )
            }
        }
    }

    /**
     * On success the DTO is stored whole and regrouped by generateMasterData, so the current
     * myQuery filter applies to fresh data too.
     */
    private val myOpportunitiesCallback: Callback<AppliedOpportunityDTO?> = object : Callback<AppliedOpportunityDTO?> {
        override fun onFailure(call: Call<AppliedOpportunityDTO?>, t: Throwable) {
            myLoading = false
            myOpportunitiesError.value = true
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.MY_OPPORTUNITY_FAILURE,
                "Get my opportunities failed with " + t.message,
                userId, collegeName
            )
        }

        override fun onResponse(call: Call<AppliedOpportunityDTO?>, response: Response<AppliedOpportunityDTO?>) {
            myLoading = false
            if (response.code() == 200) {
                if (response.body() != null) {
                    myOpportunityDTO = response.body()
                    generateMasterData()
                }
            } else {
                // Unlike the all-opportunities callback, this branch shows no toast; the message
                // only goes to the log.
                myOpportunitiesError.value = true
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val errorResponse =
                        JSONObject(if (response.errorBody() != null) response.errorBody()!!.string() else "")
                    errorMessage = errorResponse.getString("message")
                    status = errorResponse.getInt("status")
                } catch (e: Exception) {
                    errorMessage = e.message
                }
                if (status == null) {
                    status = response.code()
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = "Get my opportunities api failed"
                }
                RegisterLog.registerErrorLog(
                    "OpportunityListViewModel",
                    AnalyticsTypes.MY_OPPORTUNITY_FAILURE,
                    status,
                    errorMessage,
                    userId,
                    collegeName
                )
            }
        }
    }

    /**
     * A 200 with a null or empty body still publishes an empty list, so observers can show an
     * empty state instead of waiting.
     */
    private val placementBankCallback: Callback<ArrayList<PlacementBankDTO>?> =
        object : Callback<ArrayList<PlacementBankDTO>?> {
            override fun onFailure(call: Call<ArrayList<PlacementBankDTO>?>, t: Throwable) {
                bankLoading = false
                placementBankError.value = true
                RegisterLog.registerWarningLog(
                    "OpportunityListViewModel",
                    AnalyticsTypes.PLACEMENT_BANK_FAILURE,
                    "Get placement bank failed with " + t.message,
                    userId, collegeName
                )
            }

            override fun onResponse(call: Call<ArrayList<PlacementBankDTO>?>, response: Response<ArrayList<PlacementBankDTO>?>) {
                bankLoading = false
                if (response.code() == 200) {
                    val tempPlacementBanksList: MutableList<PlacementBankVM> = ArrayList()
                    if (response.body() != null && !response.body()!!.isEmpty()) {
                        for (bankDTO in response.body()!!) {
                            // The cast requires the running Application to be a
                            // CollPollApplication; any other type throws here.
                            tempPlacementBanksList.add(PlacementBankVM(bankDTO, getApplication<Application>() as CollPollApplication))
                        }
                    }
                    placementBanks?.value = tempPlacementBanksList
                } else {
                    placementBankError.value = true
                    var errorMessage: String? = null
                    var status: Int? = null
                    try {
                        val errorResponse =
                            JSONObject(if (response.errorBody() != null) response.errorBody()!!.string() else "")
                        errorMessage = errorResponse.getString("message")
                        status = errorResponse.getInt("status")
                    } catch (e: Exception) {
                        errorMessage = e.message
                    }
                    if (status == null) {
                        status = response.code()
                    }
                    if (errorMessage == null || errorMessage.isEmpty()) {
                        errorMessage = "Get placement bank api failed"
                    }
                    RegisterLog.registerErrorLog(
                        "OpportunityListViewModel",
                        AnalyticsTypes.PLACEMENT_BANK_FAILURE,
                        status,
                        errorMessage,
                        userId,
                        collegeName
                    )
                }
            }
        }

    /**
     * A 200 with a null or empty list is reported as a failure and leaves any previously stored
     * cycles in place.
     */
    private val placementCyclesCallback: Callback<ArrayList<PlacementCycleDTO>?> =
        object : Callback<ArrayList<PlacementCycleDTO>?> {
            override fun onFailure(call: Call<ArrayList<PlacementCycleDTO>?>, t: Throwable) {
                allCyclesFetched.value = false
                RegisterLog.registerWarningLog(
                    "OpportunityListViewModel",
                    AnalyticsTypes.PLACEMENT_CYCLE_FAILURE,
                    "Get placement cycle failed with " + t.message,
                    userId, collegeName
                )
            }

            override fun onResponse(
                call: Call<ArrayList<PlacementCycleDTO>?>,
                response: Response<ArrayList<PlacementCycleDTO>?>
            ) {
                if (response.code() == 200) {
                    if (response.body() != null && !response.body()!!.isEmpty()) {
                        // The existing list is cleared and refilled in place, so anyone holding
                        // the list from getPlacementCycles sees the new cycles.
                        placementCycles?.clear()
                        placementCycles?.addAll(response.body()!!)
                        allCyclesFetched.value = true
                    } else {
                        allCyclesFetched.value = false
                    }
                } else {
                    allCyclesFetched.value = false
                    var errorMessage: String? = null
                    var status: Int? = null
                    try {
                        val errorResponse =
                            JSONObject(if (response.errorBody() != null) response.errorBody()!!.string() else "")
                        errorMessage = errorResponse.getString("message")
                        status = errorResponse.getInt("status")
                    } catch (e: Exception) {
                        errorMessage = e.message
                    }
                    if (status == null) {
                        status = response.code()
                    }
                    if (errorMessage == null || errorMessage.isEmpty()) {
                        errorMessage = "Get placement bank api failed"
                    }
                    RegisterLog.registerErrorLog(
                        "OpportunityListViewModel",
                        AnalyticsTypes.PLACEMENT_CYCLE_FAILURE,
                        status,
                        errorMessage,
                        userId,
                        collegeName
                    )
                }
            }
        }

    /**
     * A 200 with a null body keeps the previous studentStatus but still reports statusFetched as
     * true.
     */
    private val studentStatusCallback: Callback<PlacementStatus?> = object : Callback<PlacementStatus?> {
        override fun onFailure(call: Call<PlacementStatus?>, t: Throwable) {
            statusFetched.value = false
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.PLACEMENT_STATUS_FAILURE,
                "Get placement bank failed with " + t.message,
                userId, collegeName
            )
        }

        override fun onResponse(call: Call<PlacementStatus?>, response: Response<PlacementStatus?>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    studentStatus = response.body()
                }
                statusFetched.value = true
            } else {
                statusFetched.value = false
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val errorResponse =
                        JSONObject(if (response.errorBody() != null) response.errorBody()!!.string() else "")
                    errorMessage = errorResponse.getString("message")
                    status = errorResponse.getInt("status")
                } catch (e: Exception) {
                    errorMessage = e.message
                }
                if (status == null) {
                    status = response.code()
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = "Get placement bank api failed"
                }
                RegisterLog.registerErrorLog(
                    "OpportunityListViewModel",
                    AnalyticsTypes.PLACEMENT_STATUS_FAILURE,
                    status,
                    errorMessage,
                    userId,
                    collegeName
                )
            }
        }
    }

    /**
     * For example "ELIGIBLE" is returned as is, while null, "" and "ALL_OPPORTUNITIES" give null,
     * which makes loadOpportunities use the unfiltered endpoint.
     */
    private fun resolveEligibilityFilter(): String? {
        return if (eligibility?.isNotEmpty() == true && eligibility != "ALL_OPPORTUNITIES") {
            eligibility
        } else {
            null
        }
    }

    /**
     * The catch covers exceptions thrown while reading the token or building the call; failures
     * after enqueue arrive through placementBankCallback.
     */
    fun fetchPlacementBank() {
        try {
            if (!bankLoading) {
                bankLoading = true
                val key = Utils.getToken(getApplication())
                val call = apiInterface.fetchPlacementBank(key)
                call?.enqueue(placementBankCallback)
            }
        } catch (e: Exception) {
            bankLoading = false
            placementBankError.value = true
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.PLACEMENT_BANK_FAILURE,
                "Get placement bank failed with " + e.message,
                userId, collegeName
            )
        }
    }

    /**
     * Builds a mixed list for a sectioned adapter: the string "upcoming" followed by its items,
     * then "past" followed by its items. A section whose items all fail the myQuery match is
     * dropped with its header. For example, three upcoming items with one match for "dev" and no
     * past items give ["upcoming", item]. It can be called again after setMyQuery to refilter
     * without a network call.
     */
    fun generateMasterData() {
        val tempOpportunityList: MutableList<Any> = ArrayList()
        if (myOpportunityDTO?.upcoming != null && !myOpportunityDTO?.upcoming!!.isEmpty()) {
            val opportunities: MutableList<OpportunityDetailsVM> = ArrayList()
            for (opportunity in myOpportunityDTO?.upcoming!!) {
                // Matching is case-insensitive against the organisation name or the designation.
                // A null field does not match.
                if (!myQuery.isNullOrEmpty()) {
                    if (opportunity.placementOrganization?.name?.lowercase(Locale.ROOT)
                            ?.contains(myQuery!!.lowercase(Locale.ROOT)) == true || opportunity.designation?.lowercase(
                            Locale.ROOT
                        )?.contains(myQuery!!.lowercase(Locale.ROOT)) == true
                    ) {
                        opportunities.add(OpportunityDetailsVM(opportunity, getApplication()))
                    }
                } else {
                    opportunities.add(OpportunityDetailsVM(opportunity, getApplication()))
                }
            }
            if (!opportunities.isEmpty()) {
                tempOpportunityList.add("upcoming")
                tempOpportunityList.addAll(opportunities)
            }
        }

        // Past entries go through the same case-insensitive match as upcoming ones.
        if (myOpportunityDTO?.past != null && !myOpportunityDTO?.past!!.isEmpty()) {
            val opportunities: MutableList<OpportunityDetailsVM> = ArrayList()
            for (opportunity in myOpportunityDTO?.past!!) {
                if (!myQuery.isNullOrEmpty()) {
                    if (opportunity.placementOrganization?.name?.lowercase(Locale.ROOT)
                            ?.contains(myQuery!!.lowercase(Locale.ROOT)) == true || opportunity.designation?.lowercase(
                            Locale.ROOT
                        )?.contains(myQuery!!.lowercase(Locale.ROOT)) == true
                    ) {
                        opportunities.add(OpportunityDetailsVM(opportunity, getApplication()))
                    }
                } else {
                    opportunities.add(OpportunityDetailsVM(opportunity, getApplication()))
                }
            }
            if (!opportunities.isEmpty()) {
                tempOpportunityList.add("past")
                tempOpportunityList.addAll(opportunities)
            }
        }
        // The list is always published, even when empty, so observers clear stale rows.
        myOpportunitiesList?.value = tempOpportunityList
    }

    /**
     * Returns the label for the cycle at index as HTML with a coloured status suffix, or null for
     * an out-of-range index or a blank name. For example, a cycle named "Campus" with isClosed
     * true and isArchived null gives "Campus <font color='#F44336'>(Closed)</font>".
     */
    fun getCustomName(index: Int): SingleSelectionEntry? {
        if (placementCycles != null && !placementCycles!!.isEmpty() && index < placementCycles!!.size) {
            val placementCycle = placementCycles!![index]
            if (placementCycle.name != null && !placementCycle.name!!.isEmpty()) {
                val customText = StringBuilder()
                // A null isClosed is treated the same as false and labelled Active.
                if (placementCycle.isClosed != null) {
                    if (placementCycle.isClosed == true) {
                        customText.append(placementCycle.name)
                            .append(" <font ")
                        if (placementCycle.isArchived != null) {
                            if (placementCycle.isArchived == true) {
                                customText.append("color='#FF9800'>(Archived)</font>")
                            } else {
                                customText.append("color='#F44336'>(Closed)</font>")
                            }
                        } else {
                            customText.append("color='#F44336'>(Closed)</font>")
                        }
                    } else {
                        customText.append(placementCycle.name)
                            .append(" <font color='#4CAF50'>(Active)</font>")
                    }
                } else {
                    customText.append(placementCycle.name)
                        .append(" <font color='#4CAF50'>(Active)</font>")
                }
                val customName = SingleSelectionEntry()
                customName.name = customText.toString()
                customName.showIndicator = true
                // Selection is matched by cycle id, not by position, so the entry for the cycle in
                // placementCycleId is marked.
                customName.selected = placementCycle.id == placementCycleId
                return customName
            }
        }
        return null
    }

    /**
     * Returns null before any status is stored and "" when the stored status has no message, so
     * callers can tell the two cases apart.
     */
    fun getErrorMessage(): String? {
        return if (studentStatus != null) {
            if (studentStatus!!.message != null) studentStatus!!.message else ""
        } else {
            null
        }
    }

    /**
     * Returns the selected cycle's name only if the position is set, within range and the name is
     * non-blank; otherwise null.
     */
    fun getPlacementCycleName(): String? {
        return if (placementCycles != null && !placementCycles!!.isEmpty() && selectedCyclePosition != null && selectedCyclePosition!! < placementCycles!!.size && placementCycles!![selectedCyclePosition!!].name != null && !placementCycles!![selectedCyclePosition!!].name!!.isEmpty()
        ) {
            placementCycles!![selectedCyclePosition!!].name
        } else null
    }

    /**
     * Unlike the list loaders, this method has no in-flight guard, so each call enqueues a new
     * request.
     */
    fun getPlacementStudentStatus() {
        try {
            val key = Utils.getToken(getApplication<Application>())
            val call = apiInterface.getPlacementStudentStatus(key, placementCycleId ?: -1)
            call?.enqueue(studentStatusCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.PLACEMENT_STATUS_FAILURE,
                "Get student status failed with " + e.message,
                userId, collegeName
            )
        }
    }

    /**
     * Returns false until a status has been fetched.
     */
    fun getRegisterStatus(): Boolean {
        return if (studentStatus != null) {
            studentStatus!!.studentEligible
        } else {
            false
        }
    }

    val userId: String?
        get() {
            return user.ukid?.toString()
        }

    /**
     * Clears the error and no-network flags before enqueueing, so observers drop the previous
     * error state at the start of each attempt. Because LiveData.setValue is used, the method must
     * be called on the main thread.
     */
    fun loadMyOpportunities() {
        try {
            if (!myLoading) {
                myLoading = true
                myOpportunitiesError.value = false
                noNetwork.value = false
                val key: String? = Utils.getToken(getApplication<Application>())
                val call = apiInterface.getMyOpportunities(key, placementCycleId ?: -1)
                call?.enqueue(myOpportunitiesCallback)
            }
        } catch (e: Exception) {
            myLoading = false
            myOpportunitiesError.value = true
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.MY_OPPORTUNITY_FAILURE,
                "Get my opportunities failed with " + e.message,
                userId, collegeName
            )
        }
    }

    /**
     * Each call builds one page request from the current query, eligibility filter and cycle, and
     * the result is handled in opportunitiesCallback. With shouldReset false and count 25, the
     * page is 25 / 10 + 1 = 3; with count 9, or with shouldReset true, it is 1. It must be called
     * on the main thread, because it sets LiveData values directly.
     */
    fun loadOpportunities(shouldReset: Boolean) {
        try {
            if (!loading) {
                loading = true
                opportunitiesError.value = false
                noNetwork.value = false
                // Pages hold 10 entries; continue after the ones already loaded unless resetting
                page = if (shouldReset || count == null || count!! < 10) 1 else count!! / 10 + 1

                val filter: String? = resolveEligibilityFilter()
                var call: Call<OpportunityDTO?>? = null
                // The search text is trimmed and sent as "" when absent; opportunitiesCallback
                // still reads the untrimmed query to decide whether to store the DTO.
                val search: String = if (query.isNullOrEmpty()) "" else query!!.trim()

                // A null filter selects getOpportunities; any other value goes to
                // getOpportunitiesV2 with the filter as an extra argument.
                if (filter == null) {
                    val key: String? = Utils.getToken(getApplication<Application>())
                    call = apiInterface.getOpportunities(
                        key,
                        page ?: 1,
                        10,
                        search,
                        placementCycleId ?: -1
                    )
                } else {
                    val key: String? = Utils.getToken(getApplication<Application>())
                    call = apiInterface.getOpportunitiesV2(
                        key,
                        page ?: 1,
                        10,
                        search,
                        placementCycleId ?: -1,
                        filter
                    )
                }
                call?.enqueue(opportunitiesCallback)
            }
        } catch (e: Exception) {
            loading = false
            opportunitiesError.value = true
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.ALL_OPPORTUNITY_FAILURE,
                "Get all opportunities failed with " + e.message,
                userId, collegeName
            )
        }
    }

    /**
     * A position at or beyond the list size, or any position while the list is empty, is ignored
     * and keeps the previous selection and id.
     */
    fun setSelection(position: Int) {
        if (placementCycles != null && !placementCycles!!.isEmpty() && position < placementCycles!!.size) {
            selectedCyclePosition = position
            placementCycleId = placementCycles!![selectedCyclePosition!!].id
        }
    }

    /**
     * The filter is stored but not applied here; it takes effect when the observer of
     * refreshOpportunities calls loadOpportunities.
     */
    fun updateEligibility(action: String?) {
        eligibility = action
        refreshOpportunities.value = true
    }

    /**
     * Has no busy flag, so repeated calls each enqueue a request, and each response replaces the
     * stored cycles.
     */
    fun fetchPlacementCycles() {
        try {
            val call = apiInterface.getPlacementCycles(Utils.getToken(getApplication()))
            call?.enqueue(placementCyclesCallback)
        } catch (e: Exception) {
            allCyclesFetched.value = false
            RegisterLog.registerWarningLog(
                "OpportunityListViewModel",
                AnalyticsTypes.PLACEMENT_CYCLE_FAILURE,
                "Get placement cycle failed with " + e.message,
                userId, collegeName
            )
        }
    }

    val collegeName: String?
        get() {
            return user.collegeName
        }

    /**
     * Compares against the stored value, so with the default "ELIGIBLE" only that option reports
     * as selected; a null or empty eligibility matches nothing.
     */
    fun getEligibilitySelectionStatus(status: String?): Boolean {
        return if (eligibility?.isNotEmpty() == true) {
            eligibility == status
        } else {
            false
        }
    }

    /**
     * Reflects only whether a bank request is in flight, not whether it succeeded.
     */
    fun isBankLoading(): Boolean {
        return bankLoading
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun isMoreAvailable(): Boolean {
        return moreAvailable
    }

    fun isMyLoading(): Boolean {
        return myLoading
    }

    /**
     * Setting any of these flags to true makes the matching loader ignore calls until the flag is
     * cleared again.
     */
    fun setBankLoading(bankLoading: Boolean) {
        this.bankLoading = bankLoading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setMoreAvailable(moreAvailable: Boolean) {
        this.moreAvailable = moreAvailable
    }

    fun setMyLoading(myLoading: Boolean) {
        this.myLoading = myLoading
    }

    /**
     * Returns the holder itself rather than a copy, so callers can observe it or post to it
     * directly.
     */
    fun getMyOpportunitiesList(): MutableLiveData<List<Any>>? {
        return myOpportunitiesList
    }

    fun getMyOpportunityDTO(): AppliedOpportunityDTO? {
        return myOpportunityDTO
    }

    fun getMyQuery(): String? {
        return myQuery
    }

    fun getOpportunitiesList(): MutableLiveData<List<OpportunityDetailsVM>>? {
        return opportunitiesList
    }

    fun getOpportunityDTO(): OpportunityDTO? {
        return opportunityDTO
    }

    /**
     * Holds the page last requested; loadOpportunities overwrites it on each call.
     */
    fun getPage(): Int? {
        return page
    }

    fun getPlacementBanks(): MutableLiveData<List<PlacementBankVM>>? {
        return placementBanks
    }

    fun getPlacementCycleId(): Int? {
        return placementCycleId
    }

    fun getQuery(): String? {
        return query
    }

    fun getSelectedCyclePosition(): Int? {
        return selectedCyclePosition
    }

    fun getStudentStatus(): PlacementStatus? {
        return studentStatus
    }

    /**
     * After a reset the value stays from the previous sequence until a non-empty first page
     * arrives.
     */
    fun getCount(): Int? {
        return this.count
    }

    fun getEligibility(): String? {
        return eligibility
    }

    fun getPlacementCycles(): ArrayList<PlacementCycleDTO>? {
        return placementCycles
    }

    fun isAllCyclesFetched(): MutableLiveData<Boolean> {
        return allCyclesFetched
    }

    fun getRefreshOpportunities(): MutableLiveData<Boolean> {
        return refreshOpportunities
    }

    fun isMyOpportunitiesError(): MutableLiveData<Boolean> {
        return myOpportunitiesError
    }

    fun isNoNetwork(): MutableLiveData<Boolean> {
        return noNetwork
    }

    fun isOpportunitiesError(): MutableLiveData<Boolean> {
        return opportunitiesError
    }

    fun isPlacementBankError(): MutableLiveData<Boolean> {
        return placementBankError
    }

    fun isStatusFetched(): MutableLiveData<Boolean> {
        return statusFetched
    }

    /**
     * Setting null or a value below 10 makes the next non-reset load ask for page 1 again.
     */
    fun setCount(count: Int?) {
        this.count = count
    }

    fun setEligibility(eligibility: String?) {
        this.eligibility = eligibility
    }

    /**
     * Replacing the holder moves later results to the new instance; observers still attached to
     * the old one receive nothing further.
     */
    fun setMyOpportunitiesList(myOpportunitiesList: MutableLiveData<List<Any>>?) {
        this.myOpportunitiesList = myOpportunitiesList
    }

    fun setMyOpportunityDTO(myOpportunityDTO: AppliedOpportunityDTO?) {
        this.myOpportunityDTO = myOpportunityDTO
    }

    /**
     * Changing the query does not refilter; call generateMasterData afterwards to rebuild the
     * sectioned list.
     */
    fun setMyQuery(myQuery: String?) {
        this.myQuery = myQuery
    }

    /**
     * As with the other holder setters, observers must attach to the new instance to see later
     * pages.
     */
    fun setOpportunitiesList(opportunitiesList: MutableLiveData<List<OpportunityDetailsVM>>?) {
        this.opportunitiesList = opportunitiesList
    }

    fun setOpportunityDTO(opportunityDTO: OpportunityDTO?) {
        this.opportunityDTO = opportunityDTO
    }

    fun setPage(page: Int?) {
        this.page = page
    }

    fun setPlacementBanks(placementBanks: MutableLiveData<List<PlacementBankVM>>?) {
        this.placementBanks = placementBanks
    }

    /**
     * Changes the id sent with requests without touching selectedCyclePosition, which
     * getPlacementCycleName still reads.
     */
    fun setPlacementCycleId(placementCycleId: Int?) {
        this.placementCycleId = placementCycleId
    }

    /**
     * placementCyclesCallback fills whichever list is set here; with null it stores nothing yet
     * still reports success.
     */
    fun setPlacementCycles(placementCycles: ArrayList<PlacementCycleDTO>?) {
        this.placementCycles = placementCycles
    }

    /**
     * Takes effect on the next loadOpportunities call, both as search text and in deciding whether
     * the response is stored as opportunityDTO.
     */
    fun setQuery(query: String?) {
        this.query = query
    }

    fun setSelectedCyclePosition(selectedCyclePosition: Int?) {
        this.selectedCyclePosition = selectedCyclePosition
    }

    /**
     * The stored status drives getErrorMessage and getRegisterStatus until the next successful
     * status fetch replaces it.
     */
    fun setStudentStatus(studentStatus: PlacementStatus?) {
        this.studentStatus = studentStatus
    }
}
