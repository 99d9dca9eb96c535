package com.privatra.collpoll.leaveconsole.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.leaveconsole.LeaveConsoleApiInterface
import com.privatra.collpoll.leaveconsole.dto.LeaveCalendar
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleUserType
import com.privatra.collpoll.leaveconsole.dto.LeaveHistoryDTO
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDTO
import com.privatra.collpoll.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Backs the leave console: the leave calendars, the date range and status filter, the search
 * query and the paged list of leave requests the user handles. loadLeaveRequests fetches the
 * first page afresh and reports it through leaveRequests; loadPage(true) reloads the list from
 * the first page and loadPage(false) appends the next page, and both report the whole list held
 * so far through leaveList. Dates are kept as yyyy-MM-dd.
 */
class LeaveConsoleViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface: LeaveConsoleApiInterface =
        ApiClient.getClient().create(LeaveConsoleApiInterface::class.java)
    private val user: User? = CollPollApplication.getInstance().user

    /**
     * Administrators handle every request of the college; anyone else handles the requests that
     * come to them for approval.
     */
    val recipient: LeaveConsoleUserType =
        if ("administrator".equals(user?.userType, ignoreCase = true)) LeaveConsoleUserType.ADMIN
        else LeaveConsoleUserType.APPROVER

    val leaveRequests = MutableLiveData<ArrayList<LeaveRequestDTO>?>()
    val leaveList = MutableLiveData<ArrayList<LeaveRequestDTO>?>()

    var startDate: String? = null
    var endDate: String? = null

    private var calendars: ArrayList<LeaveCalendar> = ArrayList()
    private var selectedCalendarIndex: Int? = null
    private var calendarEntries: ArrayList<SingleSelectionEntry>? = null
    private var calendarsFetched = false
    /**
     * Set when the requests are asked for before the calendars have arrived; the calendar
     * callback then starts the load, so the first load already uses the calendar's dates.
     */
    private var requestsPending = false

    private val filterLabels = arrayOf("All", "Pending", "Approved", "Rejected", "Cancelled")
    private val filterStatuses = arrayOf(null, "PENDING", "APPROVED", "REJECTED", "CANCELLED")
    private var selectedFilterIndex = 0
    private var searchQuery: String? = null

    private val loadedRequests: ArrayList<LeaveRequestDTO> = ArrayList()
    private var currentPage: Int? = null
    private var loading = false
    private var moreAvailable = false
    private var pageCall: Call<LeaveHistoryDTO>? = null
    private var requestsCall: Call<LeaveHistoryDTO>? = null

    private val calendarsCallback = object : Callback<ArrayList<LeaveCalendar>> {
        override fun onResponse(call: Call<ArrayList<LeaveCalendar>>, response: Response<ArrayList<LeaveCalendar>>) {
            val body = response.body()
            if (response.code() == 200 && body != null) {
                calendars = body
                // The active calendar is chosen first; without one, the first calendar is used.
                val activeIndex = calendars.indexOfFirst { it.active == true }
                selectedCalendarIndex = if (activeIndex >= 0) activeIndex else if (calendars.isNotEmpty()) 0 else null
                refreshDateFilter()
                refreshCalendarSelection()
            }
            onCalendarsFetched()
        }

        override fun onFailure(call: Call<ArrayList<LeaveCalendar>>, t: Throwable) {
            onCalendarsFetched()
        }
    }

    private val requestsCallback = object : Callback<LeaveHistoryDTO> {
        override fun onResponse(call: Call<LeaveHistoryDTO>, response: Response<LeaveHistoryDTO>) {
            // A response for a load asked for before the last one is dropped.
            if (call !== requestsCall) return
            leaveRequests.value = if (response.code() == 200) response.body()?.leaveRequests ?: ArrayList() else null
        }

        override fun onFailure(call: Call<LeaveHistoryDTO>, t: Throwable) {
            if (call !== requestsCall) return
            leaveRequests.value = null
        }
    }

    private val pageCallback = object : Callback<LeaveHistoryDTO> {
        override fun onResponse(call: Call<LeaveHistoryDTO>, response: Response<LeaveHistoryDTO>) {
            // A page asked for before the last reload is dropped.
            if (call !== pageCall) return
            loading = false
            val history = response.body()
            if (response.code() == 200 && history != null) {
                val page = history.leaveRequests ?: ArrayList()
                loadedRequests.addAll(page)
                val total = history.totalLeaveRequests ?: loadedRequests.size
                moreAvailable = page.isNotEmpty() && loadedRequests.size < total
                leaveList.value = ArrayList(loadedRequests)
            } else {
                moreAvailable = false
                leaveList.value = if (loadedRequests.isEmpty()) null else ArrayList(loadedRequests)
            }
        }

        override fun onFailure(call: Call<LeaveHistoryDTO>, t: Throwable) {
            if (call !== pageCall) return
            loading = false
            leaveList.value = if (loadedRequests.isEmpty()) null else ArrayList(loadedRequests)
        }
    }

    private fun onCalendarsFetched() {
        calendarsFetched = true
        if (requestsPending) {
            requestsPending = false
            loadLeaveRequests()
        }
    }

    private fun fetchPage(page: Int, callback: Callback<LeaveHistoryDTO>, search: String?): Call<LeaveHistoryDTO> {
        val call = apiInterface.getLeaveRequests(
            Utils.getToken(getApplication()), recipient.name, getSelectedCalendar()?.id,
            startDate, endDate, filterStatuses[selectedFilterIndex], search, page, PAGE_SIZE
        )
        call.enqueue(callback)
        return call
    }

    fun loadInitialData() {
        try {
            apiInterface.getLeaveCalendars(Utils.getToken(getApplication())).enqueue(calendarsCallback)
        } catch (e: Exception) {
            onCalendarsFetched()
        }
    }

    /**
     * Fetches the first page for the selected calendar, dates and filter, without the search
     * query, and reports it through leaveRequests (null on failure).
     */
    fun loadLeaveRequests() {
        if (!calendarsFetched) {
            requestsPending = true
            return
        }
        try {
            requestsCall = fetchPage(1, requestsCallback, null)
        } catch (e: Exception) {
            leaveRequests.value = null
        }
    }

    /**
     * true reloads the list from the first page, dropping a page still on its way; false appends
     * the next page when there is one and no page is on its way.
     */
    fun loadPage(reset: Boolean) {
        if (!reset && (loading || !moreAvailable)) {
            return
        }
        if (reset) {
            pageCall?.cancel()
            loadedRequests.clear()
            currentPage = 1
        } else {
            currentPage = (currentPage ?: 1) + 1
        }
        loading = true
        try {
            pageCall = fetchPage(currentPage!!, pageCallback, searchQuery)
        } catch (e: Exception) {
            loading = false
            leaveList.value = if (loadedRequests.isEmpty()) null else ArrayList(loadedRequests)
        }
    }

    fun isLoading(): Boolean = loading

    fun canLoadMore(): Boolean = moreAvailable

    fun getCurrentPage(): Int? = currentPage

    /**
     * The number of requests held; the next page is asked for when the row at this count comes
     * into view.
     */
    fun getPrefetchThreshold(): Int = loadedRequests.size

    fun resetPagination() {
        currentPage = 1
        moreAvailable = false
    }

    /**
     * A blank query counts as no query.
     */
    fun setSearchQuery(query: String) {
        searchQuery = if (query.isBlank()) null else query.trim()
    }

    fun getSelectedCalendar(): LeaveCalendar? {
        val index = selectedCalendarIndex
        return if (index != null && index < calendars.size) calendars[index] else null
    }

    fun getCalendarLabel(calendar: LeaveCalendar): String {
        return if (calendar.active == true) "${calendar.name} (Active)" else calendar.name ?: ""
    }

    fun refreshCalendarSelection() {
        val entries = ArrayList<SingleSelectionEntry>()
        calendars.forEachIndexed { index, calendar ->
            entries.add(SingleSelectionEntry(getCalendarLabel(calendar), index == selectedCalendarIndex, true))
        }
        calendarEntries = entries
    }

    fun getCalendars(): ArrayList<SingleSelectionEntry>? = calendarEntries

    fun getFilters(): ArrayList<SingleSelectionEntry> {
        val entries = ArrayList<SingleSelectionEntry>()
        filterLabels.forEachIndexed { index, label ->
            entries.add(SingleSelectionEntry(label, index == selectedFilterIndex, true))
        }
        return entries
    }

    /**
     * A new calendar brings its own date range; the requests are fetched again for it.
     */
    fun selectCalendar(position: Int) {
        if (position < 0 || position >= calendars.size) return
        selectedCalendarIndex = position
        startDate = null
        endDate = null
        refreshDateFilter()
        refreshCalendarSelection()
        loadLeaveRequests()
    }

    fun selectFilter(position: Int) {
        if (position < 0 || position >= filterLabels.size) return
        selectedFilterIndex = position
        loadPage(true)
    }

    /**
     * A date that is not set yet takes the selected calendar's start or end.
     */
    fun refreshDateFilter() {
        val calendar = getSelectedCalendar() ?: return
        if (startDate.isNullOrEmpty()) startDate = datePart(calendar.from)
        if (endDate.isNullOrEmpty()) endDate = datePart(calendar.to)
    }

    fun getStartDateText(): String = if (startDate.isNullOrEmpty()) "Start date" else Utils.getReadableDate(startDate)

    fun getEndDateText(): String = if (endDate.isNullOrEmpty()) "End date" else Utils.getReadableDate(endDate)

    fun getStartPickerDate(): String? = toDateTime(startDate)

    fun getEndPickerDate(): String? = toDateTime(endDate)

    fun getMinDate(): String? = toDateTime(datePart(getSelectedCalendar()?.from))

    fun getMaxDate(): String? = toDateTime(datePart(getSelectedCalendar()?.to))

    /**
     * The end date used when a new start date passes the old end: the calendar's end, or the
     * start date itself when the calendar ends before it.
     */
    fun getEndFallbackDate(): String? {
        val calendarEnd = datePart(getSelectedCalendar()?.to)
        if (calendarEnd != null && isDateNotBefore(getStartPickerDate(), "$calendarEnd 00:00:00", TIME_ZONE)) {
            return calendarEnd
        }
        return startDate
    }

    /**
     * True when dateTime is on or after reference (both yyyy-MM-dd HH:mm:ss in the given zone); a
     * missing reference does not restrict.
     */
    fun isDateNotBefore(reference: String?, dateTime: String, timeZone: String): Boolean {
        if (reference.isNullOrEmpty()) return true
        return Utils.getEpochTimeStamp(dateTime, timeZone) >= Utils.getEpochTimeStamp(reference, timeZone)
    }

    private fun datePart(date: String?): String? =
        if (date.isNullOrEmpty()) null else if (date.length > 10) date.substring(0, 10) else date

    private fun toDateTime(date: String?): String? = if (date.isNullOrEmpty()) null else "$date 00:00:00"

    companion object {
        const val PAGE_SIZE = 20
        private const val TIME_ZONE = "Asia/Kolkata"
    }
}
