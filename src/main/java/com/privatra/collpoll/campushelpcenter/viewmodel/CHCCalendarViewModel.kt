/*
 * Loads a service's details and bookable slots for a calendar screen, groups the slots by date and
 * tracks one selected slot. getFormDetails enqueues a Retrofit call. On a 200 response the
 * callback refills masterData from slotDetails, and buildSlotMap groups the slots of
 * masterData[index] into slotMap by the date part of slotFrom. fetchComplete becomes true after
 * success, failure, or an exception while building the call. Callers then read getEventsForMonth
 * for referenceDate and use getSelectedSlot, which moves the selection flag and records
 * slotAmount.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.campushelpcenter.ChcApiInterface
import com.privatra.collpoll.campushelpcenter.dto.ServiceDetail
import com.privatra.collpoll.campushelpcenter.dto.SlotInfo
import com.privatra.collpoll.campushelpcenter.dto.SlotItem
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CHCCalendarViewModel(application: Application) : AndroidViewModel(application) {
    private val apiInterface: ChcApiInterface =
        ApiClient.getClient().create(ChcApiInterface::class.java)
    var serviceId: Int? = null
    var serviceName: String? = null
    var formPosition: Int? = null
    var referenceDate: DateTime? = null
    var selectedDateTime: DateTime? = null
    var serviceInfo: ServiceDetail? = null
    /**
     * Slot groups from the last 200 response; buildSlotMap reads only the entry at index.
     */
    var masterData: ArrayList<SlotInfo> = arrayListOf()
    /**
     * Keys are the text before the first space of slotFrom, the same yyyy-MM-dd form
     * getDateFromString parses; insertion order keeps dates in first-seen order.
     */
    var slotMap: LinkedHashMap<String, ArrayList<SlotItem>> = linkedMapOf()
    var fetchComplete: MutableLiveData<Boolean> = MutableLiveData()
    var selectedDate: String? = null
    /**
     * -1 means no selection; with selectedDate set it counts within that date's group.
     */
    var selectedPosition: Int? = -1
    /**
     * Picks the masterData entry to show; null leaves slotMap empty after a rebuild.
     */
    var index: Int? = 0
    var slotAmount: Double? = null

    /**
     * An empty masterData returns early without clearing, so slotMap keeps its old contents.
     */
    private fun buildSlotMap() {
        if (masterData.isNotEmpty()) {
            slotMap.clear()
            for (i in masterData.indices) {
                if (index != null && index == i) {
                    val slotInfo = masterData[i]
                    val slotList = slotInfo.slots
                    if (!slotList.isNullOrEmpty()) {
                        for (j in slotList.indices) {
                            val slot = slotList[j]
                            // childPosition is j, the position in the whole slot list that the
                            // caller gets back. A selectedPosition picked here counts within
                            // selectedDate's group; one passed in counts in the whole list.
                            val groupDate = slot.slotFrom?.split(" ")?.get(0)
                            // Read before the slot is added, so this is the slot's index inside
                            // its date group; the third slot of a date gets 2.
                            val groupPosition = if (groupDate != null) slotMap[groupDate]?.size ?: 0 else j
                            slot.childPosition = j
                            // Restores a selection after a refetch. With no selectedDate it
                            // matches the whole-list index j; otherwise both date and in-group
                            // index must match.
                            if (selectedPosition != null && (if (selectedDate == null) selectedPosition == j
                                    else selectedPosition == groupPosition && groupDate == selectedDate)) {
                                slot.selected = true
                            }
                            val slotFrom: String? = slot.slotFrom
                            // Slots with a null or empty slotFrom keep a childPosition but get no
                            // map entry.
                            if (!slotFrom.isNullOrEmpty()) {
                                // Slots are grouped by the date part of "date time"
                                val date: String = slotFrom.split(" ")[0]
                                if (slotMap.containsKey(date)) {
                                    var items = slotMap[date]
                                    if (items == null || items.isEmpty()) {
                                        items = arrayListOf()
                                    }
                                    items.add(slot)
                                    slotMap[date] = items
                                } else {
                                    val newList = arrayListOf(slot)
                                    slotMap[date] = newList
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the list under that exact key into a new list, or returns an empty one; the SlotItem
     * objects are shared, so flag changes on them show in slotMap.
     */
    private fun getSlotsForDate(date: String): ArrayList<SlotItem> {
        val mapKeys = arrayListOf<SlotItem>()
        if (slotMap.isNotEmpty()) {
            val keys = slotMap.keys
            if (keys.isNotEmpty()) {
                for (key in keys) {
                    if (key == date) {
                        val value = slotMap[key]
                        if (!value.isNullOrEmpty()) {
                            mapKeys.addAll(slotMap[key]!!)
                        }
                    }

                }
            }
        }
        return mapKeys
    }

    /**
     * Returns null and keeps the current selection when the date is null or empty, has no slots,
     * or slotPosition is not below the group size; for a date with 3 slots, position 2 returns the
     * third slot and stores its amount.
     */
    fun getSelectedSlot(date: String?, slotPosition: Int): SlotItem? {
        if (!date.isNullOrEmpty()) {
            val slotsForDate = getSlotsForDate(date)
            if (slotsForDate.isNotEmpty()) {
                if (slotPosition < slotsForDate.size) {
                    // Must run before selectedDate and selectedPosition are overwritten, because
                    // it uses them to find the old slot.
                    clearSelectedSlot()
                    this.selectedDate = date
                    this.selectedPosition = slotPosition
                    val slotItem = slotsForDate[slotPosition]
                    slotItem.selected = true
                    slotAmount = slotItem.amount
                    return slotItem
                }
            }
        }
        return null
    }

    /**
     * If the old date no longer holds a slot at selectedPosition, both the flag and the fields
     * stay unchanged.
     */
    private fun clearSelectedSlot() {
        if (!selectedDate.isNullOrEmpty() && selectedPosition != null) {
            val slotsForDate = getSlotsForDate(selectedDate!!)
            if (slotsForDate.isNotEmpty()) {
                if (selectedPosition!! < slotsForDate.size) {
                    slotsForDate[selectedPosition!!].selected = false
                    selectedDate = null
                    selectedPosition = -1
                }
            }
        }
    }

    fun getDateFromString(selectedDate: String?): DateTime? {
        if (!selectedDate.isNullOrEmpty()) {
            // A string that does not match this pattern makes Joda's parseDateTime throw
            // IllegalArgumentException.
            val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            return dateTimeFormatter.parseDateTime(selectedDate)
        }
        return null
    }

    /**
     * Gathers slots of every date key in referenceDate's month and year, in slotMap order; returns
     * an empty list when referenceDate is null.
     */
    fun getEventsForMonth(): ArrayList<SlotItem> {
        val monthlyEvents = arrayListOf<SlotItem>()
        if (slotMap.isNotEmpty()) {
            val keys = slotMap.keys
            if (keys.isNotEmpty() && referenceDate != null) {
                for (key in keys) {
                    // Appending midnight turns the date key into a full timestamp string for the
                    // Utils parser.
                    val date = Utils.getDateTimeForStringTimeStamp("$key 00:00:00")
                    if (date.monthOfYear() == referenceDate?.monthOfYear() && date.year() == referenceDate?.year()) {
                        val entryList = slotMap[key]
                        if (!entryList.isNullOrEmpty()) {
                            monthlyEvents.addAll(slotMap[key]!!)
                        }
                    }
                }
            }
        }
        return monthlyEvents
    }

    fun getFormDetails() {
        try {
            val token = Utils.getToken(getApplication())
            // A null serviceId is sent as -1.
            val call = apiInterface.getFromDetails(token, serviceId ?: -1)
            call.enqueue(callback)
        } catch (ex: Exception) {
            fetchComplete.value = true
        }
    }

    private val callback = object : Callback<ServiceDetail> {
        override fun onFailure(call: Call<ServiceDetail>, t: Throwable) {
            fetchComplete.value = true
        }

        override fun onResponse(
            call: Call<ServiceDetail>,
            response: Response<ServiceDetail>
        ) {
            var message: String? = null
            var status: Int? = null
            // Only exactly 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.code() == 200) {
                // masterData and slotMap are cleared on any 200, and the map is rebuilt only when
                // slotDetails is non-empty.
                masterData.clear()
                slotMap.clear()
                serviceInfo = response.body()
                if (response.body() != null) {
                    if (response.body()!!.slotDetails != null && response.body()!!.slotDetails.isNotEmpty()) {
                        masterData.addAll(serviceInfo!!.slotDetails)
                        buildSlotMap()
                    }
                }

            } else {
                try {
                    val errorString =
                        if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    // The error body is read as JSON with "message" and "status" fields; if
                    // reading or parsing fails, the exception's message is used instead.
                    val error = JSONObject(errorString)
                    message = error.getString("message")
                    status = error.getInt("status")
                } catch (e: Exception) {
                    message = e.message
                }
                // A status from the body takes precedence over the HTTP code.
                val code = status ?: response.code()
                if (!message.isNullOrEmpty()) {
                    when (code) {
                    }
                }
            }
            // Runs after both branches, so observers always get a completion signal.
            fetchComplete.value = true
        }
    }
}
