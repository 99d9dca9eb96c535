/*
 * Loads a single marketplace order and drives its status changes for a details screen.
 * getOrderDetails(orderId) enqueues a fetch whose callback puts the order, or null on any failure,
 * into currentOrder. generateDataSet then flattens that order into rows for a list. performAction
 * sends a status update while the updating flag blocks overlapping requests, and its callback
 * reports the outcome through actionCompleted and orderStatusMessage. The status helpers map a
 * current status to the next one and to the button text for it.
 */
package com.privatra.collpoll.marketplace.student.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory
import com.privatra.collpoll.marketplace.dto.OrderInfo
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceOrderDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface: MarketplaceApiInterface
    /**
     * Null both before the first load finishes and after any failed load, so observers must handle
     * null.
     */
    var currentOrder: MutableLiveData<MarketplaceOrderHistory?>
    /**
     * True from the moment an update is enqueued until its callback runs. performAction ignores
     * calls made in between.
     */
    private var updating = false
    var orderStatusMessage: MutableLiveData<String?>
    /**
     * Set to true on success and to null on every failure path. It is never set to false.
     */
    var actionCompleted: MutableLiveData<Boolean?>

    /**
     * The rows are an OrderInfo header, then each item, then a PaymentInfo footer. An order with 2
     * items gives 4 entries, and no loaded order gives an empty list.
     */
    fun generateDataSet(): ArrayList<Any> {
        val orderInfoList = arrayListOf<Any>()
        if (null != this.currentOrder.value) {
            orderInfoList.add(OrderInfo(this.currentOrder.value!!.shopName, this.currentOrder.value!!.orderId, this.currentOrder.value!!.shopId, this.currentOrder.value!!.orderedOn, this.currentOrder.value!!.status, this.currentOrder.value!!.statusLabel, this.currentOrder.value!!.autoApproved, this.currentOrder.value!!.qrCodeScanStatus, this.currentOrder.value!!.status))
            if (!this.currentOrder.value!!.items.isNullOrEmpty()) { orderInfoList.addAll(this.currentOrder.value!!.items!!) }
            orderInfoList.add(PaymentInfo(0, this.currentOrder.value!!.totalPrice, this.currentOrder.value!!.currencyType))
        }
        return orderInfoList
    }

    fun getOrderDetails() : MarketplaceOrderHistory? { return this.currentOrder.value }

    fun getShopId() : Int {
        // Returns -1 both when no order is loaded and when the order has no shopId.
        return if (null != this.currentOrder.value) this.currentOrder.value!!.shopId ?: -1 else -1
    }

    fun performAction(orderId : Int?, action : String?) {
        if (!updating) {
            updating = true
            try {
                // If building or enqueuing the call throws, no callback will ever run, so the
                // catch must clear updating itself.
                this.apiInterface.updateOrderStatus(Utils.getToken(this.getApplication()), orderId, action, false).enqueue(this.updateStatusCallback)
            } catch (e: Exception) {
                updating = false
                this.actionCompleted.value = null
                this.orderStatusMessage.value = "Unable to update order status. Please try again."
            }
        }
    }

    private val orderDetailsCallback: Callback<MarketplaceOrderHistory> = object: Callback<MarketplaceOrderHistory> {

        override fun onResponse(call: Call<MarketplaceOrderHistory>, response: Response<MarketplaceOrderHistory>) {
            // Any code other than 200 clears the order, even other 2xx codes.
            if (response.code() == 200) { if (null != response.body()) currentOrder.value = response.body() else currentOrder.value = null } else currentOrder.value = null
        }

        override fun onFailure(call: Call<MarketplaceOrderHistory>, t: Throwable) {
            this@MarketplaceOrderDetailsViewModel.currentOrder.value = null
        }
    }

    private val updateStatusCallback: Callback<Void?> = object: Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() == 200) {
                this@MarketplaceOrderDetailsViewModel.actionCompleted.value = true
                this@MarketplaceOrderDetailsViewModel.orderStatusMessage.value = "Order status updated successfully."
            } else {
                this@MarketplaceOrderDetailsViewModel.actionCompleted.value = null
                try {
                    val errorType = object : TypeToken<ApiError>() {}.type
                    // An error body that is missing or not JSON throws here and falls through to
                    // the generic message in the catch.
                    val errorBody: JSONObject = JSONObject(if (null != response.errorBody()) response.errorBody()!!.string() else "")
                    val apiError: ApiError? = CollPollApplication.getInstance().gson.fromJson(errorBody.toString(), errorType)
                    // If the parsed error has a null message, the status message becomes null.
                    this@MarketplaceOrderDetailsViewModel.orderStatusMessage.value = if (null != apiError) apiError.message else "Unable to update order status. Please try again."
                } catch (e: Exception) {
                    this@MarketplaceOrderDetailsViewModel.orderStatusMessage.value = "Unable to update order status. Please try again."
                }
            }
            // Runs after both branches so that the next performAction call is accepted.
            updating = false
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            this@MarketplaceOrderDetailsViewModel.updating = false
            this@MarketplaceOrderDetailsViewModel.actionCompleted.value = null
            this@MarketplaceOrderDetailsViewModel.orderStatusMessage.value = "Unable to update order status. Please try again."
        }
    }

    fun getOrderDetails(orderId: Int) {
        try {
            this.apiInterface.getOrderDetails(Utils.getToken(this.getApplication()), orderId).enqueue(this.orderDetailsCallback)
        } catch (e: Exception) {
            this.currentOrder.value = null
        }
    }

    /**
     * Matching ignores case, so "confirmed" gives "READY". Statuses with no next step, such as
     * DELIVERED or CANCELLED, give null.
     */
    fun getFollowingAction(action: String): String? {
        return when (action.uppercase()) {
            "PENDING" -> "CONFIRMED"
            "READY" -> "DELIVERED"
            "CONFIRMED" -> "READY"
            "CANCEL" -> "CANCELLED"
            else -> null
        }
    }

    /**
     * This has no CANCEL case, so "cancel" gives null here even though getFollowingAction maps it
     * to "CANCELLED".
     */
    fun getFollowingActionText(action: String): String? {
        return when (action.uppercase()) {
            "PENDING" -> "CONFIRM"
            "CONFIRMED" -> "READY"
            "READY" -> "DELIVER"
            else -> null
        }
    }

    /**
     * Only these two statuses count as finished, compared without regard to case.
     */
    fun isCompleted(status: String): Boolean {
        return (status.lowercase() == "delivered" || status.lowercase() == "cancelled")
    }

    /**
     * This runs after the callback properties above are built. That order is fine because those
     * callbacks read these fields only when a response arrives, which is after construction.
     */
    init {
        this.apiInterface = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
        this.currentOrder = MutableLiveData<MarketplaceOrderHistory?>()
        this.orderStatusMessage = MutableLiveData<String?>()
        this.actionCompleted = MutableLiveData<Boolean?>()
    }
}
