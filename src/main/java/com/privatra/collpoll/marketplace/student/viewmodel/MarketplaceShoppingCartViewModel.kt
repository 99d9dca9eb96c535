/*
 * Holds the state behind a vendor's shop screen and its cart. It loads a category's items through
 * Retrofit, filters them by name, tracks chosen quantities and totals, and sends a wallet order.
 * Two maps of ItineraryInfo run side by side: itineraryMap holds picks made on the item list and
 * cartItineraryMap holds the cart, and each has its own validate, prefill and update methods.
 * generateUserCart needs loaded items; it turns every item with a positive count into a cart row
 * and rebuilds the cart map, and syncItinerary later copies cart quantities back into the
 * item-list map.
 */
package com.privatra.collpoll.marketplace.student.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.ItineraryInfo
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.dto.WalletRequestBody
import com.privatra.collpoll.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceShoppingCartViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once in init from ApiClient's client; both network calls go through it.
     */
    private val apiInterface: MarketplaceApiInterface
    /**
     * The full list from the last successful load, so a filtered vendorItems can be widened again.
     * It holds the same item objects as vendorItems, so counts set while the list is filtered are
     * kept.
     */
    var backupList: ArrayList<VendorShopItem>
    /**
     * What the item list shows; it is null after a failed, non-200 or empty load, and observers
     * must handle that.
     */
    var vendorItems: MutableLiveData<ArrayList<VendorShopItem>>
    /**
     * Item-list picks keyed by itemId, or -1 when the id is null; amount is the sum of quantity
     * times itemPrice over this map.
     */
    var itineraryMap: HashMap<Int?, ItineraryInfo?>
    /**
     * Cart picks with the same key rule; generateUserCart rebuilds it, and its values become the
     * order's items.
     */
    var cartItineraryMap: HashMap<Int?, ItineraryInfo?>

    //Used as flags to refresh the item list and the cart
    var refreshUI: MutableLiveData<Boolean>
    var refreshCart: MutableLiveData<Boolean>
    var currentFragment: String? = null
    var categoryName: String? = null
    var subCategoryName: String? = null
    var shopInfo: MarketplaceVendor? = null
    var categoryId: Int? = null
    var subCategoryId: Int? = null
    /**
     * Index in userCart of the PaymentInfo row, or null when the cart had no positive total at
     * generation.
     */
    var cartPayIndex: Int? = null
    var payableAmount: PaymentInfo? = null
    var currencytype: String? = null
    var query: String? = null
    /**
     * Item-list total kept by updateItineraryTotal; each successful load resets it to 0.0.
     */
    var amount: Double? = 0.0
    var orderPlaced: MutableLiveData<Boolean>
    /**
     * Mixed rows for the cart screen: an optional MarketplaceVendor header, then VendorShopItem
     * rows, then at most one PaymentInfo row.
     */
    var userCart: MutableLiveData<ArrayList<Any>>

    private val vendorItemsCallback: Callback<ArrayList<VendorShopItem>> = object : Callback<ArrayList<VendorShopItem>> {
        override fun onResponse(call: Call<ArrayList<VendorShopItem>>, response: Response<ArrayList<VendorShopItem>>) {
            // Only code 200 counts as success; any other code, such as 204 or 500, leaves the list
            // null.
            if (response.code() == 200) {
                // Picks from an earlier load are dropped because the item objects behind them are
                // replaced.
                itineraryMap.clear()
                amount = 0.0
                val items: ArrayList<VendorShopItem>? = response.body()
                if (!items.isNullOrEmpty()) {
                    // The currency used for later totals comes from the first item only.
                    currencytype = items[0].currencyType
                    // Copied into a new list so that filtering can replace vendorItems without
                    // losing the full set.
                    backupList = ArrayList<VendorShopItem>(items)
                    vendorItems.value = items
                } else {
                    vendorItems.setValue(null)
                }
            } else {
                vendorItems.setValue(null)
            }
        }

        override fun onFailure(call: Call<ArrayList<VendorShopItem>>, t: Throwable) {
            vendorItems.value = null
        }
    }
    private val placeOrderCallback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // True only for code 200; any other code and any failure report false.
            orderPlaced.value = response.code() == 200
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            orderPlaced.value = false
        }
    }

    private fun buildWalletRequest(): WalletRequestBody {
        var walletRequestBody: WalletRequestBody = WalletRequestBody()
        walletRequestBody.paymentMode = "WALLET"
        // Falls back to -1 when there is no shop or the shop has no id.
        walletRequestBody.shopId = if (shopInfo != null && shopInfo!!.shopId != null) shopInfo!!.shopId else -1
        // The order carries every non-null cart entry, in the map's iteration order.
        walletRequestBody.items = ArrayList(cartItineraryMap.values.filterNotNull())
        return walletRequestBody
    }


    /**
     * Sums quantity times itemPrice over itineraryMap; for example 2 x 50.0 plus 1 x 30.0 gives
     * 130.0. Entries missing either value add nothing.
     */
    private fun updateItineraryTotal() {
        amount = 0.0
        if (itineraryMap.isNotEmpty()) {
            for (entry in itineraryMap) {
                val itineraryInfo: ItineraryInfo? = entry.value
                if (itineraryInfo!!.quantity != null && itineraryInfo.itemPrice != null) {
                    amount = (amount?.plus(itineraryInfo.quantity!!.toDouble().times(itineraryInfo.itemPrice!!)))
                }
            }
        }
    }

    private fun updateCartTotal() {
        var totalAmount = 0.0
        if (cartItineraryMap.isNotEmpty()) {
            for ((_, value) in cartItineraryMap) {
                if (value!!.quantity != null && value.itemPrice != null) {
                    // The cart is summed the same way as the item list. The result goes into
                    // payableAmount, which is created on first use with count 0.
                    totalAmount = (totalAmount.plus(value.quantity!!.toDouble().times(value.itemPrice!!)))
                }
            }
        }
        // The existing object is updated in place, so the same PaymentInfo already sitting in
        // userCart shows the new amount.
        if (payableAmount != null) {
            payableAmount?.amount = totalAmount
        } else {
            payableAmount = PaymentInfo(count = 0, amount = totalAmount, currency = currencytype)
        }
    }

    /**
     * Keeps one cart entry per item id. Count 0 with price 0.0 removes an existing entry, and a
     * new entry is made only when both are non-zero, so an item priced 0.0 never enters the map.
     * Any other call on an existing entry overwrites its quantity and price, so count 0 with a
     * real price keeps the entry at quantity 0.
     */
    private fun updateCartItem(position: Int, id: Int?, count: Int, price: Double) {
        var key: Int
        if (cartItineraryMap.isNullOrEmpty()) {
            cartItineraryMap = HashMap<Int?, ItineraryInfo?>()
        }
        if (cartItineraryMap.containsKey(id)) {
            if (count == 0 && price == 0.0) {
                cartItineraryMap.remove(id)
                return
            }
            val itineraryInfo: ItineraryInfo? = id?.let { cartItineraryMap.get(it) }
            itineraryInfo?.quantity = count
            itineraryInfo?.itemPrice = price
        } else if (count != 0 && price != 0.0) {
            // categoryId is set to -1 here and left so; totals are always recomputed from quantity
            // times itemPrice.
            val newItineraryInfo = ItineraryInfo(itemId = id, quantity = count, itemPrice = price, categoryId = -1)
            key = id ?: -1
            cartItineraryMap.put(key, newItineraryInfo)
        }
    }

    /**
     * Applies the same add, overwrite and remove rules as updateCartItem, but to itineraryMap.
     */
    private fun updateItineraryItem(position: Int, id: Int?, count: Int, price: Double) {
        var key: Int
        if (itineraryMap.isNullOrEmpty()) {
            itineraryMap = HashMap<Int?, ItineraryInfo?>()
        }
        if (itineraryMap.containsKey(id)) {
            if (count == 0 && price == 0.0) {
                itineraryMap.remove(id)
                return
            }
            val itineraryInfo: ItineraryInfo? = id?.let { itineraryMap.get(it) }
            itineraryInfo?.quantity = count
            itineraryInfo?.itemPrice = price
        } else if (count != 0 && price != 0.0) {
            val newItineraryInfo = ItineraryInfo(itemId = id, quantity = count, itemPrice = price, categoryId = -1)
            key = id ?: -1
            itineraryMap.put(key, newItineraryInfo)
        }
    }

    /**
     * Builds the cart rows from the counts on the loaded items. Example: with a shop and items A
     * (count 2, price 10.0), B (count 0) and C (count 1, price 5.0), the rows are shop, A, C, then
     * a PaymentInfo of 25.0, and cartPayIndex is 3. Without a shop the index is 2.
     */
    fun generateUserCart() {
        var currencyType: String? = null
        val cartRows = ArrayList<Any>()
        val value: List<VendorShopItem>? = vendorItems.value
        var currentIndex: Int = 0
        // Cleared first so that a cart with no positive total has no pay row index.
        cartPayIndex = null
        if (shopInfo != null) {
            cartRows.add(shopInfo!!)
            currentIndex += 1
        }
        // The cart map is rebuilt from item counts, so earlier cart edits survive only through the
        // counts stored on the items.
        cartItineraryMap.clear()
        var cartTotal = 0.0
        if (!value.isNullOrEmpty()) {
            for (vendorShopItem in value) {
                if (vendorShopItem.count != null && vendorShopItem.count!! > 0 && vendorShopItem.price != null) {
                    // Rows hold the same item objects as vendorItems, so count changes made in the
                    // cart also show on the item list.
                    cartRows.add(vendorShopItem)
                    currencyType = vendorShopItem.currencyType
                    cartTotal += vendorShopItem.count!!.toDouble() * vendorShopItem.price!!
                    var key: Int = vendorShopItem.itemId ?: -1
                    cartItineraryMap.put(key, ItineraryInfo(vendorShopItem.itemId, vendorShopItem.count, vendorShopItem.price, -1))
                    currentIndex += 1
                }
            }
        }
        if (cartTotal > 0.0) {
            // The payable entry starts from the cart total; updateCartUI recomputes it from the cart
            payableAmount = PaymentInfo(count = 0, amount = cartTotal, currency = currencyType)
            cartRows.add(payableAmount!!)
            cartPayIndex = currentIndex
        }
        userCart.value = cartRows
    }

    /**
     * Returns "0" when amount is null, zero or negative; otherwise the amount passes through
     * Utils.removeTrailingZero.
     */
    fun getFormattedAmount(): String? {
        return if (amount != null && amount!! > 0.0) {
            Utils.removeTrailingZero(amount!!)
        } else {
            "0"
        }
    }

    /**
     * Asks for the subcategory when it is set and not negative, else for the category. For
     * example, subCategoryId 5 requests 5, while -1 or null falls back to categoryId. The reply is
     * handled by vendorItemsCallback.
     */
    fun getVendorItemsForCategory() {
        try {
            val token: String? = Utils.getToken(getApplication())
            val shopId: Int? = shopInfo?.shopId
            val categoryId: Int? = if ((subCategoryId !=null) && (subCategoryId!! > -1)) {
                subCategoryId
            } else {
                this.categoryId
            }
            this.apiInterface.getVendorShopItems(token, shopId, categoryId).enqueue(vendorItemsCallback)
        } catch (e: Exception) {
            // Exceptions thrown while building or queueing the call are handled the same way as a
            // failed load.
            vendorItems.value = null
        }
    }

    /**
     * An item is usable only when position is in range, its isActive flag is true, and its minimum
     * does not exceed its maximum. For example, minimum 5 with maximum 3 gives false.
     */
    fun isActive(position: Int): Boolean {
        if ((vendorItems.value == null) || vendorItems!!.value!!.isEmpty() || vendorItems!!.value!!.size <= position) {
            return false
        }
        val vendorShopItem: VendorShopItem? = vendorItems!!.value!![position]
        if ((vendorShopItem!!.minimumQuantity != null && vendorShopItem.maximumQuantity != null && vendorShopItem.minimumQuantity!! > vendorShopItem.maximumQuantity!!) ||
            vendorShopItem.isActive == null ||
            !vendorShopItem.isActive!!
        ) {
            return false
        }
        return true
    }

    /**
     * Matches a case-insensitive substring of name. An empty query restores backupList itself, and
     * only the filtered branch calls updateUI.
     */
    fun performFiltering() {
        if (backupList.isNotEmpty()) {
            if (query.isNullOrEmpty()) {
                vendorItems.value = backupList
            } else {
                val filteredItems = ArrayList<VendorShopItem>()
                for (item in backupList) {
                    if (item.name != null && item.name!!.contains(query.toString(), true)) {
                        filteredItems.add(item)
                    }
                }
                vendorItems.setValue(filteredItems)
                updateUI()
            }
        } else {
            // When nothing is loaded, an empty list is shown rather than null.
            vendorItems.value = ArrayList()
        }
    }

    fun placeOrder() {
        try {
            this.apiInterface.placeOrder(Utils.getToken(getApplication()), buildWalletRequest()).enqueue(placeOrderCallback)
        } catch (e: Exception) {
            orderPlaced.value = false
        }
    }

    /**
     * position indexes userCart rows, so with a shop header the first item is at 1. Sets the
     * item's count to its minimum and records it in the cart; for example, minimum 2 at price 40.0
     * adds 80.0 to the payable amount. updateCartUI runs even when nothing changed.
     */
    fun prefillCartMap(position: Int) {
        val value: MutableList<Any>? = userCart.value
        if (!value.isNullOrEmpty() && value.size > position) {
            val element = value[position]
            if (element is VendorShopItem) {
                if (element.minimumQuantity != null && element.minimumQuantity!! > 0) {
                    element.count = element.minimumQuantity
                    updateCartItem(position, element.itemId, element.minimumQuantity!!, element.price ?: 0.0)
                }
            }
        }
        updateCartUI()
    }

    /**
     * Counterpart of prefillCartMap for vendorItems positions; it records the pick in itineraryMap
     * and refreshes amount through updateUI.
     */
    fun prefillMap(position: Int) {
        val value = vendorItems.value
        if (!value.isNullOrEmpty() && value.size > position) {
            val vendorShopItem = value[position]
            if (vendorShopItem.minimumQuantity != null && vendorShopItem.minimumQuantity!! > 0) {
                vendorShopItem.count = vendorShopItem.minimumQuantity
                updateItineraryItem(position, vendorShopItem.itemId, vendorShopItem.minimumQuantity!!, vendorShopItem.price ?: 0.0)
            }
        }
        updateUI()
    }

    /**
     * Call after cart edits so the item list agrees with the cart. Only quantities are copied;
     * item-list prices stay as they were.
     */
    fun syncItinerary() {
        var cartItems: ArrayList<ItineraryInfo?> = arrayListOf()
        if (cartItineraryMap.isNotEmpty()) {
            cartItems = ArrayList(cartItineraryMap.values)
        }
        // Drop itinerary entries that are no longer in the cart and take over the cart quantities
        if (itineraryMap.isNotEmpty()) {
            val iterator = itineraryMap.entries.iterator()
            while (iterator.hasNext()) {
                val itinerary = iterator.next()
                if (cartItems.isEmpty()) {
                    // An empty cart drops every item-list entry.
                    iterator.remove()
                } else {
                    var found: Boolean = false
                    for (itineraryInfo in cartItems) {
                        // Entries are matched by itemId, not by map key.
                        if (itineraryInfo!!.itemId == itinerary.value!!.itemId) {
                            itinerary.value!!.quantity = itineraryInfo.quantity
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        iterator.remove()
                    }
                }
            }
        }
        updateUI()
    }

    /**
     * Recomputes payableAmount, puts it into the pay row when that row is a PaymentInfo, and
     * raises refreshCart. Without a pay row index only the flag is raised.
     */
    fun updateCartUI() {
        updateCartTotal()
        val list: ArrayList<Any>? = userCart.value
        if (cartPayIndex != null && !list.isNullOrEmpty() && cartPayIndex!! < list.size) {
            val any = list[cartPayIndex!!]
            if (any is PaymentInfo && payableAmount != null) {
                // Needed when updateCartTotal created a new PaymentInfo instead of updating the
                // one already in the list.
                list[cartPayIndex!!] = payableAmount!!
            }
        }
        refreshCart.value = true
    }

    fun updateUI() {
        updateItineraryTotal()
        refreshUI.value = true
    }

    /**
     * Handles a cart row's plus ("add") or minus (any other action). It returns the new count as
     * text, or "reset" when the row should show empty. For add with maximum 3, a null count
     * becomes 1, 2 becomes 3 and 3 stays 3; without a positive maximum the item is cleared. For
     * minus with minimum 2, 3 becomes 2 but 2 drops to 0; with no minimum, 1 becomes 0 and "0" is
     * returned.
     */
    fun validateCartInput(position: Int?, action: String): String {
        val cartRows = userCart.value
        if (!cartRows.isNullOrEmpty() && position != null && position < cartRows.size) {
            val element = cartRows[position]
            // The position must point at an item row, not at the shop header or the pay row.
            val vendorShopItem = element as VendorShopItem
            val localCounter: Int? = vendorShopItem.count
            when (action) {
                "add" -> {
                    if (vendorShopItem.maximumQuantity != null && vendorShopItem.maximumQuantity!! > 0) {
                        if (localCounter == null) {
                            vendorShopItem.count = 1
                            updateCartItem(position, vendorShopItem.itemId, if (vendorShopItem.count != null) vendorShopItem.count ?: 0 else 0, vendorShopItem.price ?: 0.0)
                            return vendorShopItem.count.toString()
                        } else if (vendorShopItem.count!! < vendorShopItem.maximumQuantity!!) {
                            vendorShopItem.count = localCounter.plus(1)
                            updateCartItem(position, vendorShopItem.itemId, if (vendorShopItem.count != null) vendorShopItem.count ?: 0 else 0, vendorShopItem.price ?: 0.0)
                            return vendorShopItem.count.toString()
                        } else {
                            updateCartItem(position, vendorShopItem.itemId, if (vendorShopItem.count != null) vendorShopItem.count ?: 0 else 0, vendorShopItem.price ?: 0.0)
                            return vendorShopItem.count.toString()
                        }
                    } else {
                        updateCartItem(position, vendorShopItem.itemId, 0, 0.0)
                        vendorShopItem.count = 0
                        return "reset"
                    }
                }
                else -> {
                    if (localCounter != null && localCounter != 0) {
                        if (vendorShopItem.minimumQuantity != null && vendorShopItem.minimumQuantity!! > 0) {
                            if (localCounter > vendorShopItem.minimumQuantity!!) {
                                vendorShopItem.count = localCounter.minus(1)
                                updateCartItem(position, vendorShopItem.itemId, if (vendorShopItem.count != null) vendorShopItem.count ?: 0 else 0, vendorShopItem.price ?: 0.0)
                                return vendorShopItem.count.toString()
                            }
                            vendorShopItem.count = 0
                            updateCartItem(position, vendorShopItem.itemId, 0, 0.0)
                            return "reset"
                        } else if (localCounter > 0) {
                            vendorShopItem.count = localCounter - 1
                            updateCartItem(position, vendorShopItem.itemId, if (vendorShopItem.count != null) vendorShopItem.count ?: 0 else 0, vendorShopItem.price ?: 0.0)
                            return vendorShopItem.count.toString()
                        }
                    }

                    // Reached when the count was null or 0, and also by a negative count with no
                    // minimum; the item is cleared and "reset" is returned below.
                    vendorShopItem.count = 0
                    updateCartItem(position, vendorShopItem.itemId, 0, 0.0)
                }
            }
        }
        return "reset"
    }

        /**
         * Counterpart of validateCartInput for vendorItems positions. It uses the same add and
         * minus rules but records changes in itineraryMap instead of the cart map.
         */
        fun validateInput(position: Int?, action: String): String {
            val items = vendorItems.value
            if (!items.isNullOrEmpty() && position != null && position < items.size) {
                val element = items[position]
                var localCounter: Int? = element.count
                when (action) {
                    "add" -> {
                        if (element.maximumQuantity != null && element.maximumQuantity!! > 0) {
                            if (localCounter == null) {
                                element.count = 1
                                updateItineraryItem(position, element.itemId, if (element.count != null) element.count ?: 0 else 0, element.price ?: 0.0)
                                return element.count.toString()
                            } else if (element.count!! < element.maximumQuantity!!) {
                                element.count = localCounter.plus(1)
                                updateItineraryItem(position, element.itemId,
                                    if (element.count != null) element.count ?: 0 else 0, element.price ?: 0.0)
                                return element.count.toString()
                            } else {
                                updateItineraryItem(position, element.itemId,
                                    if (element.count != null) element.count ?: 0 else 0, element.price ?: 0.0)
                                return element.count.toString()
                            }
                        } else {
                            updateItineraryItem(position, element.itemId, 0, 0.0)
                            element.count = 0
                            return "reset"
                        }
                    }
                    else -> {
                        if (localCounter == null || localCounter == 0) {
                            updateItineraryItem(position, element.itemId, 0, 0.0)
                            element.count = 0
                            return "reset"
                        } else if (element.minimumQuantity != null && element.minimumQuantity!! > 0) {
                            if (localCounter > element.minimumQuantity!!) {
                                element.count = localCounter?.minus(1) ?: 0
                                updateItineraryItem(position, element.itemId, if (element.count != null) element.count ?: 0 else 0, element.price ?: 0.0)
                                return element.count.toString()
                            } else {
                                element.count = 0
                                updateItineraryItem(position, element.itemId, 0, 0.0)
                                return "reset"
                            }
                        } else if (localCounter > 0) {
                            element.count = localCounter - 1
                            updateItineraryItem(position, element.itemId, if (element.count != null) element.count ?: 0 else 0, element.price ?: 0.0)
                            return element.count.toString()
                        } else {
                            // Only reachable with a negative count and no positive minimum.
                            element.count = 0
                            updateItineraryItem(position, element.itemId, 0, 0.0)
                        }
                    }
                }
            }
            return "reset"
        }

    /**
     * Property initializers and init blocks run in declaration order, so this block runs last. The
     * callbacks above read these fields only when invoked, which is after construction.
     */
    init {
        apiInterface = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
        backupList = ArrayList<VendorShopItem>()
        vendorItems = MutableLiveData<ArrayList<VendorShopItem>>()
        itineraryMap = HashMap<Int?, ItineraryInfo?>()
        cartItineraryMap = HashMap<Int?, ItineraryInfo?>()
        refreshUI = MutableLiveData<Boolean>()
        refreshCart = MutableLiveData<Boolean>()
        orderPlaced = MutableLiveData<Boolean>()
        userCart = MutableLiveData<ArrayList<Any>>();
    }
}
