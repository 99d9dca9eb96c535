/*
 * Loads one asset's details over Retrofit and holds the state that a details screen and its
 * sections read. fetchDetails looks the asset up by code or by id, and assetDetailCallback stores
 * the result in assetDetail, then posts infoMessage on success or errorMessage on failure.
 * returnStatus, getCategoryDetails and the two id getters all read that stored detail, so they
 * return empty or fallback results until a load has succeeded. generateQRCode reports through
 * qrGenerated and updates the stored detail's flag.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AssetAllotmentDetail
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One service instance is created per view model and shared by all requests below.
     */
    private val apiService: AssetManagementApiService = ApiClient.getClient().create(
        AssetManagementApiService::class.java)

    var errorMessage: MutableLiveData<String> = MutableLiveData()
    var allottedEntry: AssetAllotmentDetail? = null
    //clicked products info
    var productInfo: AssetProduct? = null

    //to get asset details
    var assetId: Int? = null
    var assetCode: String? = null
    var mode: String? = null
    /**
     * fetchDetails sends no request while this is true, and both assetDetailCallback outcomes
     * reset it.
     */
    var isLoading = false
    var currency: String? = "INR"

    //asset info
    var assetDetail: AssetDetail? = null
    /**
     * Receives true only after a 200 response with a body has been stored in assetDetail.
     */
    var infoMessage: MutableLiveData<Boolean> = MutableLiveData()
    var qrGenerated: MutableLiveData<Boolean> = MutableLiveData()
    var categoryFetched: MutableLiveData<Boolean> = MutableLiveData()

    var currentFragment: String? = null
    var categoryType: String? = null
    var assetName: String? = null
    var subCategoryName: String? = null
    /**
     * Typed as Any because sections add different detail types, sometimes a single object and
     * sometimes a whole list.
     */
    var categoryList = arrayListOf<Any>()

    /**
     * Every failure path posts a message to errorMessage, so the screen can react to any outcome.
     */
    private val assetDetailCallback: Callback<AssetDetail> = object : Callback<AssetDetail> {
        override fun onResponse(call: Call<AssetDetail>, response: Response<AssetDetail>) {
            isLoading = false
            if (response.code() == 200) {
                if (response.body() != null) {
                    assetDetail = response.body()
                    infoMessage.value = true
                } else
                    errorMessage.value = "No data found. Please try again"
            } else {
                var message: String? = null
                var status: Int? = null
                try {
                    // Reads the server's error JSON and takes its "message" field, so the server's
                    // own text reaches the user when present.
                    val jsonObject =
                        JSONObject(if (response.errorBody() != null) response.errorBody()!!.string() else "")
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (e: Exception) {
                    // If the error body is not JSON, or lacks "message" or "status", the generic
                    // text below is used.
                    message = null
                }
                if (status == null) {
                    status = response.code()
                }
                // A missing, unparseable or empty server message falls back to the generic text.
                val finalMessage =
                    if (message != null && message.isNotEmpty()) message else "No data found. Please try again"
                errorMessage.value = finalMessage
            }
        }

        override fun onFailure(call: Call<AssetDetail>, t: Throwable) {
            isLoading = false
            errorMessage.value = "No data found. Please try again"

        }
    }

    /**
     * Only a 200 body equal to "success", ignoring case, sets the stored flag and posts true. Any
     * other non-null 200 body posts nothing at all.
     */
    private val qrCallback: Callback<String> = object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            isLoading = false
            if (response.code() == 200) {
                if (response.body() != null) {
                    if (response.body()?.lowercase() == "success") {
                        assetDetail?.isQRGenerated = true
                        qrGenerated.value = true
                    }
                } else
                    qrGenerated.value = false
            } else
                qrGenerated.value = false
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            qrGenerated.value = false
        }

    }

    /**
     * A mode of "barcode" in any case, such as "Barcode", looks the asset up by assetCode. Every
     * other mode, including null, looks it up by assetId and sends -1 when that is null.
     */
    fun fetchDetails() {
        if (!isLoading) {
            isLoading = true
            if (!mode.isNullOrEmpty() && mode.equals("barcode", true))
                apiService.getAssetDetailsFromCode(
                    Utils.getToken(getApplication()),
                    assetCode
                ).enqueue(assetDetailCallback)
            else
                apiService.getAssetDetails(Utils.getToken(getApplication()), assetId ?: -1)
                    .enqueue(assetDetailCallback)
        }

    }

    /**
     * Returns null on the "detailsFragment" screen (exact case), when currentFragment is null, or
     * before a detail has loaded. Otherwise it returns true when any allotment's status equals
     * "ALLOTED" ignoring case, and it also stores the first such entry in allottedEntry. With no
     * allotments, or none matching, it returns false and leaves allottedEntry as it was.
     */
    val returnStatus: Boolean? get() {
        if (currentFragment != null && !currentFragment.equals("detailsFragment") && assetDetail != null) {
            if (!assetDetail?.allotmentDetails.isNullOrEmpty()) {
                for (data in assetDetail!!.allotmentDetails!!) {
                    if (!data.allotedStatus.isNullOrEmpty() && data.allotedStatus
                            .equals("ALLOTED", true)
                    ) {
                        allottedEntry = data
                        return true
                    }
                }
                return false
            } else
                return false
        }
        return null
    }

    fun generateQRCode(assetId : Int?) {
        apiService.generateQRCode(
            Utils.getToken(getApplication()),
            assetId
        ).enqueue(qrCallback)
    }

    /**
     * Rebuilds categoryList for the section named by categoryType, matched in lower case, so
     * "Warranty Details" selects the warranty entries. It posts categoryFetched even when nothing
     * was added, for example with an unknown type or no loaded detail.
     */
    fun getCategoryDetails() {
        categoryList.clear()
        if (!categoryType.isNullOrEmpty() && assetDetail != null) {
            when (categoryType!!.lowercase()) {
                "purchase details" -> {
                    if (assetDetail?.purchaseDetails != null)
                        categoryList.add(assetDetail!!.purchaseDetails!!)
                }
                "warranty details" -> {
                    if (assetDetail?.warrantyDetails != null)
                        categoryList.addAll(assetDetail!!.warrantyDetails!!)
                }
                "service/maintenance history" -> {
                    if (assetDetail?.serviceDetails != null)
                        categoryList.addAll(assetDetail!!.serviceDetails!!)
                }
                "allotment history" -> {
                    if (assetDetail?.allotmentDetails != null)
                        categoryList.addAll(assetDetail!!.allotmentDetails!!)
                }
                "insurance details" -> {
                    if (assetDetail?.insuranceDetails != null)
                        categoryList.addAll(assetDetail!!.insuranceDetails!!)
                }
                "sale/scrap details" -> {
                    // "DISPOSED" is matched ignoring case and "SOLD_TO_SCRAP_DEALER" only exactly.
                    // For these statuses scrapDetails must be present, because the !! throws when
                    // it is null.
                    if (!assetDetail?.status.isNullOrEmpty() && (assetDetail?.status.equals(
                            "DISPOSED",
                            true
                        ) || assetDetail?.status.equals(
                            "SOLD_TO_SCRAP_DEALER"
                        ))
                    ) {
                        categoryList.add(assetDetail!!.scrapDetails!!)
                    } else if (!assetDetail?.status.isNullOrEmpty() && assetDetail?.status
                            .equals("SOLD", true)
                    ) {
                        // For status "SOLD", saleDetails must likewise be non-null.
                        categoryList.add(assetDetail!!.saleDetails!!)
                    }
                }
                "field details" -> {
                    if (!assetDetail?.assetMappingValues.isNullOrEmpty())
                        categoryList.addAll(assetDetail!!.assetMappingValues!!)
                }
            }

        }
        categoryFetched.value = true
    }

    /**
     * A clicked product's id takes precedence over the loaded detail's productId.
     */
    val assetProductId: Int? get() {
        if (productInfo != null) {
            return productInfo?.id
        } else if (assetDetail != null) {
            return assetDetail?.productId
        }
        return null
    }

    /**
     * An assetId of -1 or below counts as absent. For example, -1 falls back to assetDetail's id,
     * or to null if no detail is loaded.
     */
    val productAssetId: Int? get() {
        if (assetId != null && assetId!! > -1) {
            return assetId
        } else if (assetDetail != null) {
            return assetDetail?.id
        }
        return null
    }

}
