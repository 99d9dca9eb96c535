/*
 * Drives a live order console for one marketplace shop: it loads orders in five states, pages
 * through them, moves single orders to their next state, and toggles shop item availability. Order
 * lists come from one paged Retrofit endpoint and are filtered by a status string and a date:
 * first-page loaders replace a list, while "next" loaders append to it and track whether more
 * pages exist. Status changes look up the order in the list for the current screen and send the
 * next status in the chain. Each change records the row's index so the caller can later remove
 * that row. Item toggles go through a separate service that reports back through the
 * ResponseListener methods at the end of the class. Each outcome is published through LiveData
 * fields that the UI observes.
 */
package com.privatra.collpoll.marketplace.liveconsole.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.MarketplaceApiService
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderDTO
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Order traffic uses Retrofit callbacks held in fields, while item availability results arrive
 * through the ResponseListener overrides, which are keyed by a request tag string.
 */
class MarketplaceLiveConsoleViewModel(application: Application) : AndroidViewModel(application), ResponseListener {

    /**
     * One Retrofit service instance is created per view model and shared by every order and item
     * request below.
     */
    private val apiInterface = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
    /**
     * Each offset is reset to 0 by the matching first-page loader. The matching "more" callback
     * sets it to the list size just before new orders are appended.
     */
    var pendingOffset: Int? = 0
    var confirmedOffset: Int? = 0
    var readyOffset: Int? = 0
    var deliveredOffset: Int? = 0
    var cancelledOffset: Int? = 0
    /**
     * Page size sent with every order request. A page holding exactly this many orders is taken as
     * a sign that another page may follow.
     */
    var delta = 10
    /**
     * Shared by all three status-update paths, so only one order status change is in flight at a
     * time across the pending, confirmed and ready screens. It is cleared in every callback branch
     * and in each enqueue failure handler.
     */
    private var actionInProgress = false
    /**
     * Guards item availability toggles. Set in updateStatus and released by each of the three
     * ResponseListener overrides.
     */
    private var itemUpdateInProgress = false
    private var singleEntryFlag: Boolean? = false
    /**
     * These stay null until the setters are called, and getSize treats null the same as false.
     */
    private var inchargeCoordinatorFlag: Boolean? = null
    private var adminFlag: Boolean? = null
    var tabPosition: Int = 0
    var currentScreen: String? = null
    var currentFragment: String? = null

    var shopId: Int? = -1
    /**
     * Set only by the getNext*Orders methods and cleared when their callback finishes or the
     * enqueue throws. First-page loaders ignore these flags.
     */
    var isPendingLoading: Boolean = false
    var isConfirmedLoading: Boolean = false
    var isReadyLoading: Boolean = false
    var isDeliveredLoading: Boolean = false
    var isCancelledLoading: Boolean = false

    /**
     * Set by each response from the callback of the same status; isMoreProgressAvailable belongs
     * to the confirmed list. The date setters reset them to true before reloading.
     */
    var isMorePendingAvailable: Boolean = true
    var isMoreProgressAvailable: Boolean = true
    var isMoreReadyAvailable: Boolean = true
    var isMoreDeliveredAvailable: Boolean = true
    var isMoreCancelledAvailable: Boolean = true

    /**
     * The pending date filters the pending, confirmed and ready requests. The completed date
     * filters the delivered and cancelled requests.
     */
    var selectedPendingDate: String? = null
    var selectedCompletedDate: String? = null

    /**
     * Row index of the order last acted on in each list. It is written by performAction and read
     * by the remove*Order methods after the status call completes.
     */
    var selectionPendingIndex: Int? = 0
    var selectionConfirmedIndex: Int? = 0
    var selectionReadyIndex: Int? = 0

    /**
     * Each order list is replaced with a new ArrayList on every successful load. The remove*Order
     * methods are the only code here that changes a list in place.
     */
    var pendingData = MutableLiveData<ArrayList<MarketplaceOrder>>()
    var confirmedData = MutableLiveData<ArrayList<MarketplaceOrder>>()
    var readyData = MutableLiveData<ArrayList<MarketplaceOrder>>()
    var deliveredData = MutableLiveData<ArrayList<MarketplaceOrder>>()
    var cancelledData = MutableLiveData<ArrayList<MarketplaceOrder>>()

