/*
 * Tracks one user's way from choosing a service in a tree of desks and services to posting a
 * filled request form. fetchServiceDesks loads the service cards, and storeServiceCards with
 * groupByParent files them into masterList by parent id. The level methods (setLevelData,
 * setCategory, addNewCategory, resetDataSet, getSubCategoryEntries) walk that map, using levelData
 * for tapped positions and selectedCategories for the chosen entries. fetchDynamicFrom loads one
 * service, and buildDynamicList turns it into an ordered list of typed entries in dynamicDataSet,
 * which the update and set methods change in place. postServiceDetails checks and serializes that
 * list through buildRequestBody, posts it, and reports the outcome through LiveData and flags, so
 * desks must be loaded before navigation and a form before posting.
 */
package com.privatra.collpoll.campushelpcenterv2.viewmodel

import android.app.Application
import android.util.SparseArray
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.campushelpcenter.dto.AttachmentBody
import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestBody
import com.privatra.collpoll.campushelpcenter.dto.DateRangeInfo
import com.privatra.collpoll.campushelpcenter.dto.DisclaimerItem
import com.privatra.collpoll.campushelpcenter.dto.DynamicHeader
import com.privatra.collpoll.campushelpcenter.dto.FormBody
import com.privatra.collpoll.campushelpcenter.dto.FormItem
import com.privatra.collpoll.campushelpcenter.dto.FormTypes
import com.privatra.collpoll.campushelpcenter.dto.PaymentItem
import com.privatra.collpoll.campushelpcenter.dto.RequestForOther
import com.privatra.collpoll.campushelpcenter.dto.ServiceCard
import com.privatra.collpoll.campushelpcenter.dto.ServiceDesk
import com.privatra.collpoll.campushelpcenter.dto.ServiceDetail
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo
import com.privatra.collpoll.campushelpcenter.dto.SlotBody
import com.privatra.collpoll.campushelpcenter.dto.SlotInfo
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo
import com.privatra.collpoll.campushelpcenterv2.ChcV2ApiInterface
import com.privatra.collpoll.campushelpcenterv2.dto.CHCRequestInfo
import com.privatra.collpoll.campushelpcenterv2.dto.CHCSingleSelectionEntry
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicAttachmentEntry
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicDateRangeEntry
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicFormEntry
import com.privatra.collpoll.campushelpcenterv2.dto.FooterActionItem
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel so getApplication() supplies the context for the token lookup and for
 * the toasts shown on failed calls; all state below lives as long as the view model, which
 * outlasts configuration changes of the screen using it.
 */
class ComposeServiceRequestViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once per instance from the shared ApiClient; every network call in this class goes
     * through it and is enqueued asynchronously.
     */
    private val api: ChcV2ApiInterface = ApiClient.getClient().create(ChcV2ApiInterface::class.java)
    /**
     * While true, updateSeat and updateSlot leave the payment entries untouched.
     */
    private var amountLocked = false
    /**
     * Set by buildRequestBody only when a RequestForOther entry asks to create for others and
     * names both people; postServiceDetails reads it to choose the endpoint.
     */
    private var creatingForOthers = false
    /**
     * Fee of the loaded service, or 0.0 when it has none; updatePaymentItems falls back to it
     * whenever no slot-specific amount is passed.
     */
    private var defaultAmount = 0.0
    /**
     * Deepest level whose choice is held in selectedCategories, -1 until setLevelData runs;
     * getSelectedService and selectedServiceId read the entry at this index.
     */
    var level: Int = -1
    /**
     * Replaced on every buildRequestBody call and sent only when that build reports the form
     * complete.
     */
    private var requestBody: CHCRequestBody? = null
    /**
     * Level the user is acting on; setLevelData makes it equal to level, and when it is set lower
     * than level, resetDataSet trims the deeper choices.
     */
    var selectedLevel: Int = -1
    /**
     * Set by buildRequestBody: true when the check stopped at an attachment whose UploadInfo has
     * isStatus false, so callers can tell that case apart from a missing field.
     */
    var isAttachmentUploading: Boolean = false

    var isConnectedToInternet: Boolean = false

    /**
     * This variable will store ID of the newly request created
     */
    var createdRequestId: Long = -1

    var currentFragment: String? = null

    /**
     * Flag set while a request is being posted
     */
    var isLoading: Boolean = false

    /**
     * Live data to store if the service desks were fetched
     */
    val isServiceFetched: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Live data to store if the form was fetched
     */
    val isFormFetched: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Flag to store if the request is created
     */
    var isRequestCreated: Boolean = false

    /**
     * Live data to store if form is valid
     */
    val isRequestValid: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Tracker to store user selected positions per level
     */
    var levelData = SparseArray<Int?>()

    /**
     * List containing the selected category of each level
     */
    var selectedCategories: ArrayList<Any>? = ArrayList()

    /**
     * Entries of the dynamic request form
     */
    var dynamicDataSet: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    /**
     * Map to store service desks and service information. Helps to create category list when required
     */
    var masterList: MutableLiveData<SparseArray<ArrayList<Any>>> = MutableLiveData()

    /**
     * Map of service id to service information
     */
    var servicesList: MutableLiveData<SparseArray<ServiceInfo>> = MutableLiveData()

    /**
     * Live data to store if payment to be done
     */
    var isPaymentPending: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Live data to store if the flow is completed when no payment is required
     */
    var isFlowComplete: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Id of the loaded service, copied from the detail response in buildDynamicList;
     * buildRequestBody sends it, or -1 when null, unless a header entry supplies one.
     */
    var serviceId: Int? = -1
    /**
     * Records the tapped position for selectedLevel, resolves it to a desk or service through
     * getChildItem, then overwrites the entry for that level or appends one. Nothing is stored
     * while selectedCategories is empty, so setCategory must seed level 0 first. Example: with two
     * entries held and selectedLevel 2 the new entry is appended as the third; with selectedLevel
     * 1 it replaces the second.
     */
    fun addNewCategory(selectedPosition: Int) {
        setLevelData(selectedLevel, selectedPosition)
        val entry = getChildItem(selectedPosition)
        if (entry != null && !selectedCategories.isNullOrEmpty()) {
            if (selectedCategories!!.size > selectedLevel) {
                selectedCategories!![selectedLevel] = entry
            } else {
                selectedCategories!!.add(entry)
            }
        }
    }

    /**
     * The result arrives in serviceDetailCallback, which fills dynamicDataSet before setting
     * isFormFetched. An exception while creating the call, such as from the token lookup, reports
     * false at once.
     */
    fun fetchDynamicFrom(serviceId: Int) {
        try {
            val call: Call<ServiceDetail> = api.getServiceDetails(Utils.getToken(getApplication()), serviceId)
            call.enqueue(serviceDetailCallback)
        } catch (e: Exception) {
            isFormFetched.value = false
        }
    }

    /**
     * The cards arrive in serviceCardsCallback, which builds masterList and then reports through
     * isServiceFetched.
     */
    fun fetchServiceDesks() {
        try {
            val call: Call<ArrayList<ServiceCard>> = api.getServiceDesks(Utils.getToken(getApplication()))
            call.enqueue(serviceCardsCallback)
        } catch (e: Exception) {
            isServiceFetched.value = false
        }
    }

    /**
     * Searches only bucket 0 of masterList, matching titles by case-insensitive substring. An
     * empty query returns the whole bucket and a missing bucket gives an empty list. Example:
     * query " Lab " is trimmed to "lab" and matches a desk titled "Computer Lab"; query " " passes
     * isNotEmpty, trims to "" and so matches every title.
     */
    fun filterCategory(query: String): ArrayList<Any> {
        val categoryEntries = fetchCategories(0)
        val filteredList = ArrayList<Any>()
        if (!categoryEntries.isNullOrEmpty()) {
            if (query.isNotEmpty()) {
                for (category in categoryEntries) {
                    if (category is ServiceDesk) {
                        // Locale.ROOT keeps lowercasing the same on every device language, so
                        // letters such as "I" fold alike everywhere.
                        if (category.title.lowercase(Locale.ROOT)
                                .contains(query.trim().lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(category)
                        }
                    }
                    if (category is ServiceInfo) {
                        if (category.title.lowercase(Locale.ROOT)
                                .contains(query.trim().lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(category)
                        }
                    }
                }
            } else {
                filteredList.addAll(categoryEntries)
            }
        }
        return filteredList
    }

    /**
     * Position stored for that level by setLevelData, or null when none was stored.
     */
    fun getSelectedPosition(level: Int): Int? {
        return levelData[level]
    }

    /**
     * Scans the bucket whose key equals the level argument and returns the index of the first desk
     * or service with a matching id; a null id or no match gives null.
     */
    fun getSelectedPositionFromId(serviceId: Int?, level: Int): Int? {
        val entries = getEntriesForParent(level)
        if (!entries.isNullOrEmpty() && serviceId != null) {
            for (index in entries.indices) {
                val entry = entries[index]
                if (entry is ServiceInfo) {
                    if (entry.id == serviceId) {
                        return index
                    }
                }
                if (entry is ServiceDesk) {
                    if (entry.id == serviceId) {
                        return index
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the entry at index level only when it is a service; a desk there, or too few
     * entries, gives null.
     */
    fun getSelectedService(): ServiceInfo? {
        if (!selectedCategories.isNullOrEmpty() && selectedCategories!!.size > level) {
            val serviceDeskOrService = selectedCategories!![level]
            if (serviceDeskOrService is ServiceInfo) {
                return serviceDeskOrService
            }
        }
        return null
    }

    /**
     * Builds the picker rows for one level. At level 0 the bucket is the parent of the first
     * choice, so its siblings are listed; deeper down it is the children of the choice at level -
     * 1. Example: at level 2 with desk 40 held at index 1, rows come from bucket 40. Returns null
     * when nothing is chosen yet or the bucket is empty.
     */
    fun getSubCategoryEntries(level: Int): ArrayList<CHCSingleSelectionEntry>? {
        if (!selectedCategories.isNullOrEmpty()) {
            val levelCategoryOrService =
                selectedCategories!![if (level == 0) level else level - 1]
            var bucketId = 0
            if (levelCategoryOrService is ServiceDesk) {
                bucketId = if (level == 0) {
                    levelCategoryOrService.parentServiceDeskId
                } else {
                    levelCategoryOrService.id
                }
            } else if (levelCategoryOrService is ServiceInfo) {
                bucketId =
                    if (level == 0) levelCategoryOrService.serviceDeskId else levelCategoryOrService.id
            }
            val entries = getEntriesForParent(bucketId)
            if (!entries.isNullOrEmpty()) {
                var groupLevelImage: String? = null
                // Rows below the top level all reuse the icon of the level-0 choice rather than
                // their own.
                if (level > 0) {
                    val levelHead = selectedCategories!![0]
                    if (levelHead is ServiceDesk) {
                        groupLevelImage = levelHead.icon
                    } else if (levelHead is ServiceInfo) {
                        groupLevelImage = levelHead.icon
                    }
                }
                val entryCHC = ArrayList<CHCSingleSelectionEntry>()
                for (entry in entries) {
                    val newEntry = CHCSingleSelectionEntry()
                    if (entry is ServiceDesk) {
                        newEntry.id = entry.id
                        newEntry.name = entry.title
                        if (level == 0) {
                            newEntry.icon = entry.icon
                        } else {
                            newEntry.icon = groupLevelImage
                        }
                        // isService lets the picker tell service rows, which also carry the
                        // anonymous and payment flags, from desk rows.
                        newEntry.isService = false
                    } else if (entry is ServiceInfo) {
                        newEntry.id = entry.id
                        newEntry.name = entry.title
                        newEntry.anonymous = entry.isAnonymous
                        newEntry.paymentRequired = entry.isPaid
                        if (level == 0) {
                            newEntry.icon = entry.icon
                        } else {
                            newEntry.icon = groupLevelImage
                        }
                        newEntry.isService = true
                    }
                    entryCHC.add(newEntry)
                }
                return entryCHC
            }
        }
        return null
    }

    /**
     * True when any entry holds input: a slot index within range, a non-empty form value or a
     * checked checkbox option, a date range value, a chosen attachment, a checked disclaimer, or a
     * request-for-others naming both people. The !formEdited guards make the checks an OR, so once
     * one entry sets the flag it never falls back to false. An empty or unset data set gives
     * false.
     */
    fun isFormEdited(): Boolean {
        var formEdited = false
        val dynamicDataSet = dynamicDataSet.value
        if (!dynamicDataSet.isNullOrEmpty() && dynamicDataSet.size > 0) {
            for (entry in dynamicDataSet) {
                if (entry is SlotInfo) {
                    val slots = entry.slots
                    val selectedSlot = entry.selectedSlot
                    // A selected index at or past the slot count does not count as an edit.
                    if (slots != null && selectedSlot != null) {
                        if (selectedSlot < slots.size) {
                            formEdited = true
                        }
                    }
                }
                if (entry is DynamicFormEntry && !formEdited) {
                    val formList = entry.formItems
                    if (!formList.isNullOrEmpty()) {
                        for (formDetails in formList) {
                            if (!formEdited) {
                                if (formDetails.element == FormTypes.checkbox) {
                                    val options = formDetails.elementOptions
                                    // A checkbox with no options leaves the flag as it was.
                                    if (options != null && options.isNotEmpty()) {
                                        // Returns true if value found i.e. checkbox is checked for at least one option
                                        formEdited = options.any { it.value }
                                    }
                                } else {
                                    formEdited = formDetails.value != null && formDetails.value != ""
                                }
                            }
                        }
                    }
                }
                if ((entry is DynamicDateRangeEntry) && !formEdited) {
                    val dateRangeItems = entry.dateRangeItems
                    if (!dateRangeItems.isNullOrEmpty()) {
                        for (dateRange in dateRangeItems) {
                            if (!formEdited) {
                                formEdited = dateRange.value != null && dateRange.value != ""
                            }
                        }
                    }
                }
                if ((entry is DynamicAttachmentEntry) && !formEdited) {
                    val attachments = entry.attachmentItems
                    if (!attachments.isNullOrEmpty()) {
                        for (attachment in attachments) {
                            if (!formEdited) {
                                formEdited = attachment.inputUri != null
                            }
                        }
                    }
                }
                if ((entry is DisclaimerItem) && !formEdited) {
                    formEdited = entry.isChecked
                }
                if ((entry is RequestForOther) && !formEdited) {
                    formEdited =
                        entry.isCreatingForOthers && entry.createdBy != null && entry.createdFor != null
                }
            }
        }
        return formEdited
    }

    /**
     * Only desks can have children: true when the desk's id keys a non-empty bucket; any other
     * entry gives false.
     */
    fun isSubCategoriesFound(entry: Any): Boolean {
        if (entry is ServiceDesk) {
            val subCategories = getEntriesForParent(entry.id)
            return !subCategories.isNullOrEmpty()
        }
        return false
    }

    /**
     * An incomplete form only sets isRequestValid to false. A complete one is posted unless a post
     * is in flight: isLoading stays true until requestCallback clears it, so a second call
     * meanwhile does nothing and no duplicate request is sent. isRequestCreated is cleared so
     * observers see only this post's outcome.
     */
    fun postServiceDetails() {
        val formBuilt = buildRequestBody()
        if (formBuilt) {
            if (requestBody != null && !isLoading) {
                isLoading = true
                isRequestCreated = false
                val call: Call<CHCRequestInfo>
                val token = Utils.getToken(getApplication())
                // The endpoint follows creatingForOthers, which buildRequestBody has just
                // recomputed.
                call = if (creatingForOthers) {
                    api.postServiceDetailsForOthers(token, requestBody!!)
                } else {
                    api.postServiceDetails(token, requestBody!!)
                }
                call.enqueue(requestCallback)
            }
        } else {
            isRequestValid.value = false
        }
    }

    /**
     * Drops choices deeper than selectedLevel after the user goes back up the tree. Removal runs
     * from the highest level down, so each removeAt index is still valid when reached. Example:
     * level 3, selectedLevel 1 and four entries: levels 3 and 2 go, two entries remain and level
     * becomes 1. Does nothing when level is not above selectedLevel, as right after setLevelData.
     */
    fun resetDataSet() {
        if (level > selectedLevel) {
            for (i in level downTo (selectedLevel + 1)) {
                levelData.remove(i)
                if (!selectedCategories.isNullOrEmpty()) {
                    if (selectedCategories!!.size > i) {
                        selectedCategories!!.removeAt(i)
                    }
                }
            }
            level = selectedLevel
        }
    }

    /**
     * Stores a picked local path on one attachment, addressed by the entry index in dynamicDataSet
     * and the item index inside it. A null path, -1, out-of-range indexes or an entry that is not
     * an attachment group are ignored.
     */
    fun setAttachmentUri(
        localPath: String?,
        formIndex: Int,
        attachmentIndex: Int
    ) {
        if (localPath != null && formIndex != -1 && attachmentIndex != -1) {
            val dynamicDataSet = dynamicDataSet.value
            if (dynamicDataSet != null) {
                if (formIndex < dynamicDataSet.size) {
                    val entry = dynamicDataSet[formIndex]
                    if (entry is DynamicAttachmentEntry) {
                        val attachmentItems = entry.attachmentItems
                        if (!attachmentItems.isNullOrEmpty()) {
                            if (attachmentItems.size > attachmentIndex) {
                                val attachmentDetail = attachmentItems[attachmentIndex]
                                attachmentDetail.inputUri = UploadInfo(localPath, false, null)
                                // Writing the same list back into the LiveData makes observers
                                // redraw; the item was already changed in place.
                                dynamicDataSet[formIndex] = entry
                                this.dynamicDataSet.value = dynamicDataSet
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the choices from scratch with only the top-level entry at the position stored for
     * level 0. levelData[0] is unwrapped with !!, so setLevelData(0, position) with a non-null
     * position must run first or this throws a NullPointerException. An out-of-range position or
     * missing bucket leaves the choices empty.
     */
    fun setCategory() {
        val servicesList = masterList.value
        selectedCategories?.clear()
        if (servicesList != null) {
            val categories = servicesList[0]
            if (!categories.isNullOrEmpty()) {
                val selectedItem = levelData[0]!!
                if (selectedItem < categories.size) {
                    selectedCategories?.add(categories[selectedItem])
                }
            }
        }
    }

    /**
     * Moves both level and selectedLevel to the given level and records the position, null
     * included.
     */
    fun setLevelData(level: Int, position: Int?) {
        this.level = level
        selectedLevel = level
        levelData.put(level, position)
    }

    /**
     * The tag holds two indexes as "section_item": "4_2" sets item 2 of the form entry at index 4.
     * Only the first two parts are read and a non-numeric part throws NumberFormatException. The
     * item changes in place without reassigning the LiveData, so observers are not notified.
     */
    fun updateFormFields(tag: String?, value: String?) {
        val dataSet = dynamicDataSet.value
        if (!dataSet.isNullOrEmpty() && tag != null && tag.contains("_")) {
            val indexes = tag.split("_")
            val sectionIndex = indexes[0].toInt()
            val formIndex = indexes[1].toInt()
            if (sectionIndex > -1 && sectionIndex < dataSet.size) {
                val dynamicFormEntry = dataSet[sectionIndex]
                if (dynamicFormEntry is DynamicFormEntry) {
                    val formItems = dynamicFormEntry.formItems
                    if (formItems != null && formIndex < formItems.size) {
                        formItems[formIndex].value = value
                    }
                }
            }
        }
    }

    /**
     * seatNo is zero-based and stored one-based: seatNo 2 becomes selectedSeat 3. When the seat
     * changes and the chosen slot has an amount above zero, that amount and the seat count go to
     * the payment entries, e.g. 150.0 for 3 seats. When the seat is unchanged or no slot is
     * chosen, amount stays null and the payment falls back to defaultAmount, still counting seatNo
     * + 1.
     */
    fun updateSeat(position: Int, seatNo: Int) {
        val dataList = dynamicDataSet.value
        if (position != -1 && dataList != null) {
            if (position < dataList.size && dataList[position] is SlotInfo) {
                var seatUpdated = false
                var amount: Double? = null
                var slotInfo: SlotInfo = dataList[position] as SlotInfo
                val slot = slotInfo.selectedSlot
                if (slot != null) {
                    if (slotInfo.selectedSeat != seatNo + 1) {
                        seatUpdated = true
                        slotInfo.selectedSeat = seatNo + 1
                        val availableSlots = slotInfo.slots
                        if (availableSlots != null && availableSlots.isNotEmpty()) {
                            if (availableSlots.size > slot) {
                                val slotDetail = availableSlots[slot]
                                // A zero or negative slot amount counts as no price.
                                if (slotDetail.amount != null && slotDetail.amount!! > 0) {
                                    amount = slotDetail.amount
                                }
                            }
                        }
                    }
                }
                if (seatUpdated) {
                    dataList[position] = slotInfo
                }
                if (!amountLocked) {
                    updatePaymentItems(amount, seatNo + 1)
                }
            }
        }
    }

    /**
     * Choosing a different slot clears the seat and, when price is above zero and the slot exists,
     * writes price into that slot so updateSeat can read it later. Example: slot 1 at 80.0 sets
     * slots[1].amount to 80.0 and the payment to 80.0 for one seat. A null, zero or negative
     * price, an out-of-range slot, or picking the same slot again leaves amount null, so the
     * payment resets to defaultAmount with a count of 1.
     */
    fun updateSlot(position: Int, slot: Int, price: Double?) {
        val dataList = dynamicDataSet.value
        if (position != -1 && dataList != null) {
            if (position < dataList.size && dataList[position] is SlotInfo) {
                var amount: Double? = null
                var slotUpdated = false
                var slotInfo: SlotInfo = dataList[position] as SlotInfo
                if (slotInfo.selectedSlot == null || slotInfo.selectedSlot != slot) {
                    slotUpdated = true
                    slotInfo.selectedSlot = slot
                    slotInfo.selectedSeat = null
                    amount = price
                    if (amount != null && amount > 0) {
                        val availableSlots = slotInfo.slots
                        if (availableSlots != null && availableSlots.isNotEmpty()) {
                            if (availableSlots.size > slot) {
                                val slotDetail = availableSlots[slot]
                                slotDetail.amount = amount
                            } else {
                                amount = null
                            }
                        } else {
                            amount = null
                        }
                    } else {
                        amount = null
                    }
                }
                if (slotUpdated) {
                    dataList[position] = slotInfo
                }
                if (!amountLocked) {
                    updatePaymentItems(amount, 1)
                }
            }
        }
    }

    /**
     * Id of the service at index level, or -1 when that entry is a desk or absent; same rule as
     * getSelectedService.
     */
    val selectedServiceId: Int
        get() {
            if (!selectedCategories.isNullOrEmpty() && selectedCategories!!.size > level) {
                val serviceDeskOrService = selectedCategories!![level]
                if (serviceDeskOrService is ServiceInfo) {
                    return serviceDeskOrService.id
                }
            }
            return -1
        }

    /**
     * Wrapper over getEntriesForParent that accepts a null id and returns null for it.
     */
    fun fetchCategories(id: Int?): java.util.ArrayList<Any>? {
        if (id != null) {
            return getEntriesForParent(id)
        }
        return null
    }

    /**
     * Turns one service detail into the ordered entries of the form screen: header, requester
     * choice, first slot group, payment, form fields, date ranges, attachments, an optional
     * disclaimer and, for any non-null detail, a footer last. Each section appears only when the
     * response has data for it. A null detail publishes an empty list.
     */
    private fun buildDynamicList(selectedServiceDetail: ServiceDetail?) {
        // Temporary list created, to update the live data once entire processing is completed
        val dynamicDataSet = ArrayList<Any>()
        if (selectedServiceDetail != null) {
            this.serviceId = selectedServiceDetail.serviceId
            val fee = selectedServiceDetail.amount
            this.defaultAmount = fee ?: 0.0
            if (!selectedServiceDetail.formDescription.isNullOrEmpty()) {
                val header = createHeaderEntry(selectedServiceDetail)
                dynamicDataSet.add(header)
            }
            if (selectedServiceDetail.isRequestingRight) {
                val requesterItem = createRequestForOther(selectedServiceDetail)
                dynamicDataSet.add(requesterItem)
            }
            if (selectedServiceDetail.slotDetails != null && selectedServiceDetail.slotDetails.size > 0) {
                // Only the first element of slotDetails is used, and it is given index 0.
                val singleSessionInfo: SlotInfo = (selectedServiceDetail.slotDetails[0] as SlotInfo)
                singleSessionInfo.index = 0
                singleSessionInfo.visibilitySetting = selectedServiceDetail.visibilitySetting
                dynamicDataSet.add(singleSessionInfo)
            }
            // A paid service without an amount gets no payment entry.
            if (selectedServiceDetail.isPaid && selectedServiceDetail.amount != null) {
                val paymentItem = createPaymentItem(selectedServiceDetail)
                dynamicDataSet.add(paymentItem)
            }
            val formDetails = selectedServiceDetail.formDetails
            if (formDetails != null && formDetails.size > 0) {
                val entry = createFormEntry(formDetails)
                dynamicDataSet.add(entry)
            }
            val dateRangeDetails = selectedServiceDetail.dateRangeDetails
            if (dateRangeDetails != null && dateRangeDetails.size > 0) {
                val entry = createDateRangeEntry(dateRangeDetails)
                dynamicDataSet.add(entry)
            }
            val attachmentDetails = selectedServiceDetail.attachmentDetails
            if (attachmentDetails != null && attachmentDetails.size > 0) {
                val entry = createAttachmentEntry(attachmentDetails)
                dynamicDataSet.add(entry)
            }
            // The footer's second argument is false exactly when a disclaimer entry precedes it.
            if (selectedServiceDetail.disclaimer != null && selectedServiceDetail.disclaimer?.length!! > 0) {
                val disclaimer = DisclaimerItem(selectedServiceDetail.disclaimer)
                dynamicDataSet.add(disclaimer)
                dynamicDataSet.add(FooterActionItem(selectedServiceDetail.isPaid, false))
            } else {
                dynamicDataSet.add(FooterActionItem(selectedServiceDetail.isPaid, true))
            }
        }
        this.dynamicDataSet.value = dynamicDataSet
    }

    /**
     * Files each desk under parentServiceDeskId and each service under serviceDeskId, so a key
     * holds one level's children. Entries with a null or negative parent are left out. A new entry
     * is skipped only when a desk child with the same id is already in its bucket. Example: desks
     * 5 and 6 with parent 0 and a service with desk id 5 give 0 -> [5, 6] and 5 -> [service]. The
     * map replaces masterList whole.
     */
    private fun groupByParent(serviceDeskList: java.util.ArrayList<Any>) {
        val categoryMap = SparseArray<ArrayList<Any>>()
        for (serviceDesk in serviceDeskList) {
            var parentId: Int? = -1
            var uniqueId = -1
            if (serviceDesk is ServiceDesk) {
                parentId = serviceDesk.parentServiceDeskId
                uniqueId = serviceDesk.id
            } else if (serviceDesk is ServiceInfo) {
                parentId = serviceDesk.serviceDeskId
                uniqueId = serviceDesk.id
            }
            if (parentId != null && parentId > -1) {
                // SparseArray returns null for a missing key, which sends a new parent to the else
                // branch.
                var childrens = categoryMap[parentId]
                var matchFound = false
                if (!childrens.isNullOrEmpty()) {
                    for (child in childrens) {
                        if (child is ServiceDesk) {
                            if (child.id == uniqueId) {
                                matchFound = true
                                break
                            }
                        }
                    }
                    if (!matchFound) {
                        childrens.add(serviceDesk)
                    }
                } else {
                    childrens = ArrayList()
                    childrens.add(serviceDesk)
                    categoryMap.append(parentId!!, childrens)
                }
            }
        }
        masterList.value = categoryMap
    }

    /**
     * Wraps the attachment list unchanged in the entry type dynamicDataSet holds for attachments.
     */
    private fun createAttachmentEntry(attachmentDetails: java.util.ArrayList<AttachmentItem>?): Any {
        val attachmentItem: DynamicAttachmentEntry = DynamicAttachmentEntry()
        attachmentItem.attachmentItems = attachmentDetails
        return attachmentItem
    }

    /**
     * Wraps the date range list unchanged in its entry type.
     */
    private fun createDateRangeEntry(dateRangeDetails: ArrayList<DateRangeInfo>?): Any {
        val dateRangeItem: DynamicDateRangeEntry = DynamicDateRangeEntry()
        dateRangeItem.dateRangeItems = dateRangeDetails
        return dateRangeItem
    }

    /**
     * Copies only the display fields the header needs, plus the serviceId that buildRequestBody
     * reads back from it.
     */
    private fun createHeaderEntry(selectedServiceDetail: ServiceDetail): Any {
        val header: DynamicHeader = DynamicHeader()
        header.serviceId = selectedServiceDetail.serviceId
        header.formDescription = selectedServiceDetail.formDescription
        header.serviceIcon = selectedServiceDetail.serviceIcon
        header.serviceName = selectedServiceDetail.serviceName
        return header
    }

    /**
     * Wraps the form items unchanged; updateFormFields later writes values into these same items.
     */
    private fun createFormEntry(formList: ArrayList<FormItem>?): Any {
        val entry: DynamicFormEntry = DynamicFormEntry()
        entry.formItems = formList
        return entry
    }

    /**
     * Copies the fee and currency; the count is set later by updateSeat and updateSlot through
     * updatePaymentItems.
     */
    private fun createPaymentItem(selectedServiceDetail: ServiceDetail): Any {
        val paymentItem: PaymentItem = PaymentItem()
        paymentItem.isPaid = selectedServiceDetail.isPaid
        paymentItem.currency = selectedServiceDetail.currency
        paymentItem.currencyUnicode = selectedServiceDetail.currencyUnicode
        paymentItem.amount = selectedServiceDetail.amount
        return paymentItem
    }

    /**
     * Only the permission flag is copied; who creates and for whom are filled in on this entry
     * later and checked by buildRequestBody.
     */
    private fun createRequestForOther(selectedServiceDetail: ServiceDetail): Any {
        val requester: RequestForOther = RequestForOther()
        requester.isRequestingRight = selectedServiceDetail.isRequestingRight
        return requester
    }

    /**
     * Same bucket choice as getSubCategoryEntries; returns the entry at the tapped position, or
     * null when it is out of range or nothing is chosen.
     */
    private fun getChildItem(selectedPosition: Int): Any? {
        if (!selectedCategories.isNullOrEmpty()) {
            val levelCategoryOrService =
                selectedCategories!![if (level == 0) level else level - 1]
            var bucketId = 0
            if (levelCategoryOrService is ServiceDesk) {
                bucketId = if (level == 0) {
                    levelCategoryOrService.parentServiceDeskId
                } else {
                    levelCategoryOrService.id
                }
            } else if (levelCategoryOrService is ServiceInfo) {
                bucketId =
                    if (level == 0) levelCategoryOrService.serviceDeskId else levelCategoryOrService.id
            }
            val entries = getEntriesForParent(bucketId)
            if (!entries.isNullOrEmpty() && selectedPosition < entries.size) {
                return entries[selectedPosition]
            }
        }
        return null
    }

    /**
     * An empty bucket is reported as null, so callers need only one check.
     */
    private fun getEntriesForParent(parentId: Int): ArrayList<Any>? {
        val masterList = masterList.value
        if (masterList != null) {
            val foundArray = masterList[parentId]
            if (!foundArray.isNullOrEmpty()) {
                return foundArray
            }
        }
        return null
    }

    /**
     * Each card's service goes into servicesList by id, and the service plus its desks go into one
     * flat list that groupByParent files into masterList. A later card with the same service id
     * replaces the earlier one in servicesList.
     */
    private fun storeServiceCards(serviceCards: ArrayList<ServiceCard>?) {
        val servicesList = SparseArray<ServiceInfo>()
        val serviceDeskList = ArrayList<Any>()
        if (serviceCards != null && serviceCards.size > 0) {
            for (serviceCard in serviceCards) {
                servicesList.put(serviceCard.service.id, serviceCard.service)
                serviceDeskList.add(serviceCard.service)
                serviceDeskList.addAll(serviceCard.serviceDesks)
            }
        }
        this.servicesList.value = servicesList
        groupByParent(serviceDeskList)
    }

    /**
     * Changes every payment entry in place: amount, or defaultAmount when null, and the seat
     * count; the LiveData is not reassigned.
     */
    private fun updatePaymentItems(amount: Double?, seats: Int) {
        val dataSet = dynamicDataSet.value
        if (dataSet != null && dataSet.size > 0) {
            for (item in dataSet) {
                if (item is PaymentItem) {
                    if (amount != null) {
                        item.amount = amount
                    } else {
                        item.amount = defaultAmount
                    }
                    item.count = seats
                }
            }
        }
    }

    /**
     * Retrofit on Android runs these callbacks on the main thread, which the LiveData value setter
     * requires.
     */
    private val serviceCardsCallback: Callback<ArrayList<ServiceCard>> =
        object : Callback<ArrayList<ServiceCard>> {
            override fun onResponse(
                call: Call<ArrayList<ServiceCard>>,
                response: Response<ArrayList<ServiceCard>>
            ) {
                when (response.code()) {
                    200 -> {
                        // An empty list keeps the previous tree but still reports success.
                        if (response.body()!!.isNotEmpty()) storeServiceCards(response.body())
                        isServiceFetched.value = true
                    }
                    else -> {
                        var apiMessage: String?
                        val apiStatusCode: Int? = try {
                            val errorResponse = if (response.errorBody() != null) {
                                // ResponseBody.string() can be read only once; it is read here and
                                // parsed below.
                                response.errorBody()!!.string()
                            } else {
                                ""
                            }
                            // An empty or non-JSON error body makes JSONObject throw. The toast
                            // then shows the default text, and statusCode falls back to the HTTP
                            // code.
                            val responseBody = JSONObject(errorResponse)
                            // A missing "message" or "status" key throws JSONException, which
                            // lands in the catch with no message.
                            apiMessage = responseBody.getString("message")
                            responseBody.getInt("status")
                        } catch (e: Exception) {
                            apiMessage = null
                            null
                        }
                        val statusCode = if (apiStatusCode != null) apiStatusCode else response.code()
                        if (apiMessage == null || apiMessage.isEmpty()) {
                            apiMessage = "No services found"
                        }
                        Toast.makeText(getApplication(), apiMessage, Toast.LENGTH_SHORT).show()
                        isServiceFetched.value = false
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<ServiceCard>>, t: Throwable) {
                isServiceFetched.value = false
            }
        }
    private val serviceDetailCallback: Callback<ServiceDetail> =
        object : Callback<ServiceDetail> {
            override fun onResponse(
                call: Call<ServiceDetail>,
                response: Response<ServiceDetail>
            ) {
                when (response.code()) {
                    200 -> {
                        // A successful response without a body leaves dynamicDataSet as it was but
                        // still sets isFormFetched to true.
                        if (response.body() != null) buildDynamicList(response.body())
                        isFormFetched.value = true
                    }
                    else -> {
                        var apiMessage: String?
                        val apiStatusCode: Int? = try {
                            val errorResponse = if (response.errorBody() != null) {
                                response.errorBody()!!.string()
                            } else {
                                ""
                            }
                            // Same error parsing as the desk list; the toast falls back to the
                            // form-specific default.
                            val responseBody = JSONObject(errorResponse)
                            apiMessage = responseBody.getString("message")
                            responseBody.getInt("status")
                        } catch (e: Exception) {
                            apiMessage = null
                            null
                        }
                        val statusCode = if (apiStatusCode != null) apiStatusCode else response.code()
                        if (apiMessage == null || apiMessage.isEmpty()) {
                            apiMessage = "Form not found!"
                        }
                        Toast.makeText(getApplication(), apiMessage, Toast.LENGTH_SHORT).show()
                        isFormFetched.value = false
                    }
                }
            }

            override fun onFailure(call: Call<ServiceDetail>, t: Throwable) {
                isFormFetched.value = false
            }
        }
    /**
     * Clears isLoading on every outcome so postServiceDetails can send again.
     */
    private val requestCallback: Callback<CHCRequestInfo> = object : Callback<CHCRequestInfo> {
        override fun onFailure(call: Call<CHCRequestInfo?>, t: Throwable) {
            // A transport failure shows no message and posts no LiveData.
            isRequestCreated = false
            isLoading = false
        }

        override fun onResponse(
            call: Call<CHCRequestInfo?>,
            response: Response<CHCRequestInfo?>
        ) {
            isLoading = false
            when (response.code()) {
                200 -> {
                    var apiMessage: String?
                    try {
                        val requestDetail = response.body()
                        // The order id is preferred, then the request id, then -1.
                        createdRequestId = requestDetail?.orderId ?: requestDetail?.requestId ?: -1
                        isRequestCreated = true
                        // A paid request moves on through isPaymentPending; any other goes
                        // straight to isFlowComplete.
                        if (requestDetail?.paid == true) {
                            apiMessage = "Request created successfully"
                            Toast.makeText(getApplication(), apiMessage, Toast.LENGTH_SHORT).show()
                            isPaymentPending.value = true
                        } else {
                            isFlowComplete.value = true
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    var apiMessage: String?
                    val apiStatusCode: Int? = try {
                        val errorResponse = if (response.errorBody() != null) {
                            response.errorBody()!!.string()
                        } else {
                            ""
                        }
                        val responseBody = JSONObject(errorResponse)
                        apiMessage = responseBody.getString("message")
                        responseBody.getInt("status")
                    } catch (e: Exception) {
                        apiMessage = null
                        null
                    }
                    val statusCode = if (apiStatusCode != null) apiStatusCode else response.code()
                    if (apiMessage == null || apiMessage.isEmpty()) {
                        apiMessage = "Unable to create the request. Try again"
                    }
                    Toast.makeText(getApplication(), apiMessage, Toast.LENGTH_SHORT).show()
                    isRequestCreated = false
                }
            }
        }
    }

    /**
     * Checks dynamicDataSet and fills a fresh CHCRequestBody in one pass, returning whether every
     * required part is filled. Once formFilled turns false the form, date, attachment, disclaimer
     * and requester branches skip, so the body holds only what came before the first gap, while
     * slot groups are still added. An empty or unset data set returns true with only serviceId
     * set.
     */
    private fun buildRequestBody(): Boolean {
        // Create object per each API request
        requestBody = CHCRequestBody()
        creatingForOthers = false
        requestBody!!.serviceId = serviceId ?: -1
        // List representing slot configurations
        val slotDetails: ArrayList<SlotBody>? = null
        // List representing form configurations
        val formDetails: ArrayList<FormBody>? = null
        // List representing attachment configurations
        val attachments: ArrayList<AttachmentBody>? = null
        // List representing date range configurations
        val dateRangeList: ArrayList<DateRangeInfo>? = null
        val dynamicSet = dynamicDataSet.value
        var formFilled = true
        if (!dynamicSet.isNullOrEmpty()) {
            var slotDetailsFinal = slotDetails
            var formDetailsFinal = formDetails
            var attachmentsFinal = attachments
            var dateRangeListFinal = dateRangeList
            // Variable(request item changed in loop) holding for other creation request
            var requestItemFinal: RequestForOther? = null
            for (item in dynamicSet) {
                if (item is DynamicHeader) {
                    // The header's serviceId overrides the stored one.
                    requestBody!!.serviceId = item.serviceId
                }
                if (item is SlotInfo) {
                    // A SlotBody is added even without a valid slot choice; that case only marks
                    // the form incomplete. noOfSeatsBooked is 1 when no seat was picked.
                    val slot = SlotBody()
                    if (slotDetailsFinal == null) {
                        slotDetailsFinal = java.util.ArrayList()
                    }
                    val slots = item.slots
                    val selectedSlot = item.selectedSlot
                    if (slots != null && selectedSlot != null) {
                        if (selectedSlot < slots.size) {
                            slot.slotId = slots[selectedSlot].id
                            slot.noOfSeatsBooked = if (item.selectedSeat != null) {
                                item.selectedSeat!!
                            } else {
                                1
                            }
                        } else {
                            formFilled = false
                        }
                    } else {
                        formFilled = false
                    }
                    slotDetailsFinal.add(slot)
                }
                if (item is DynamicFormEntry && formFilled) {
                    val formList = item.formItems
                    if (!formList.isNullOrEmpty()) {
                        for (formDetail in formList) {
                            if (formFilled) {
                                val formBody = FormBody()
                                if (formDetailsFinal == null) {
                                    formDetailsFinal = java.util.ArrayList()
                                }
                                formBody.editable = formDetail.editable
                                formBody.fieldTypeParent = formDetail.fieldTypeParent
                                formBody.userFieldIdentifier = formDetail.userFieldIdentifier
                                formBody.id = formDetail.id
                                if (formDetail.element == FormTypes.email) {
                                    // Only email values are trimmed; an untouched optional
                                    // email stays null.
                                    formBody.value = formDetail.value?.trim()
                                } else {
                                    formBody.value = formDetail.value
                                }
                                // Only checkboxes carry the element type and options in the body.
                                if (formDetail.element == FormTypes.checkbox) {
                                    formBody.element = formDetail.element.toString()
                                    formBody.elementOptions = formDetail.elementOptions
                                }
                                formDetailsFinal.add(formBody)
                                // A mandatory checkbox needs one checked option, but one with no
                                // options does not block; any other mandatory field needs a
                                // non-null, non-empty value.
                                if (formDetail.isMandatory) {
                                    if (formDetail.element == FormTypes.checkbox) {
                                        val options = formDetail.elementOptions
                                        if (options != null && options.size > 0) {
                                            formFilled = options.any { it.value }
                                        }
                                    } else {
                                        formFilled =
                                            formDetail.value != null && formDetail.value != ""
                                    }
                                }
                            }
                        }
                    }
                }
                if (item is DynamicDateRangeEntry && formFilled) {
                    val dateRangeDetails = item.dateRangeItems
                    if (!dateRangeDetails.isNullOrEmpty()) {
                        for (dateRangeDetail in dateRangeDetails) {
                            if (formFilled) {
                                if (dateRangeListFinal == null) {
                                    dateRangeListFinal = java.util.ArrayList()
                                }
                                // Every date range is sent, filled or not, until a mandatory one
                                // is found empty.
                                dateRangeListFinal.add(dateRangeDetail)
                                if (dateRangeDetail.isMandatory) {
                                    formFilled =
                                        dateRangeDetail.value != null && dateRangeDetail.value != ""
                                }
                            }
                        }
                    }
                }
                if (item is DynamicAttachmentEntry && formFilled) {
                    val attachmentDetails = item.attachmentItems
                    if (!attachmentDetails.isNullOrEmpty()) {
                        for (attachmentDetail in attachmentDetails) {
                            if (formFilled) {
                                if (attachmentsFinal == null) {
                                    attachmentsFinal = java.util.ArrayList()
                                }
                                // Three cases: an UploadInfo with isStatus true sends its media
                                // id; one with isStatus false sets isAttachmentUploading and
                                // blocks; no UploadInfo blocks only a mandatory item, with
                                // isAttachmentUploading false.
                                val uploadInfo = attachmentDetail.inputUri
                                if (uploadInfo != null) {
                                    if (uploadInfo.isStatus) {
                                        isAttachmentUploading = false
                                        val attachment = AttachmentBody()
                                        attachment.mediaId = uploadInfo.mediaId
                                        attachment.requestFormAttachmentId = attachmentDetail.id
                                        attachmentsFinal.add(attachment)
                                        formFilled = true
                                    } else {
                                        isAttachmentUploading = true
                                        formFilled = false
                                    }
                                } else {
                                    isAttachmentUploading = false
                                    formFilled = !attachmentDetail.isMandatory
                                }
                            }
                        }
                    }
                }
                // An unchecked disclaimer blocks posting.
                if (item is DisclaimerItem && formFilled) {
                    formFilled = item.isChecked
                }
                if (item is RequestForOther && formFilled) {
                    requestItemFinal = item
                    // If creating for others, the request is posted through the for-others API
                    if (item.isCreatingForOthers) {
                        if (item.createdFor == null || item.createdBy == null) {
                            formFilled = false
                        } else {
                            // creatingForOthers is cleared at the start of each build, so only
                            // a form still set to others posts through the for-others API.
                            creatingForOthers = true
                        }
                    }
                }
            }
            // A list stays null when its section is absent or was skipped.
            requestBody!!.slotDetails = slotDetailsFinal
            requestBody!!.formDetails = formDetailsFinal
            requestBody!!.attachmentDetails = attachmentsFinal
            requestBody!!.dateRangeDetails = dateRangeListFinal
            // createdBy and createdFor are sent only for a for-others request.
            if (creatingForOthers) {
                requestBody!!.createdBy = if (requestItemFinal != null) {
                    requestItemFinal!!.createdBy
                } else {
                    null
                }
                requestBody!!.createdFor = if (requestItemFinal != null) {
                    requestItemFinal!!.createdFor
                } else {
                    null
                }
            }
        }
        return formFilled
    }
}
