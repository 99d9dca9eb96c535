/*
 * Backs a student's marketplace order history screen. It fetches the order list, optionally
 * filtered by status, into orderList, and turns one order into a list of display rows in
 * orderDetails. Details for one order come from a request by id. If that request fails or returns
 * no body, they are built from the cached orderList entry at selectedPosition. generateFilters
 * builds the status chips in entries, and setFilter maps a tapped chip position back to a status
 * name before fetching again.
 */
package com.privatra.collpoll.marketplace.student.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory
import com.privatra.collpoll.marketplace.dto.OrderInfo
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.dto.VendorInstructionItem
import com.privatra.collpoll.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceStudentHistoryViewModel(application: Application) : AndroidViewModel(application) {
    var currentFragment: String? = null
    private val apiInterface: MarketplaceApiInterface = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
    /**
     * A null value covers three cases: a failed request, a non-200 response and an empty result.
     */
    var orderList = MutableLiveData<ArrayList<MarketplaceOrderHistory>?>()
    /**
     * Rows of mixed types in display order: OrderInfo, then optional hostel details, an optional
     * VendorInstructionItem, the order's items, and PaymentInfo last.
     */
    var orderDetails = MutableLiveData<ArrayList<Any>?>()
    val entries: ArrayList<SingleSelectionEntry> = arrayListOf()
    /**
     * "ALL" means no status is sent to the API.
     */
    var selectedFilter: String? = "ALL"
    /**
     * Index into orderList that getOrderHistoryDetails reads; while it is null or out of range,
     * that method publishes an empty list.
     */
    var selectedPosition: Int? = null
    var selectedOrderId: Int? = null

    private val orderListCallback = object : Callback<ArrayList<MarketplaceOrderHistory>> {
        override fun onResponse(call: Call<ArrayList<MarketplaceOrderHistory>>, response: Response<ArrayList<MarketplaceOrderHistory>>) {
            // A 200 response with an empty array is published as null, the same as an error.
            if (response.code() == 200 && !response.body().isNullOrEmpty()) {
                orderList.value = response.body()
            } else {
                orderList.value = null
            }
        }

        override fun onFailure(call: Call<ArrayList<MarketplaceOrderHistory>>, t: Throwable) {
            orderList.value = null
        }
    }
    private val orderDetailsCallback = object : Callback<MarketplaceOrderHistory> {
        override fun onResponse(call: Call<MarketplaceOrderHistory>, response: Response<MarketplaceOrderHistory>) {
            // A non-200 code, a null body and a network failure all fall back to the cached entry
            // at selectedPosition.
            if (response.code() == 200) {
                val result = response.body()
                if (result != null) {
                    buildOrderDetails(result)
                } else {
                    getOrderHistoryDetails()
                }
            } else {
                getOrderHistoryDetails()
            }
        }

        override fun onFailure(call: Call<MarketplaceOrderHistory>, t: Throwable) {
            getOrderHistoryDetails()
        }

    }

    /**
     * A null order publishes an empty list. Otherwise selectedOrderId is taken from the fetched
     * order. For example, an order with hostel details, no instruction and two items yields five
     * rows: OrderInfo, hostel details, item, item, PaymentInfo.
     */
    private fun buildOrderDetails(selectedItem: MarketplaceOrderHistory?) {
        val finalList = ArrayList<Any>()
        if (selectedItem != null) {
            selectedOrderId = selectedItem.orderId
            finalList.add(OrderInfo(
                    selectedItem.shopName,
                    selectedItem.shopId,
                    selectedItem.orderId,
                    selectedItem.orderedOn,
                    selectedItem.status,
                    selectedItem.statusLabel,
                    selectedItem.autoApproved,
                    selectedItem.qrCodeScanStatus,
                    selectedItem.status
            ))
            if (selectedItem.hostelDetails != null) {
                finalList.add(selectedItem.hostelDetails!!)
            }
            // A blank-free check: an empty instruction string adds no row.
            if (selectedItem.instruction != null && selectedItem.instruction!!.isNotEmpty()) {
                finalList.add(VendorInstructionItem(selectedItem.instruction!!))
            }
            if (selectedItem.items != null && selectedItem.items!!.isNotEmpty()) {
                finalList.addAll(selectedItem.items!!)
            }
            finalList.add(PaymentInfo(0, selectedItem.totalPrice, selectedItem.currencyType))
        }
        orderDetails.value = finalList
    }

    /**
     * Appends to entries without clearing it. The order here, from position 0 ("ALL") to 5
     * ("CANCELLED"), is what setFilter uses to turn a position back into a name. Each entry is
     * marked selected when it matches selectedFilter.
     */
    fun generateFilters() {
        val allFilter = SingleSelectionEntry("ALL", selectedFilter == "ALL", true)
        val pendingFilter = SingleSelectionEntry("PENDING", selectedFilter == "PENDING", true)
        val confirmedFilter = SingleSelectionEntry("CONFIRMED", selectedFilter == "CONFIRMED", true)
        val readyFilter = SingleSelectionEntry("READY", selectedFilter == "READY", true)
        val deliveredFilter = SingleSelectionEntry("DELIVERED", selectedFilter == "DELIVERED", true)
        val cancelledFilter = SingleSelectionEntry("CANCELLED", selectedFilter == "CANCELLED", true)
        entries.add(allFilter)
        entries.add(pendingFilter)
        entries.add(confirmedFilter)
        entries.add(readyFilter)
        entries.add(deliveredFilter)
        entries.add(cancelledFilter)
    }

    fun getOrderHistoryDetails() {
        val finalList = ArrayList<Any>()
        // Every condition must hold, or an empty list (not null) is published.
        if (orderList.value != null && orderList.value!!.isNotEmpty() && selectedPosition != null && selectedPosition!! < orderList.value!!.size) {
            val selectedItem = orderList.value!![selectedPosition!!]
            selectedOrderId = selectedItem.orderId
            finalList.add(OrderInfo(
                    selectedItem.shopName,
                    selectedItem.shopId,
                    selectedItem.orderId,
                    selectedItem.orderedOn,
                    selectedItem.status,
                    selectedItem.statusLabel,
                    selectedItem.autoApproved,
                    selectedItem.qrCodeScanStatus,
                    selectedItem.status
            ))
            if (selectedItem.hostelDetails != null) {
                finalList.add(selectedItem.hostelDetails!!)
            }
            if (selectedItem.instruction != null && selectedItem.instruction!!.isNotEmpty()) {
                finalList.add(VendorInstructionItem(selectedItem.instruction!!))
            }
            if (selectedItem.items != null && selectedItem.items!!.isNotEmpty()) {
                finalList.addAll(selectedItem.items!!)
            }
            finalList.add(PaymentInfo(0, selectedItem.totalPrice, selectedItem.currencyType))
        }
        orderDetails.value = finalList
    }
    fun getStudentOrderHistory() {
        try {
            val currentUserDetails = Utils.getToken(getApplication())
            // The status argument is null for "ALL", null or empty, so the request is unfiltered.
            apiInterface.getStudentOrderHistory(currentUserDetails, if (!selectedFilter.isNullOrEmpty() && selectedFilter != "ALL") selectedFilter else null).enqueue(orderListCallback)
        } catch (ex: java.lang.Exception) {
            // An exception while reading the token or building the call is published the same way
            // as a failed response.
            orderList.value = null
        }
    }

    fun setFilter(position: Int) {
        // Position 0 and any out-of-range position reset the filter to "ALL". For example,
        // position 3 with six entries gives "READY".
        selectedFilter = if (entries.isNotEmpty() && position > 0 && position < entries.size) entries[position].name else "ALL"
        getStudentOrderHistory()
    }

    /**
     * The result arrives later in orderDetails through orderDetailsCallback. If building the call
     * throws, the fallback runs at once, before this method returns.
     */
    fun getOrderDetails(orderId: Int) {
        try {
            val currentUserDetails = Utils.getToken(getApplication())
            apiInterface.getOrderDetails(currentUserDetails, orderId).enqueue(orderDetailsCallback)
        } catch (ex: java.lang.Exception) {
            getOrderHistoryDetails()
        }
    }
}