    /**
     * Posted as true when a request fails, returns a non-200 code or cannot be enqueued. A
     * successful load posts data and never touches this flag.
     */
    var hidePendingProgress = MutableLiveData<Boolean>()
    var hideConfirmedProgress = MutableLiveData<Boolean>()
    var hideReadyProgress = MutableLiveData<Boolean>()
    var hideDeliveredProgress = MutableLiveData<Boolean>()
    var hideCancelledProgress = MutableLiveData<Boolean>()

    /**
     * Set to true on a 200 status response and set to null, not false, on any error, so observers
     * can tell the two outcomes apart.
     */
    var pendingActionCompleted = MutableLiveData<Boolean>()
    var processActionCompleted = MutableLiveData<Boolean>()
    var readyActionCompleted = MutableLiveData<Boolean>()
    var isActionCompleted = MutableLiveData<Boolean>()
    /**
     * Set to -1 after a successful item toggle, or to the item's list position when the toggle
     * fails.
     */
    var isItemUpdated = MutableLiveData<Int>()

    var adminItems = MutableLiveData<ArrayList<VendorShopItem>>()

    var itemSuccessMessage = MutableLiveData<String>()
    var itemErrorMessage = MutableLiveData<String>()

    var orderStatusMessage = MutableLiveData<String>()

    /**
     * Returns the tab count for the user's role: 3 when the in-charge coordinator flag is true,
     * otherwise 1 when the admin flag is true, otherwise 0. The coordinator check comes first, so
     * a user with both flags gets 3.
     */
    fun getSize(): Int {
        if (inchargeCoordinatorFlag == true) {
            return 3
        }
        return if (adminFlag == true) {
            1
        } else 0
    }

    fun isSingleEntry(isSingleEntry: Boolean) {
        this.singleEntryFlag = isSingleEntry;
    }

    fun isInchargeCoordinator(isInchargeCoordinator: Boolean) {
        this.inchargeCoordinatorFlag = isInchargeCoordinator
    }

    fun isAdmin(isAdmin: Boolean) {
        this.adminFlag = isAdmin
    }

