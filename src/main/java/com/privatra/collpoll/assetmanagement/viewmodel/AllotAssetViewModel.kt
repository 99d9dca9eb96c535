/*
 * Holds the state of an asset allotment form and sends it to the server as one request. Screen
 * code sets the public fields (asset, department, member, hostel, dates) and adds or removes media
 * entries, then calls submitAllotment. submitAllotment copies those fields into an
 * AllotmentRequestBody and enqueues it through the Retrofit service. The shared responseCallback
 * clears isLoading, then either updates the product's quantities and posts true to infoMessage, or
 * posts a message to errorMessage.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AllotmentMediaBody
import com.privatra.collpoll.assetmanagement.dto.AllotmentRequestBody
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartment
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.dto.HostelOption
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllotAssetViewModel(application: Application) :
    AndroidViewModel(application) {
    var productId: Int? = null
    var productInfo: AssetProduct? = null
    var assetId: Int? = null
    var type: String? = null
    var selectedDepartment: CollegeDepartment? = null
    var subCategoryName: String? = null
    var selectedMember: UserCard? = null
    var selectedHostel: HostelOption? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Set to true only when a request is enqueued, and cleared on both callback paths. While it is
     * true, submitAllotment builds a body but sends nothing.
     */
    var isLoading = false

    private val apiService: AssetManagementApiService


    private val currentUser: User
    var mediaList: ArrayList<AssetMedia>
    var infoMessage: MutableLiveData<Boolean>
    var errorMessage: MutableLiveData<String>

    /**
     * Reading this property has a side effect: an empty or null startDate is replaced with
     * Utils.getCurrentDay(). Later calls to submitAllotment and formattedStartDate then use that
     * day.
     */
    val startDateString: String
        get() {
            if (startDate.isNullOrEmpty()) {
                startDate = Utils.getCurrentDay()
            }
            return Utils.formatStartDateWithYear(startDate)
        }

    val endDateString: String?
        get() = if (!endDate.isNullOrEmpty()) {
            Utils.formatStartDateWithYear(endDate)
        } else {
            null
        }

    /**
     * Appends a midnight time of day to endDate, so a value holding only a day gains a time part
     * that matches the pattern isFuture parses.
     */
    val formattedEndDate: String?
        get() = if (!endDate.isNullOrEmpty()) {
            endDate + " 00:00:00"
        } else {
            null
        }

    val formattedStartDate: String?
        get() = if (!startDate.isNullOrEmpty()) {
            startDate + " 00:00:00"
        } else {
            null
        }

    /**
     * When productInfo is set, its id is used even if that id is null. productId is used only when
     * productInfo is null.
     */
    val assetProductId: Int?
        get() = if (productInfo != null) productInfo?.id else productId


    /**
     * The current user is read once here, and its ukid is later sent as approvedBy on every
     * submission.
     */
    init {
        val retrofit = ApiClient.getClient()
        apiService = retrofit.create(AssetManagementApiService::class.java)
        currentUser = CollPollApplication.getInstance().user
        mediaList = ArrayList()
        infoMessage = MutableLiveData()
        errorMessage = MutableLiveData()
    }

    /**
     * The entry takes assetId as it is at call time, so later changes to assetId do not affect
     * entries already added. Duplicate media ids are not rejected.
     */
    fun addMediaInfo(mediaId: Int?, mediaName: String?) {
        val assetMedia = AssetMedia()
        assetMedia.mediaId = mediaId
        assetMedia.assetId = assetId
        assetMedia.mediaName = mediaName
        mediaList.add(assetMedia)
    }

    /**
     * Maps each entry to an (assetId, mediaId) pair in list order. An empty mediaList yields an
     * empty list, not null.
     */
    private fun buildMediaBodyList(): ArrayList<AllotmentMediaBody> {
        val mediaBodyList = ArrayList<AllotmentMediaBody>()
        if (mediaList.isNotEmpty()) {
            for (assetMedia: AssetMedia in mediaList) {
                val mediaBody =
                    AllotmentMediaBody(assetMedia.assetId, assetMedia.mediaId)
                mediaBodyList.add(mediaBody)
            }
        }
        return mediaBodyList
    }

    /**
     * Removes every entry with the given mediaId. It goes through the iterator so that removing
     * during the loop does not throw ConcurrentModificationException. A null mediaId removes
     * nothing because of the null check.
     */
    fun removeMediaInfo(mediaId: Int?) {
        val iterator = mediaList.iterator()
        while (iterator.hasNext()) {
            val assetMedia = iterator.next()
            if (assetMedia.mediaId != null && assetMedia.mediaId == mediaId) {
                iterator.remove()
            }
        }
    }

    fun submitAllotment(type: String, purpose: String?, allotmentNotes: String?) {
        val allotmentRequestBody = AllotmentRequestBody()
        // A null assetId is sent as a one-element list holding -1.
        allotmentRequestBody.assetId = arrayListOf(assetId ?: -1)
        allotmentRequestBody.departmentId = selectedDepartment?.id
        allotmentRequestBody.ukid = selectedMember?.ukid
        allotmentRequestBody.allotmentDate = startDate
        allotmentRequestBody.dueDate = endDate
        allotmentRequestBody.infrastructureId = selectedHostel?.id
        allotmentRequestBody.status = type
        allotmentRequestBody.assetMedia = buildMediaBodyList()
        allotmentRequestBody.approvedBy = currentUser.ukid
        allotmentRequestBody.purpose = purpose
        allotmentRequestBody.allotmentNotes = allotmentNotes
        // The body is built before this check, so a call made while a request is in flight returns
        // silently and its arguments are lost.
        if (!isLoading) {
            isLoading = true
            apiService.addAllotment(Utils.getToken(getApplication()), allotmentRequestBody)
                .enqueue(responseCallback)
        }
    }

    /**
     * Returns true when end is after or equal to start, with both parsed as local times in the
     * given zone. For example, start 10:00:00 and end 09:00:00 on the same day gives false. Both
     * strings must match yyyy-MM-dd HH:mm:ss, and the zone must be a known id, otherwise parsing
     * throws.
     */
    fun isFuture(startTime: String?, endTime: String?, zone: String?): Boolean {
        // API 26 and above uses java.time; older versions use Joda-Time, and both branches apply
        // the same comparison.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val startDate = LocalDateTime.parse(startTime, format)
            val endDate = LocalDateTime.parse(endTime, format)
            val startZonedDateTime =
                ZonedDateTime.of(startDate, ZoneId.of(zone))
            val endZonedDateTime = ZonedDateTime.of(endDate, ZoneId.of(zone))
            if (endZonedDateTime.isAfter(startZonedDateTime) ||
                startZonedDateTime.isEqual(endZonedDateTime)
            ) {
                return true
            }
        } else {
            // Joda-Time fallback for API levels without java.time
            val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            val startDate = org.joda.time.LocalDateTime.parse(startTime, format)
            val endDate = org.joda.time.LocalDateTime.parse(endTime, format)
            val startZonedDateTime =
                startDate.toDateTime(DateTimeZone.forID(zone))
            val endZonedDateTime = endDate.toDateTime(DateTimeZone.forID(zone))
            if (endZonedDateTime.isAfter(startZonedDateTime) ||
                startZonedDateTime.isEqual(endZonedDateTime)
            ) {
                return true
            }
        }
        return false
    }

    private val responseCallback: Callback<Void?> = object : Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            isLoading = false
            // Only a code of exactly 200 is treated as success; every other code goes to the error
            // branch.
            if (response.code() == 200) {
                if (productInfo != null) {
                    // Null quantities count as 0, so a product with both values null ends with
                    // allotted 1 and available -1.
                    var count: Int = productInfo!!.quantityAllotted ?: 0
                    var available: Int = productInfo!!.quantityAvailable ?: 0
                    productInfo!!.quantityAllotted = ++count
                    productInfo!!.quantityAvailable = --available
                }
                infoMessage.value = true
            } else {
                var errMessage: String? = null
                var errorStatus: Int? = null
                try {
                    val errorResponse =
                        if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val responseObject = JSONObject(errorResponse)
                    errMessage = responseObject.getString("message")
                    errorStatus = responseObject.getInt("status")
                } catch (ex: Exception) {
                    errMessage = ex.message
                }
                if (errorStatus == null) {
                    errorStatus = response.code()
                }
                // This fixed text is used when neither the body nor the exception gave a message.
                if (errMessage.isNullOrEmpty()) {
                    errMessage = "Asset not allotted. Please try again"
                }
                errorMessage.value = errMessage
            }
        }

        // Called for network failures, not for HTTP error codes. Clearing isLoading allows the
        // user to submit again.
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isLoading = false
            errorMessage.value = "Asset not allotted. Please try again"
        }
    }
}
