/*
 * Reports a scanned order to the server as handled and exposes the outcome to the scan result
 * screen. updateOrderStatus enqueues the request for the current orderId, and statusCallback
 * stores a user-facing message and, on success, the returned order. Every path (success, server
 * error, network failure, or an exception while building the call) ends by setting scanCompleted
 * to true. Observers must read orderStatusMessage and orderInfo to tell the outcomes apart.
 * Failures are also sent to RegisterLog with the user's id and college.
 */
package com.privatra.collpoll.marketplace.liveconsole.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanResultViewModel(application: Application) : AndroidViewModel(application) {

    private val api: MarketplaceApiInterface
    private val user: User
    val scanCompleted = MutableLiveData<Boolean>()
    var orderId: Int? = null
    var orderStatusMessage: String?=null
    var shopId: Int? = null
    var orderInfo: MarketplaceOrder? = null

    init {
        api = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
        user = CollPollApplication.getInstance().user
        // Both ids start at -1 rather than null, and updateOrderStatus sends whatever orderId
        // holds at the moment it is called.
        orderId = -1
        shopId = -1
    }

    fun getUserId(): String? {
        return user.ukid?.toString()
    }

    fun getCollegeName(): String? {
        return user.collegeName
    }

    fun updateOrderStatus() {
        try {
            api.updateOrderStatusViaQR(Utils.getToken(getApplication()), orderId, true)
                .enqueue(statusCallback)
        } catch (ex: Exception) {
            orderStatusMessage = "Unable to update order status. Please try again."
            RegisterLog.registerWarningLog(
                "MarketplaceVendorCategoryViewModel",
                AnalyticsTypes.MARKETPLACE_SCAN_FAILURE,
                "Fetching status for " + orderId + " failed with " + ex.message,
                getUserId(),
                getCollegeName()
            )
            scanCompleted.value = true
        }

    }

    private val statusCallback = object : Callback<MarketplaceOrder> {
        override fun onResponse(
            call: Call<MarketplaceOrder>,
            response: Response<MarketplaceOrder>
        ) {
            if (response.code() == 200) {
                orderStatusMessage = "Order status updated successfully."
                // body() can be null even on a 200, in which case orderInfo becomes null while the
                // message still reports success.
                orderInfo = response.body()
                scanCompleted.value = true
            } else {
                // status stays null unless the error body parses, so the error log below falls
                // back to the HTTP code.
                var status : Int? = null
                try {
                    val type = object : TypeToken<ApiError?>() {}.type
                    // A missing error body becomes an empty string, which JSONObject rejects with
                    // an exception, so the generic message is used.
                    val errorResponse =
                        if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    // Parsing into JSONObject first makes a malformed body throw here, and Gson
                    // then reads status and message from the re-serialised text.
                    val errorBody = JSONObject(errorResponse)
                    val apiError = CollPollApplication.getInstance().gson
                        .fromJson<ApiError>(errorBody.toString(), type)
                    status = apiError.status
                    orderStatusMessage = apiError.message
                } catch (ex: Exception) {
                    orderStatusMessage = "Unable to update order status. Please try again."
                }

                // Logs the server's own status when present, otherwise the HTTP code. For example,
                // a 400 whose body carries status 1001 is logged as 1001, while an unparsable 500
                // is logged as 500.
                RegisterLog.registerErrorLog(
                    "ScanResultViewModel",
                    AnalyticsTypes.MARKETPLACE_SCAN_FAILURE,
                    status?: response.code(),
                    orderStatusMessage,
                    getUserId(),
                    getCollegeName()
                )
                scanCompleted.value = true
            }
        }

        override fun onFailure(
            call: Call<MarketplaceOrder>,
            t: Throwable
        ) {
            orderStatusMessage = "Unable to update order status. Please try again."
            RegisterLog.registerWarningLog(
                "ScanResultViewModel",
                AnalyticsTypes.MARKETPLACE_SCAN_FAILURE,
                "Fetching status for " + orderId + " failed with " + t.message,
                getUserId(),
                getCollegeName()
            )
            scanCompleted.value = true
        }

    }
}