    /**
     * First-page callback for pending orders. It always builds a fresh list, so earlier pages are
     * dropped on reload.
     */
    private val pendingOrdersCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                // More pages are assumed only when the page is full. With delta 10, a page of 10
                // orders keeps paging on, 7 orders stops it, and a null body or an empty order
                // list stops it as well.
                isMorePendingAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                pendingData.value = orderList
            } else {
                // On a non-200 code the current list is left as it was and only the progress
                // indicator is released.
                hidePendingProgress.value = true
            }
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hidePendingProgress.value = true
        }
    }
    /**
     * Same first-page handling as the pending callback, writing confirmedData and
     * isMoreProgressAvailable.
     */
    private val confirmedOrdersCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                isMoreProgressAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                confirmedData.value = orderList
            } else {
                hideConfirmedProgress.value = true
            }
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideConfirmedProgress.value = true
        }
    }
    /**
     * Same first-page handling, writing readyData and isMoreReadyAvailable.
     */
    private val readyOrdersCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                isMoreReadyAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                readyData.value = orderList
            } else {
                hideReadyProgress.value = true
            }
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideReadyProgress.value = true
        }
    }
    /**
     * Append callback for pending orders. It merges the new page into a copy of the current list
     * and then publishes the copy as a new LiveData value.
     */
    private val pendingMoreCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                // Copying into a new ArrayList keeps the old list instance as it was until the
                // merged list is posted.
                if (pendingData.value?.isNotEmpty() == true) {
                    pendingData.value?.let { orderList.addAll(it) }
                }
                // The offset records where the new page starts. For example, 10 existing orders
                // plus 10 new ones give offset 10 and a list of 20 orders.
                pendingOffset = orderList.size
                isMorePendingAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                pendingData.value = orderList
            } else {
                hidePendingProgress.value = true
            }
            // The loading flag is cleared on every response code so that the next page can be
            // requested.
            isPendingLoading = false
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hidePendingProgress.value = true
            isPendingLoading = false
        }
    }
    /**
     * Append callback for ready orders. It follows the same merge, offset and flag steps as the
     * pending one.
     */
    private val readyMoreCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                if (readyData.value?.isNotEmpty() == true) {
                    readyData.value?.let { orderList.addAll(it) }
                }
                readyOffset = orderList.size
                isMoreReadyAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                readyData.value = orderList
            } else {
                hideReadyProgress.value = true
            }
            isReadyLoading = false
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideReadyProgress.value = true
            isReadyLoading = false
        }
    }
    /**
     * Append callback for confirmed orders. It shares isMoreProgressAvailable with the first-page
     * confirmed callback.
     */
    private val confirmedMoreCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO?>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                if (confirmedData.value?.isNotEmpty() == true) {
                    confirmedData.value?.let { orderList.addAll(it) }
                }
                confirmedOffset = orderList.size
                isMoreProgressAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                confirmedData.value = orderList
            } else {
                hideConfirmedProgress.value = true
            }
            isConfirmedLoading = false
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideConfirmedProgress.value = true
            isConfirmedLoading = false
        }
    }
    /**
     * Append callback for delivered orders, fed by requests that use the completed date.
     */
    private val deliveredMoreCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO?>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                if (deliveredData.value?.isNotEmpty() == true) {
                    deliveredData.value?.let { orderList.addAll(it) }
                }
                deliveredOffset = orderList.size
                isMoreDeliveredAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                deliveredData.value = orderList
            } else {
                hideDeliveredProgress.value = true
            }
            isDeliveredLoading = false
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideDeliveredProgress.value = true
            isDeliveredLoading = false
        }
    }
    /**
     * Append callback for cancelled orders, fed by requests that use the completed date.
     */
    private val cancelledMoreCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO?>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                if (cancelledData.value?.isNotEmpty() == true) {
                    cancelledData.value?.let { orderList.addAll(it) }
                }
                cancelledOffset = orderList.size
                isMoreCancelledAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                cancelledData.value = orderList
            } else {
                hideCancelledProgress.value = true
            }
            isCancelledLoading = false
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideCancelledProgress.value = true
            isCancelledLoading = false
        }
    }
    /**
     * First-page callback for delivered orders. It replaces deliveredData and recomputes
     * isMoreDeliveredAvailable.
     */
    private val deliveredOrdersCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                isMoreDeliveredAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                deliveredData.value = orderList
            } else {
                hideDeliveredProgress.value = true
            }
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideDeliveredProgress.value = true
        }
    }
    /**
     * First-page callback for cancelled orders. It replaces cancelledData and recomputes
     * isMoreCancelledAvailable.
     */
    private val cancelledOrdersCallback = object : Callback<MarketplaceOrderDTO> {
        override fun onResponse(call: Call<MarketplaceOrderDTO>, response: Response<MarketplaceOrderDTO>) {
            if (response.code() == 200) {
                val marketplaceOrderDTO: MarketplaceOrderDTO? = response.body()
                val orderList = ArrayList<MarketplaceOrder>()
                isMoreCancelledAvailable = marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty() && marketplaceOrderDTO.orders?.size == delta
                if (marketplaceOrderDTO != null && !marketplaceOrderDTO.orders.isNullOrEmpty()) {
                    orderList.addAll(marketplaceOrderDTO.orders!!)
                }
                cancelledData.value = orderList
            } else {
                hideCancelledProgress.value = true
            }
        }

        override fun onFailure(call: Call<MarketplaceOrderDTO?>, t: Throwable) {
            hideCancelledProgress.value = true
        }
    }
    /**
     * Result handler for status changes started from the pending screen. It reports through
     * pendingActionCompleted and the shared orderStatusMessage.
     */
    private val pendingStatusCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.code() == 200) {
                pendingActionCompleted.value = true
                orderStatusMessage.value = "Order status updated successfully."
            } else {
                // Null here marks failure, separate from the true posted on success.
                pendingActionCompleted.value = null
                try {
                    val apiError = object : TypeToken<ApiError>() {}.type
                    // An absent error body becomes an empty string, and JSONObject throws on it.
                    // That sends the flow to the catch block and its generic message.
                    val errorsBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val errorObj = JSONObject(errorsBody)
                    val apiErrorObj: ApiError? = CollPollApplication.getInstance().gson.fromJson(errorObj.toString(), apiError)
                    // The server's own message is shown when it parses. Only a null ApiError falls
                    // back to the generic text.
                    orderStatusMessage.value = if (apiErrorObj != null) apiErrorObj.message else "Unable to update order status. Please try again."
                } catch (exception: Exception) {
                    orderStatusMessage.value = "Unable to update order status. Please try again."
                }
            }
            // The shared guard is released after the result is posted, whatever the response code.
            actionInProgress = false
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            actionInProgress = false
            pendingActionCompleted.value = null
            orderStatusMessage.value = "Unable to update order status. Please try again."
        }
    }
    /**
     * Result handler for status changes from the confirmed screen, reported through
     * processActionCompleted.
     */
    private val confirmedStatusCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.code() == 200) {
                processActionCompleted.value = true
                orderStatusMessage.value = "Order status updated successfully."
            } else {
                processActionCompleted.value = null
                try {
                    val apiError = object : TypeToken<ApiError>() {}.type
                    val errorsBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val errorObj = JSONObject(errorsBody)
                    val apiErrorObj: ApiError? = CollPollApplication.getInstance().gson.fromJson(errorObj.toString(), apiError)
                    orderStatusMessage.value = if (apiErrorObj != null) apiErrorObj.message else "Unable to update order status. Please try again."
                } catch (exception: Exception) {
                    orderStatusMessage.value = "Unable to update order status. Please try again."
                }
            }
            actionInProgress = false
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            actionInProgress = false
            processActionCompleted.value = null
            orderStatusMessage.value = "Unable to update order status. Please try again."
        }
    }
    /**
     * Result handler for status changes from the ready screen, reported through
     * readyActionCompleted.
     */
    private val readyStatusCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.code() == 200) {
                readyActionCompleted.value = true
                orderStatusMessage.value = "Order status updated successfully."
            } else {
                readyActionCompleted.value = null
                try {
                    val apiError = object : TypeToken<ApiError>() {}.type
                    val errorsBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val errorObj = JSONObject(errorsBody)
                    val apiErrorObj: ApiError? = CollPollApplication.getInstance().gson.fromJson(errorObj.toString(), apiError)
                    orderStatusMessage.value = if (apiErrorObj != null) apiErrorObj.message else "Unable to update order status. Please try again."
                } catch (exception: Exception) {
                    orderStatusMessage.value = "Unable to update order status. Please try again."
                }
            }
            actionInProgress = false
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            actionInProgress = false
            readyActionCompleted.value = null
            orderStatusMessage.value = "Unable to update order status. Please try again."
        }
    }
    /**
     * Publishes the shop's item list for the admin items tab.
     */
    private val adminItemsCallback = object : Callback<ArrayList<VendorShopItem>> {
        override fun onResponse(call: Call<ArrayList<VendorShopItem>>, response: Response<ArrayList<VendorShopItem>>) {
            if (response.code() == 200) {
                val data: ArrayList<VendorShopItem>? = response.body()
                // A 200 response with a null or empty body posts nothing, so any earlier item list
                // stays visible.
                if (data != null && data.isNotEmpty()) {
                    adminItems.value = data
                }
            } else {
                adminItems.value = null
            }
        }

        override fun onFailure(call: Call<ArrayList<VendorShopItem>>, t: Throwable) {
            adminItems.value = null
        }
    }

    /**
     * Requests the items of shopId and posts null if the call cannot even be enqueued.
     */
    fun getAdminItems() {
        try {
            apiInterface.getAdminItems(Utils.getToken(getApplication()), shopId)
                    .enqueue(adminItemsCallback)
        }
        catch (exception: Exception) {
            adminItems.value = null
        }
    }

    /**
     * Reloads page 1 of cancelled orders for the completed date. The offset is reset before the
     * request, so it reads 0 even if the request later fails.
     */
    fun getCancelledOrders() {
        try {
            cancelledOffset = 0
            apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedCompletedDate,
                1, delta, "CANCELLED").enqueue(cancelledOrdersCallback)
        }
        catch (exception: Exception) {
            hideCancelledProgress.value = true
        }
    }

    /**
     * Reloads page 1 of confirmed orders for the pending date.
     */
    fun getConfirmedOrders() {
        try {
            confirmedOffset = 0
            apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedPendingDate,
                1, delta, "CONFIRMED").enqueue(confirmedOrdersCallback)
        }
        catch (exception: Exception) {
            hideConfirmedProgress.value = true
        }
    }

    /**
     * Reloads page 1 of delivered orders for the completed date.
     */
    fun getDeliveredOrders() {
        try {
            deliveredOffset = 0
            apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedCompletedDate,
                1, delta, "DELIVERED").enqueue(deliveredOrdersCallback)
        }
        catch (exception: Exception) {
            hideDeliveredProgress.value = true
        }
    }

    /**
     * Loads the next cancelled page unless one is already loading. The page number comes from how
     * many orders are held now.
     */
    fun getNextCancelledOrders() {
        if (!isCancelledLoading) {
            isCancelledLoading = true
            var pageNo = 1
            // The page is derived only when at least one full page is held. For example, 20 orders
            // with delta 10 give 20 / 10 + 1 = 3, and 25 orders give 25 / 10 + 1 = 3 through
            // integer division. Fewer than 10 orders keep page 1.
            if (cancelledData.value?.isNotEmpty() == true && cancelledData.value?.let { it.size >= delta } == true) {
                cancelledData.value?.let {
                    pageNo = it.size / delta
                    pageNo++
                }

            }
            try {
                apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedCompletedDate,
                        pageNo, delta, "CANCELLED").enqueue(cancelledMoreCallback)
            } catch (exception: Exception) {
                // If building or enqueuing the call throws, the flag is cleared here, because no
                // callback will run to clear it.
                isCancelledLoading = false
                hideCancelledProgress.value = true
            }
        }
    }

    /**
     * Confirmed counterpart of the paging logic above, filtered by the pending date.
     */
    fun getNextConfirmedOrders() {
        if (!isConfirmedLoading) {
            isConfirmedLoading = true
            var pageNo = 1
            if (confirmedData.value?.isNotEmpty() == true && confirmedData.value?.let { it.size >= delta } == true) {
                confirmedData.value?.let {
                    pageNo = it.size / delta
                    pageNo++
                }

            }
            try {
                apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedPendingDate,
                    pageNo, delta, "CONFIRMED").enqueue(confirmedMoreCallback)
            } catch (exception: Exception) {
                isConfirmedLoading = false
                hideConfirmedProgress.value = true
            }
        }
    }

    /**
     * Delivered counterpart of the paging logic above, filtered by the completed date.
     */
    fun getNextDeliveredOrders() {
        if (!isDeliveredLoading) {
            isDeliveredLoading = true
            var pageNo = 1
            if (deliveredData.value?.isNotEmpty() == true && deliveredData.value?.let { it.size >= delta } == true) {
                deliveredData.value?.let {
                    pageNo = it.size / delta
                    pageNo++
                }

            }
            try {
                apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedCompletedDate,
                    pageNo, delta, "DELIVERED").enqueue(deliveredMoreCallback)
            } catch (exception: Exception) {
                isDeliveredLoading = false
                hideDeliveredProgress.value = true
            }
        }
    }

    /**
     * Pending counterpart of the paging logic above, filtered by the pending date.
     */
    fun getNextPendingOrders() {
        if (!isPendingLoading) {
            isPendingLoading = true
            var pageNo = 1
            if (pendingData.value?.isNotEmpty() == true && pendingData.value?.let { it.size >= delta } == true) {
                pendingData.value?.let {
                    pageNo = it.size / delta
                    pageNo++
                }

            }
            try {
                apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedPendingDate,
                    pageNo, delta, "PENDING").enqueue(pendingMoreCallback)
            } catch (exception: Exception) {
                isPendingLoading = false
                hidePendingProgress.value = true
            }
        }
    }

    /**
     * Ready counterpart of the paging logic above, filtered by the pending date.
     */
    fun getNextReadyOrders() {
        if (!isReadyLoading) {
            isReadyLoading = true
            var pageNo = 1
            if (readyData.value?.isNotEmpty() == true && readyData.value?.let { it.size >= delta } == true) {
                readyData.value?.let {
                    pageNo = it.size / delta
                    pageNo++
                }

            }
            try {
                apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedPendingDate,
                    pageNo, delta, "READY").enqueue(readyMoreCallback)
            } catch (exception: Exception) {
                isReadyLoading = false
                hideReadyProgress.value = true
            }
        }
    }

    /**
     * Reloads page 1 of pending orders for the pending date.
     */
    fun getPendingOrders() {
        try {
            pendingOffset = 0
            apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedPendingDate,
                1, delta, "PENDING").enqueue(pendingOrdersCallback)
        }
        catch (exception: Exception) {
            hidePendingProgress.value = true
        }
    }

    /**
     * Reloads page 1 of ready orders for the pending date.
     */
    fun getReadyOrders() {
        try {
            readyOffset = 0
            apiInterface.getAdminOrders(Utils.getToken(getApplication()), shopId, selectedPendingDate,
                1, delta, "READY").enqueue(readyOrdersCallback)
        }
        catch (exception: Exception) {
            hideReadyProgress.value = true
        }
    }

    /**
     * Maps a row position to its order id, choosing the list from the action string rather than
     * from the current screen. It returns -1 when the list is empty, the position is out of range
     * or the order has a null id.
     */
    private fun findOrderIdAtPosition(action: String, position: Int): Int {
        var ordersList = ArrayList<MarketplaceOrder>()
        // Matching ignores case. An action outside the five names, such as "CANCEL", leaves the
        // list empty, so the result is -1.
        when (action.uppercase()) {
            "DELIVERED" -> ordersList = deliveredData.value ?: ordersList
            "CANCELLED" -> ordersList = cancelledData.value ?: ordersList
            "CONFIRMED" -> ordersList = confirmedData.value ?: ordersList
            "PENDING" -> ordersList = pendingData.value ?: ordersList
            "READY" -> ordersList = readyData.value ?: ordersList
        }
        if (ordersList.isNotEmpty()) {
            // A negative position, such as the -1 from findOrderIndex, is filtered by this check.
            if (position >= 0 && position < ordersList.size) {
                return ordersList[position].orderId ?: -1
            }
        }
        return -1
    }

    /**
     * Linear search for an order id. "PENDING" and "CONFIRMED" pick their own lists, and any other
     * type string searches readyData.
     */
    private fun findOrderIndex(orderId: Int?, type: String): Int? {
        var orderList = ArrayList<MarketplaceOrder>()
        if (type == "PENDING") {
            orderList = pendingData.value ?: orderList
        } else if (type == "CONFIRMED") {
            orderList = confirmedData.value ?: orderList
        } else {
            orderList = readyData.value ?: orderList
        }
        if (orderList.isNotEmpty()) {
            orderList.forEachIndexed { index, order ->
                if (order.orderId == orderId) {
                    return index
                }
            }
        }
        // Returns -1 when no order matches or the list is empty, so this method never actually
        // returns null.
        return -1
    }

    /**
     * Sends the next status for one order from the confirmed screen. The target status comes from
     * the action, or from subAction when subAction is non-empty.
     */
    private fun updateConfirmedStatus(action: String, subAction: String?, position: Int) {
        val orderId = findOrderIdAtPosition(action, position)
        var newAction = getFollowingAction(action)
        // A sub-action takes priority. With action "CONFIRMED" and subAction "CANCEL", the status
        // sent is CANCELLED rather than READY.
        if (subAction != null && subAction.isNotEmpty()) {
            newAction = getFollowingAction(subAction)
        }
        // While another status change is in flight, this request is dropped without any message or
        // LiveData update.
        if (!actionInProgress) {
            actionInProgress = true
            try {
                apiInterface.updateOrderStatus(Utils.getToken(getApplication()), orderId, newAction, false)
                        .enqueue(confirmedStatusCallback)
            }
            catch (exception: Exception) {
                actionInProgress = false
                processActionCompleted.value = null
                orderStatusMessage.value = "Unable to update order status. Please try again."
            }
        }
    }

    /**
     * Pending-screen variant, reporting through pendingStatusCallback.
     */
    private fun updatePendingStatus(action: String, subAction: String?, position: Int) {
        val orderId = findOrderIdAtPosition(action, position)
        var newAction = getFollowingAction(action)
        if (subAction != null && subAction.isNotEmpty()) {
            newAction = getFollowingAction(subAction)
        }
        if (!actionInProgress) {
            actionInProgress = true
            try {
                apiInterface.updateOrderStatus(Utils.getToken(getApplication()), orderId, newAction, false)
                    .enqueue(pendingStatusCallback)
            }
            catch (exception: Exception) {
                actionInProgress = false
                pendingActionCompleted.value = null
                orderStatusMessage.value = "Unable to update order status. Please try again."
            }
        }
    }

    /**
     * Ready-screen variant, reporting through readyStatusCallback.
     */
    private fun updateReadyStatus(action: String, subAction: String?, position: Int) {
        val orderId = findOrderIdAtPosition(action, position)
        var newAction = getFollowingAction(action)
        if (subAction != null && subAction.isNotEmpty()) {
            newAction = getFollowingAction(subAction)
        }
        if (!actionInProgress) {
            actionInProgress = true
            try {
                apiInterface.updateOrderStatus(Utils.getToken(getApplication()), orderId, newAction, false)
                    .enqueue(readyStatusCallback)
            }
            catch (exception: Exception) {
                actionInProgress = false
                readyActionCompleted.value = null
                orderStatusMessage.value = "Unable to update order status. Please try again."
            }
        }
    }

    /**
     * Defines the forward chain PENDING → CONFIRMED → READY → DELIVERED, with CANCEL mapping to
     * CANCELLED. Matching ignores case, and any other input yields null.
     */
    private fun getFollowingAction(action: String): String? {
        return when (action.uppercase()) {
            "PENDING" -> "CONFIRMED"
            "CONFIRMED" -> "READY"
            "READY" -> "DELIVERED"
            "CANCEL" -> "CANCELLED"
            else -> null
        }
    }

    /**
     * Returns tab titles. With three tabs, position 0 is "Orders", 1 is "Items", and every other
     * position is "History". With any other tab count, every position is "Items".
     */
    fun getVendorNamesForPosition(position: Int) : String {
        return if (getSize() == 3) {
            when(position) {
                0 -> "Orders"
                1 -> "Items"
                else -> "History"
            }
        } else {
            "Items"
        }
    }

    /**
     * Routes a status action by currentScreen, matched without regard to case. It stores the
     * order's row index first so that the matching remove*Order call can drop the row later. A
     * null screen, or one that is not pending, confirmed or ready, does nothing.
     */
    fun performAction(action: String, subAction: String?, orderId: Int?) {
        when(currentScreen?.uppercase()) {
            "PENDING" -> {
                // For example, if order 42 sits at row 3 of pendingData, the index is 3 and the
                // update resolves row 3 back to order 42. A missing order yields index -1.
                selectionPendingIndex = findOrderIndex(orderId, "PENDING")
                updatePendingStatus(action, subAction, selectionPendingIndex ?: -1)
            }
            "CONFIRMED" -> {
                selectionConfirmedIndex = findOrderIndex(orderId, "CONFIRMED")
                updateConfirmedStatus(action, subAction, selectionConfirmedIndex ?: -1)
            }
            "READY" -> {
                selectionReadyIndex = findOrderIndex(orderId, "READY")
                updateReadyStatus(action, subAction, selectionReadyIndex ?: -1)
            }
        }
    }

    /**
     * Removes the order at the stored confirmed index from the current list in place and returns
     * that index. It returns -1 when the list is null or empty, the index is null, or the index is
     * at or past the end.
     */
    fun removeConfirmedOrder(): Int {
        confirmedData.value?.let {
            if (it.isNotEmpty() && selectionConfirmedIndex != null && selectionConfirmedIndex!! < it.size) {
                // This edits the list held by LiveData without setting a new value, so observers
                // are not notified. The returned index is the caller's only signal of which row
                // went away.
                it.removeAt(selectionConfirmedIndex!!)
                return selectionConfirmedIndex ?: -1
            }
        }
        return -1
    }

    /**
     * Pending counterpart, using selectionPendingIndex.
     */
    fun removePendingOrder(): Int {
        pendingData.value?.let {
            if (it.isNotEmpty() && selectionPendingIndex != null && selectionPendingIndex!! < it.size) {
                it.removeAt(selectionPendingIndex!!)
                return selectionPendingIndex ?: -1
            }
        }
        return -1
    }

    /**
     * Ready counterpart, using selectionReadyIndex.
     */
    fun removeReadyOrder(): Int {
        readyData.value?.let {
            if (it.isNotEmpty() && selectionReadyIndex != null && selectionReadyIndex!! < it.size) {
                it.removeAt(selectionReadyIndex!!)
                return selectionReadyIndex ?: -1
            }
        }
        return -1
    }

    /**
     * Formats the epoch-millisecond time as year-month-day in the default locale and time zone,
     * and uses it as both filter dates.
     */
    fun setCurrentDate(currentTime: Long) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date(currentTime))
        selectedPendingDate = currentDate
        selectedCompletedDate = currentDate
    }

    /**
     * Sets the completed date and reloads page 1 of the list for the current history tab: position
     * 0 loads delivered, and any other position loads cancelled.
     */
    fun updateCompletedDate(selectedDate: String) {
        selectedCompletedDate = selectedDate
        if (tabPosition == 0) {
            // The paging flag is reset so that scrolling can request more pages after the reload.
            isMoreDeliveredAvailable = true
            getDeliveredOrders()
        } else {
            isMoreCancelledAvailable = true
            getCancelledOrders()
        }
    }

    /**
     * Sets the pending date and reloads page 1 for the current tab: 0 loads pending, 1 loads
     * confirmed, and anything else loads ready.
     */
    fun updatePendingDate(selectedDate: String) {
        selectedPendingDate = selectedDate
        when(tabPosition) {
            0 -> {
                isMorePendingAvailable = true
                getPendingOrders()
            }
            1 -> {
                isMoreProgressAvailable = true
                getConfirmedOrders()
            }
            else -> {
                isMoreReadyAvailable = true
                getReadyOrders()
            }
        }
    }

    /**
     * Starts an item availability change through the Volley-based service, passing this view model
     * as the listener. The tag is sent along and comes back in the callbacks.
     */
    fun updateStatus(checked: Boolean, tag: String?) {
        // While a change is in flight, further toggles are dropped until a callback releases the
        // guard.
        if (!tag.isNullOrEmpty() && !itemUpdateInProgress) {
            itemUpdateInProgress = true
            // The tag must have at least two underscore-separated parts, and the second must be an
            // integer item id. For example, "3_57_Tea_true" gives item id 57.
            val text = tag.split("_")
            val itemId = text[1].toInt()
            MarketplaceApiService.updateItemAvailability(tag, Utils.getToken(getApplication()), itemId, checked.toString(), this, getApplication())
        }
    }

    /**
     * Applies a successful toggle locally by flipping the item's checked state, then posts a
     * message and releases the toggle guard.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        if (requestTag != null) {
            val tagData = requestTag.split("_")
            if (tagData.size > 1) {
                // The first tag part is the item's position in adminItems
                var shopItemId = tagData[0].toInt()
                if (adminItems.value != null && adminItems.value!!.isNotEmpty()) {
                    if (shopItemId < (adminItems.value?.size ?: 0)) {
                        adminItems.value?.let {
                            // A null checked value counts as false, so it becomes true after the
                            // flip.
                            it[shopItemId].checked = !(it[shopItemId].checked == true)
                        }
                    }
                }
            }
            // With four or more parts, part 2 is the item name and part 3 the new state.
            // "3_57_Tea_true" therefore gives "Item Tea is activated.", and any part 3 other than
            // "true" reads as deactivated.
            if (tagData.size > 3) {
                val itemName = tagData[2]
                val status = tagData[3]
                itemSuccessMessage.value = if (status == "true") {
                    "Item $itemName is activated."
                } else {
                    "Item $itemName is deactivated."
                }
            } else {
                itemSuccessMessage.value = "Item status changed successfully."
            }
        } else {
            itemSuccessMessage.value = "Item status changed successfully."
        }
        // -1 tells observers that no row needs restoring.
        isItemUpdated.value = -1
        itemUpdateInProgress = false
    }

    /**
     * Reports a failed toggle by posting the item's position, releasing the guard, and showing the
     * server's message when one can be parsed.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        if (requestTag != null) {
            val tagData = requestTag.split("_")
            if (tagData.size > 1) {
                var shopItemId = tagData[0].toInt()
                // The list position from part 0 of the tag is posted so that observers know which
                // row the failure belongs to.
                isItemUpdated.value = shopItemId
            }
        }
        // The guard is released before the error body is parsed, so a later parsing exception
        // cannot leave toggles blocked.
        itemUpdateInProgress = false
        try {
            val apiError = object : TypeToken<ApiError>() {}.type
            // A null error, a missing network response or a body that is not JSON all throw here
            // and fall through to the generic message.
            val errorObj = JSONObject(String(error!!.networkResponse.data))
            val apiErrorObj: ApiError? = CollPollApplication.getInstance().gson.fromJson(errorObj.toString(), apiError)
            itemErrorMessage.value = if (apiErrorObj != null && !apiErrorObj.message.isNullOrEmpty()) {
                apiErrorObj.message
            } else {
                "Unable to change item status. Please try again."
            }
        } catch (exception: Exception) {
            itemErrorMessage.value = "Unable to change item status. Please try again."
        }
    }

    /**
     * Same handling as an error response, but with a message about connectivity instead of a
     * parsed server message.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        if (requestTag != null) {
            val tagData = requestTag.split("_")
            if (tagData.size > 1) {
                var shopItemId = tagData[0].toInt()
                isItemUpdated.value = shopItemId
            }
        }
        itemUpdateInProgress = false
        itemErrorMessage.value = "Unable to change item status. Please check your internet connection."
    }
}
