/*
 * Holds the screen state for returning one allotted asset and sends the return request through
 * Retrofit. generateDataSet turns assetAllotmentDetails into either a preselected member or a
 * department. addMediaInfo and removeMediaInfo maintain the attachment list whose ids go into the
 * request. returnAsset builds a ReturnRequestBody and sends it, with isLoading allowing only one
 * request in flight. On success the cached product counts are adjusted locally and infoMessage
 * becomes true; on failure errorMessage is set. getStartDateString fills startDate with the
 * current day if it is still empty.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AssetAllotmentDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.ReturnRequestBody
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReturnAssetViewModel(application: Application) : AndroidViewModel(application) {
    private val apiService: AssetManagementApiService = ApiClient.getClient().create(AssetManagementApiService::class.java)
    /**
     * Read once at construction; its ukid is sent as returnApprovedBy.
     */
    private val user = CollPollApplication.getInstance().getUser()
    var subCategoryName: String? = null
    var productInfo: AssetProduct? = null
    var productId: Int? = null
    var assetId: Int? = null
    var assetAllotmentDetails: AssetAllotmentDetail? = null
    var selectedDepartment: String? = null
    var selectedMember: UserCard? = null
    var startDate: String? = null
    var mediaList: ArrayList<AssetMedia> = ArrayList()
    /**
     * Blocks a second returnAsset while one is pending. Both callback paths reset it.
     */
    var isLoading: Boolean = false

    var infoMessage = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    /**
     * Call after assetAllotmentDetails is set. A member is chosen if either the user name or the
     * registration id is non-empty; otherwise only the department is kept. The member's
     * collegeName carries the allotment's department name.
     */
    fun generateDataSet() {
        if (assetAllotmentDetails != null) {
            if (!assetAllotmentDetails?.userName.isNullOrEmpty() || !assetAllotmentDetails?.userRegistrationId.isNullOrEmpty()) {
                selectedMember = UserCard().apply {
                    name = assetAllotmentDetails!!.userName
                    registrationId = assetAllotmentDetails!!.userRegistrationId
                    mediaId = assetAllotmentDetails!!.userMediaId
                    collegeName = assetAllotmentDetails!!.departmentName
                }
            } else {
                selectedDepartment = assetAllotmentDetails?.departmentName
            }
        }
    }

    /**
     * Each entry is tagged with the current assetId, so assetId should be set before media are
     * added.
     */
    fun addMediaInfo(mediaId: Int?, mediaName: String?) {
        val assetMedia = AssetMedia().apply {
            this.mediaId = mediaId
            this.assetId = this@ReturnAssetViewModel.assetId
            this.mediaName = mediaName
        }
        mediaList.add(assetMedia)
    }

    /**
     * Removes every entry with a matching id, duplicates included, and a null mediaId matches
     * nothing. The iterator allows removal during the walk without a
     * ConcurrentModificationException.
     */
    fun removeMediaInfo(mediaId: Int?) {
        val iterator = mediaList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.mediaId != null && item.mediaId == mediaId) {
                iterator.remove()
            }
        }
    }

    /**
     * Keeps list order and maps a null id to -1. An empty list gives an empty result.
     */
    private fun collectMediaIds(): ArrayList<Int> {
        val mediaIds = ArrayList<Int>()
        if (mediaList.isNotEmpty()) {
            mediaList.forEach { item -> mediaIds.add(item.mediaId ?: -1) }
        }
        return mediaIds
    }

    /**
     * The body is built even when a request is pending and is then dropped. A missing assetId is
     * sent as -1, and returnDate is the raw startDate, which stays null unless it was set or
     * getStartDateString ran.
     */
    fun returnAsset(notes: String?) {
        val returnRequestBody = ReturnRequestBody().apply {
            this.assetId = this@ReturnAssetViewModel.assetId ?: -1
            this.assetAllotmentId = assetAllotmentDetails?.assetAllotmentId
            this.returnDate = startDate
            this.returnNotes = notes
            this.returnApprovedBy = user.ukid
            this.allotmentDate = assetAllotmentDetails?.allotmentDate
            this.mediaIds = collectMediaIds()
        }
        if (!isLoading) {
            isLoading = true
            val token = Utils.getToken(getApplication())
            apiService.returnAsset(token, returnRequestBody).enqueue(returnCallback)
        }
    }

    /**
     * Prefers the loaded product's id and falls back to productId only when productInfo is null.
     */
    fun getAssetProductId(): Int? {
        return when {
            productInfo != null -> productInfo?.id
            else -> this.productId
        }
    }

    /**
     * This has a side effect: an empty startDate is replaced by the current day, so a later
     * returnAsset sends that date.
     */
    fun getStartDateString(): String {
        if (startDate.isNullOrEmpty()) {
            startDate = Utils.getCurrentDay()
        }
        return Utils.formatStartDateWithYear(startDate)
    }

    fun getFormattedStartDate(): String? {
        // Appends midnight, so startDate "d" becomes "d 00:00:00".
        return if (startDate.isNullOrEmpty()) null else "$startDate 00:00:00"
    }

    /**
     * The reply has no body, so only the status code is used.
     */
    private val returnCallback: Callback<Void> = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isLoading = false
            when (response.code()) {
                200 -> {
                    // Mirrors the return locally, so allotted 3 and available 5 become 2 and 6.
                    // Null counts start from 0.
                    productInfo?.let {
                        var allocatedQty = it.quantityAllotted ?: 0
                        var availableQty = it.quantityAvailable ?: 0
                        --allocatedQty
                        ++availableQty
                        it.quantityAllotted = allocatedQty
                        it.quantityAvailable = availableQty
                    }
                    infoMessage.value = true
                }
                else -> {
                    var errorMessage: String? = ""
                    var errorCode: Int? = null
                    try {
                        val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                        val jObjError = JSONObject(errorBody)
                        errorMessage = jObjError.getString("message")
                        errorCode = jObjError.getInt("status")
                    } catch (e: Exception) {
                        errorMessage = null
                    }

                    if (errorCode == null) {
                        errorCode = response.code()
                    }
                    // Uses the server's "message" when the error body is JSON with both keys.
                    // Otherwise it falls back to the fixed text.
                    errorMessage = if (errorMessage.isNullOrEmpty()) "Asset not allotted. Please try again" else errorMessage
                    this@ReturnAssetViewModel.errorMessage.value = errorMessage
                }
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            // Clears the guard so the user can retry after a network or conversion failure.
            isLoading = false
            errorMessage.value = "Asset not allotted. Please try again"
        }

    }
}
