/*
 * Drives a vendor's shop screen: it loads the shop's category tree, lets the user walk it layer by
 * layer, shows each layer's subcategories followed by its items, tracks cart quantities and
 * submits a cash order. The category response is flattened into a parent-to-children map, and
 * `layerInfo` with `categoryNames` hold the current path and breadcrumb trail; navigation calls
 * `fetchItems`, whose callback merges child categories and items into `layerData`. Quantity
 * changes go through `updateItinerary` into `cartItineraryMap`, which feeds the totals and the
 * order body, while `itineraryMap` keeps the item objects used to build the cart list. `layerInfo`
 * is assigned only by a successful category response, so `getShopCategory` must succeed before any
 * navigation call. Results reach observers only through the LiveData fields.
 */
package com.privatra.collpoll.marketplace.student.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.ItineraryInfo
import com.privatra.collpoll.marketplace.dto.MarketplaceCategoryInfo
import com.privatra.collpoll.marketplace.dto.MarketplaceShopCategory
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.dto.VendorInstructionItem
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.dto.WalletRequestBody
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale

class MarketplaceVendorCategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface: MarketplaceApiInterface = ApiClient.getClient().create(
            MarketplaceApiInterface::class.java)
    private val gson: Gson = CollPollApplication.getInstance().gson
    private val user: User = CollPollApplication.getInstance().user
    var isLoading = false
    var categoryName: String? = null
    var subCategoryName: String? = null
    var category: MarketplaceShopCategory? = null
    /**
     * Id of the subcategory chosen below the top category; when it is null or negative, item
     * fetches and new cart entries fall back to `category`.
     */
    private var categoryId: Int? = -1
    /**
     * Index into `layerInfo` and `categoryNames` of the layer on screen; 0 is the root layer.
     */
    var selectedIndex = 0
    private var layerId = -1
    /**
     * Category id at each depth of the current path, with slot 0 holding -1 for the root; sized
     * one larger than the total number of categories so any nesting depth fits.
     */
    private lateinit var layerInfo: IntArray
    /**
     * Breadcrumb trail that starts with "Home" and has one entry per layer up to `selectedIndex`;
     * `decreaseLayer` reads the entry one below the current index to restore the parent selection.
     */
    var categoryNames: ArrayList<MarketplaceCategoryInfo>? = null
    /**
     * Item id to item object for every item touched on the browse or cart screens, in first-touch
     * order; `generateUserCart` lists these values as the cart rows.
     */
    private var itineraryMap = linkedMapOf<Int, VendorShopItem>()
    /**
     * Parent category id to its direct children, with -1 as the key for top-level categories.
     */
    var categoryMap = linkedMapOf<Int, ArrayList<MarketplaceShopCategory>>()
    var categoryFetched = MutableLiveData<Boolean>()
    var layerData = MutableLiveData<ArrayList<Any>>()
    /**
     * Item id to quantity, price and category id; this map alone drives the payable total and the
     * items sent with the order.
     */
    var cartItineraryMap = linkedMapOf<Int, ItineraryInfo>()
    var refreshCart = MutableLiveData<Boolean>()
    var currencyType: String? = "INR"
    private var instruction: String? = null
    var payableAmount: PaymentInfo? = null
    var refreshUI = MutableLiveData<Boolean>()
    /**
     * Rows of the cart screen, mixing the shop header, items, the instruction row and the payment
     * row.
     */
    var userCart = arrayListOf<Any>()
    /**
     * Index of the `PaymentInfo` row in `userCart`, or null when no total exists yet.
     */
    var cartPayIndex: Int? = null
    var orderPlaced = MutableLiveData<Boolean>()
    /**
     * Auto-approval flag of the category that supplied the first cart item; reset to null whenever
     * the cart map empties.
     */
    var autoApprovalStatus: Boolean? = null
    var removedIndex = MutableLiveData<Int>()
    /**
     * Together with `type` equal to "item", makes the category response jump straight to this
     * category's layer.
     */
    var selectedCategoryId: Int? = null
    var type: String? = null
    var shopInfo: MarketplaceVendor? = null
    var currentFragment : String? = null

    /**
     * Stores the text for the order request and the next cart rebuild, and also updates the
     * instruction row in place when the position points at it.
     */
    fun updateInstruction(position: Int?, content: String) {
        instruction = content
        if (userCart.isNotEmpty() && position != null && position < userCart.size) {
            val item = userCart[position]
            if (item is VendorInstructionItem) {
                item.instruction = content
            }
        } else return
    }

    private val shopCategoryCallback = object : Callback<ArrayList<MarketplaceShopCategory>> {
        override fun onFailure(call: Call<ArrayList<MarketplaceShopCategory>>, t: Throwable) {
            RegisterLog.registerWarningLog("MarketplaceVendorCategoryViewModel", AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                    "Fetching category failed with ${t.message}", getUserId(), getCollegeName())
            // An empty list tells observers that no layer could be loaded; Retrofit on Android
            // runs these callbacks on the main thread, so setting `value` directly is allowed.
            layerData.value = arrayListOf()
        }

        override fun onResponse(call: Call<ArrayList<MarketplaceShopCategory>>, response: Response<ArrayList<MarketplaceShopCategory>>) {
            if (response.code() == 200) {
                if (response.body() != null && response.body()!!.isNotEmpty()) {
                    val categories = arrayListOf<MarketplaceShopCategory>()
                    val categoryMap = linkedMapOf<Int, ArrayList<MarketplaceShopCategory>>()
                    // Depth-first flattening lists each parent before its subcategories, so every
                    // nested category becomes a map entry under its own parent id.
                    flattenCategories(response.body()!!, categories)
                    layerInfo = IntArray(categories.size + 1)
                    categories.forEach {
                        // A null parent id files the category under -1, the root layer key.
                        val parent = it.parentId ?: -1
                        val mapContent = if (categoryMap[parent].isNullOrEmpty()) arrayListOf()
                        else categoryMap[parent]!!
                        mapContent.add(it)
                        categoryMap[parent] = mapContent
                    }
                    this@MarketplaceVendorCategoryViewModel.categoryMap = categoryMap
                    // Deep-link case: build the path to the preselected category and fetch its
                    // items instead of signalling that the plain tree is ready.
                    if (selectedCategoryId != null && type != null && type.equals("item")) {
                        prePopulateLayer()
                    } else categoryFetched.value = true
                }
                else layerData.value = arrayListOf()
            } else {
                val error: ApiError
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    // Any parse failure is caught and leaves message and status null, which falls
                    // back to a generated message and the HTTP code below.
                    error = gson.fromJson(if (response.errorBody() != null)
                        response.errorBody()!!.string() else "", object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message
                    status = error.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = "Unable to fetch category for shopId ${shopInfo?.shopId}"
                }

                RegisterLog.registerErrorLog("MarketplaceVendorCategoryViewModel", AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                        status ?: response.code(), errorMessage, getUserId(), getCollegeName())
                layerData.value = arrayListOf()
            }
        }
    }

    private fun flattenCategories(body: ArrayList<MarketplaceShopCategory>, categories: ArrayList<MarketplaceShopCategory>) {
        for (item in body) {
            categories.add(item)
            if (item.subCategory != null && item.subCategory!!.isNotEmpty()) {
                flattenCategories(item.subCategory!!, categories)
            }
        }
    }

    private val categoryItemsCallback = object : Callback<ArrayList<VendorShopItem>> {
        override fun onFailure(call: Call<ArrayList<VendorShopItem>>, t: Throwable) {
            isLoading = false
            RegisterLog.registerWarningLog("MarketplaceVendorCategoryViewModel", AnalyticsTypes.MARKETPLACE_ITEMS_FAILURE,
                    "Fetching items for $categoryId of ${category?.categoryId} failed with ${t.message}", getUserId(), getCollegeName())
            // Even when the item request fails, the current layer still shows its child
            // categories.
            loadLayer(layerInfo[selectedIndex], null)
        }

        override fun onResponse(call: Call<ArrayList<VendorShopItem>>, response: Response<ArrayList<VendorShopItem>>) {
            isLoading = false
            if (response.code() == 200) {
                val result = arrayListOf<VendorShopItem>()
                if (response.body() != null && response.body()!!.isNotEmpty()) {
                    result.addAll(response.body()!!)
                    // Currency for later totals comes from the first returned item only.
                    currencyType = result[0].currencyType
                }
                // Items already in the cart show their cart quantities instead of the counts sent
                // by the server.
                applyCartQuantities(result)
                loadLayer(layerInfo[selectedIndex], result)
            } else {
                val error: ApiError
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    error = gson.fromJson(if (response.errorBody() != null)
                        response.errorBody()!!.string() else "", object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message
                    status = error.status
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = "Unable to fetch items for $categoryId of ${category?.categoryId}"
                }
                RegisterLog.registerErrorLog("MarketplaceVendorCategoryViewModel", AnalyticsTypes.MARKETPLACE_ITEMS_FAILURE,
                        status ?: response.code(), errorMessage, getUserId(), getCollegeName())
                loadLayer(layerInfo[selectedIndex], null)
            }
        }
    }

    private val orderPlacedCallback = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            orderPlaced.value = false
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.code() == 200) orderPlaced.value = true
            else orderPlaced.value = false
        }
    }

    /**
     * Overwrites each item's count with the quantity recorded for the same item id in the cart;
     * items absent from the cart keep their server count.
     */
    private fun applyCartQuantities(items: ArrayList<VendorShopItem>?) {
        if (items.isNullOrEmpty() || cartItineraryMap.isEmpty()) return
        for (item in items) {
            if (cartItineraryMap.containsKey(item.itemId))
                item.count = cartItineraryMap[item.itemId]?.quantity
        }
    }

    /**
     * Builds the list for a layer as its direct child categories followed by the fetched items, so
     * item rows sit after all category rows and positions given to the item methods must account
     * for that offset.
     */
    private fun loadLayer(index: Int, items: ArrayList<VendorShopItem>?) {
        layerId = index
        val result = arrayListOf<Any>()
        if (categoryMap.isNotEmpty() && categoryMap.containsKey(layerId)) {
            result.addAll(categoryMap[layerId]!!)
        }
        if (!items.isNullOrEmpty()) {
            result.addAll(items)
        }
        layerData.value = result
    }

    /**
     * Sums quantity times price over the cart, skipping entries that lack either; for example 2 ×
     * 30.0 plus 1 × 15.5 gives amount 75.5 and count 3.
     */
    private fun updatePayableAmount() {
        var countItem = 0
        var amount = 0.0
        if (cartItineraryMap.isNotEmpty()) {
            for (item in cartItineraryMap) {
                if (item.value.quantity == null || item.value.itemPrice == null) continue
                amount += (item.value.quantity!!.toDouble() * item.value.itemPrice!!)
                countItem += item.value.quantity!!
            }
        }
        // The existing object is updated in place, so the same instance already placed in
        // `userCart` by `generateUserCart` shows the new total; its currency is fixed when it is
        // first created.
        if (payableAmount != null) {
            payableAmount?.amount = amount
            payableAmount?.count = countItem
        } else payableAmount = PaymentInfo(countItem, amount, currencyType)
    }

    /**
     * Returns null until a total exists; for example count 3, currency "inr" and amount 75.5 give
     * "3 Items  |  INR 75.5", and a count of 0 or 1 uses the singular "Item".
     */
    fun getAmountString(): String? {
        if (payableAmount == null || payableAmount?.count == null) return null
        val itemCount = if (payableAmount!!.count!! > 1) "Items" else "Item"
        val currency = if (payableAmount!!.currency.isNullOrEmpty())
            "INR" else payableAmount!!.currency!!.toUpperCase(Locale.ROOT)
        return "${payableAmount!!.count.toString()} $itemCount  |  $currency ${payableAmount!!.amount}"
    }

    /**
     * A count and price of both zero is the signal to drop an existing entry; a new entry is
     * created only when both are non-zero, so a price of 0.0 never enters the cart.
     */
    private fun updateItinerary(id: Int?, count: Int, price: Double) {
        if (cartItineraryMap.isEmpty()) cartItineraryMap = linkedMapOf()
        if (cartItineraryMap.containsKey(id)) {
            if (count == 0 && price == 0.0) {
                cartItineraryMap.remove(id)
            } else {
                cartItineraryMap[id]?.quantity = count
                cartItineraryMap[id]?.itemPrice = price
            }
        } else {
            if (count != 0 && price != 0.0) {
                // The entry records the subcategory id when one is set, else the top category id,
                // else -1.
                val currentCategoryId = if (categoryId != null && categoryId!! > -1) categoryId!!
                else if (category?.categoryId != null && category?.categoryId!! > -1) category?.categoryId!!
                else -1
                cartItineraryMap[id ?: -1] = ItineraryInfo(id, count, price, currentCategoryId)
            }
        }
        // Emptying the cart clears the stored approval flag so the next item added through
        // `updateCartWithDefault` reads it again from its category.
        if(cartItineraryMap.isEmpty()){
            autoApprovalStatus = null
        }
    }

    /**
     * The total is recomputed before observers are told to redraw the cart.
     */
    fun updateCartUI() {
        updatePayableAmount()
        refreshCart.value = true
    }

    /**
     * Linear search over item rows only; returns -1 when no row has the id.
     */
    fun getPositionFromId(itemId: Int): Int {
        if (userCart.isNotEmpty()) {
            userCart.forEachIndexed { index, obj ->
                if (obj is VendorShopItem) {
                    if (obj.itemId != null && obj.itemId!! == itemId) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    fun updateUserCart(position: Int) {
        if (userCart.isNotEmpty() && position < userCart.size) {
            userCart.remove(position)
            // Observers receive the position that was passed in.
            removedIndex.value = position
        }
    }

    /**
     * Row order is shop header when known, items in `itineraryMap` order, the instruction row,
     * then the payment row when a total exists.
     */
    fun generateUserCart() {
        var cartSize = 0
        val userItems = arrayListOf<Any>()
        val itemMap = itineraryMap.values
        cartPayIndex = null
        if (shopInfo != null) {
            userItems.add(shopInfo!!)
            cartSize++
        }
        if (itemMap.isNotEmpty()) {
            for (item in itemMap) {
                userItems.add(item)
                cartSize++
            }
        }
        userItems.add(VendorInstructionItem(instruction))
        if (payableAmount != null) {
            userItems.add(payableAmount!!)
            cartPayIndex = userItems.size - 1
        }
        userCart = userItems
        refreshUI.value = true
    }

    /**
     * Returns the new count as text or "reset" when the row should return to its empty state; the
     * position must point at an item row of `layerData`, because the cast fails on a category row.
     */
    fun validateCartInput(position: Int?, action: String): String {
        if (layerData.value.isNullOrEmpty() || position == null ||
                position >= layerData.value!!.size) return "reset"
        val payload = layerData.value?.get(position) as VendorShopItem
        val available = payload.count
        if (action == "add") {
            // Adding needs a positive maximum; a null count starts at 1, a count below the maximum
            // goes up by one, and at the maximum it stays, so with maximum 3 a count of 3 returns
            // "3".
            if (payload.maximumQuantity != null && payload.maximumQuantity!! > 0) {
                if (available == null) {
                    payload.count = 1
                    updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return payload.count.toString()
                }
                if (available < payload.maximumQuantity!!) {
                    payload.count = available + 1
                    updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return payload.count.toString()
                }
                updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                itineraryMap[payload.itemId!!] = payload
                return payload.count.toString()
            }
            // Without a positive maximum the item cannot be bought: it leaves the cart, its count
            // becomes 0, and it stays in `itineraryMap` with that count.
            updateItinerary(payload.itemId, 0, 0.0)
            payload.count = 0
            itineraryMap[payload.itemId!!] = payload
            return "reset"
        } else {
            if (available == null || available == 0) {
                updateItinerary(payload.itemId, 0, 0.0)
                payload.count = 0
                itineraryMap[payload.itemId!!] = payload
                return "reset"
            }
            // With a positive minimum, counts step down only while above it and then drop straight
            // to zero; with minimum 2, a count of 3 returns "2" and a count of 2 returns "reset".
            if (payload.minimumQuantity != null && payload.minimumQuantity!! > 0) {
                if (available > payload.minimumQuantity!!) {
                    payload.count = available - 1
                    updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return payload.count.toString()
                } else {
                    payload.count = 0
                    updateItinerary(payload.itemId, 0, 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return "reset"
                }
            }
            if (available > 0) {
                payload.count = available - 1
                updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                itineraryMap[payload.itemId!!] = payload
                return payload.count.toString()
            } else {
                payload.count = 0
                updateItinerary(payload.itemId, 0, 0.0)
                itineraryMap[payload.itemId!!] = payload
                return "reset"
            }
        }
    }

    /**
     * Steps back one layer; ignored while an item request is in flight because the callback reads
     * `selectedIndex` when it finishes.
     */
    fun decreaseLayer() {
        if (isLoading) return
        // Leaving layer 1 returns to the root, so every category selection is cleared.
        if (selectedIndex == 1) {
            category = null
            categoryName = null
            subCategoryName = null
            categoryId = null
        } else {
            if (categoryNames.isNullOrEmpty() || selectedIndex <= 1 ||
                    selectedIndex >= categoryNames!!.size) {
                subCategoryName = null
                categoryId = null
            } else {
                // The breadcrumb one below the current index is the parent layer; with breadcrumbs
                // Home, A, B at index 2, A becomes the selected subcategory.
                categoryId = categoryNames!![selectedIndex - 1].id
                subCategoryName = categoryNames!![selectedIndex - 1].name
            }
        }
        // Deeper layers refetch items for the parent category, while the root layer shows only
        // top-level categories and needs no request.
        if (selectedIndex > 1) {
            layerInfo[selectedIndex] = 0
            categoryNames?.removeAt(selectedIndex)
            selectedIndex--
            fetchItems()
        } else {
            categoryNames?.removeAt(selectedIndex)
            selectedIndex--
            loadLayer(layerInfo[selectedIndex], null)
        }
    }

    /**
     * `isLoading` allows one item request at a time; both callbacks and the catch below clear it.
     */
    private fun fetchItems() {
        if (isLoading) return
        isLoading = true
        try {
            // Same id choice as `updateItinerary`: subcategory first, then top category, else -1.
            val currentId = if (categoryId != null && categoryId!! > -1) categoryId!!
            else if (category?.categoryId != null && category?.categoryId!! > -1) category?.categoryId
            else -1
            val call = apiInterface.getItemDetails(Utils.getToken(getApplication()),
                    currentId, shopInfo?.shopId ?: -1)
            call.enqueue(categoryItemsCallback)
        } catch (e: Exception) {
            isLoading = false
            RegisterLog.registerWarningLog("MarketplaceVendorCategoryViewModel", AnalyticsTypes.MARKETPLACE_ITEMS_FAILURE,
                    "Fetching items for $categoryId of ${category?.categoryId} failed with ${e.message}", getUserId(), getCollegeName())
            loadLayer(layerInfo[selectedIndex], null)
        }
    }

    /**
     * Resets navigation to the root with a fresh zeroed path of the same size; it reads
     * `layerInfo.size`, so a category response must have assigned it first.
     */
    fun fetchInitialData() {
        selectedIndex = 0
        layerInfo = IntArray(layerInfo.size)
        layerInfo[0] = -1
        categoryNames = arrayListOf()
        categoryNames?.add(MarketplaceCategoryInfo(-1, "Home"))
        loadLayer(-1, null)
    }

    fun getShopCategory() {
        try {
            // Categories are requested by vendor id, while items are requested by shop id.
            val call = apiInterface.getVendorCategory(Utils.getToken(getApplication()),
                    shopInfo?.vendorId ?: -1)
            call.enqueue(shopCategoryCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog("MarketplaceVendorCategoryViewModel", AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                    "Fetching category failed with ${e.message}", getUserId(), getCollegeName())
            layerData.value = arrayListOf()
        }
    }

    /**
     * At the root the entry becomes the top category, and deeper it becomes the subcategory; it is
     * pushed onto the path only while a slot is free, and items are fetched either way.
     */
    fun increaseLayer(entry: MarketplaceShopCategory) {
        if (isLoading) return
        if (selectedIndex == 0) {
            category = entry
            categoryName = entry.name
        } else {
            categoryId = entry.categoryId
            subCategoryName = entry.name
        }
        if (selectedIndex < layerInfo.size - 1) {
            selectedIndex++
            layerInfo[selectedIndex] = entry.categoryId ?: -1
            categoryNames?.add(MarketplaceCategoryInfo(entry.categoryId, entry.name))
        }
        fetchItems()
    }

    /**
     * Seeds the item at its minimum quantity in the cart map only; it does not touch
     * `itineraryMap` or the payable total.
     */
    fun prefillCartMap(position: Int) {
        val data = layerData.value
        if (data.isNullOrEmpty() || position >= data.size) return
        val item = data[position]
        if (item is VendorShopItem && item.minimumQuantity != null &&
                item.minimumQuantity!! > 0) {
            item.count = item.minimumQuantity
            updateItinerary(item.itemId, item.minimumQuantity!!, item.price
                    ?: 0.0)
        } else return
    }

    /**
     * An invalid position only recomputes the total and refreshes; otherwise the position must
     * point at an item row, and that item is seeded at its minimum quantity when positive and
     * recorded for the cart list.
     */
    fun updateCartWithDefault(pos: Int) {
        val data = layerData.value
        if (pos <= -1 || data.isNullOrEmpty() || pos >= data.size) {
            updatePayableAmount()
            refreshCart.value = true
        } else {
            val item = data[pos] as VendorShopItem
            if (item.minimumQuantity != null &&
                    item.minimumQuantity!! > 0) {
                item.count = item.minimumQuantity
                updateItinerary(item.itemId, item.minimumQuantity!!, item.price
                        ?: 0.0)
            }
            itineraryMap[item.itemId!!] = item
            updatePayableAmount()
            // Only the first item added after the cart was empty sets the approval flag, taken
            // from the current top category.
            if (autoApprovalStatus == null) autoApprovalStatus = category?.autoApprovalEnabled
            refreshCart.value = true
        }
    }

    /**
     * An item counts as active only when its flag is true and, when both bounds exist, its minimum
     * does not exceed its maximum; minimum 5 with maximum 3 gives false. The position must point
     * at an item row.
     */
    fun isActive(position: Int): Boolean {
        val data = layerData.value
        if (data.isNullOrEmpty() || position >= data.size) return false
        val element = data[position] as VendorShopItem
        return if (element.minimumQuantity != null && element.maximumQuantity != null)
            element.minimumQuantity!! <= element.maximumQuantity!! && element.isActive != null &&
                    element.isActive!!
        else element.isActive != null && element.isActive!!
    }

    /**
     * Mirrors `validateCartInput` on the cart rows, except that items reaching zero are removed
     * from `itineraryMap` and adding without a positive maximum leaves the count unchanged.
     */
    fun modifyUserCart(position: Int?, action: String): String {
        if (userCart.isEmpty() || position == null ||
                position >= userCart.size) return "reset"
        val payload = userCart[position] as VendorShopItem
        val available = payload.count
        if (action == "add") {
            if (payload.maximumQuantity != null && payload.maximumQuantity!! > 0) {
                if (available == null) {
                    payload.count = 1
                    updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return payload.count.toString()
                }
                if (available < payload.maximumQuantity!!) {
                    payload.count = available + 1
                    updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return payload.count.toString()
                }
                updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                itineraryMap[payload.itemId!!] = payload
                return payload.count.toString()
            }
            updateItinerary(payload.itemId, 0, 0.0)
            itineraryMap[payload.itemId!!] = payload
            return payload.count.toString()
        } else {
            if (available == null || available == 0) {
                updateItinerary(payload.itemId, 0, 0.0)
                payload.count = 0
                itineraryMap.remove(payload.itemId!!)
                return "reset"
            }
            if (payload.minimumQuantity != null && payload.minimumQuantity!! > 0) {
                if (available > payload.minimumQuantity!!) {
                    payload.count = available - 1
                    updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                    itineraryMap[payload.itemId!!] = payload
                    return payload.count.toString()
                } else {
                    payload.count = 0
                    updateItinerary(payload.itemId, 0, 0.0)
                    itineraryMap.remove(payload.itemId!!)
                    return "reset"
                }
            }
            if (available > 0) {
                payload.count = available - 1
                updateItinerary(payload.itemId, payload.count ?: 0, payload.price ?: 0.0)
                itineraryMap[payload.itemId!!] = payload
                return payload.count.toString()
            } else {
                payload.count = 0
                updateItinerary(payload.itemId, 0, 0.0)
                itineraryMap.remove(payload.itemId!!)
                return "reset"
            }
        }
    }

    /**
     * Finds the first path slot holding the given category id and rewinds navigation to that
     * layer; an id not on the path leaves the screen unchanged.
     */
    fun moveToPreviousLevel(level: Int) {
        var position: Int? = null
        for (i in layerInfo.indices) {
            if (layerInfo[i] == level) {
                position = i
                break
            }
        }
        popLayersTo(position)
    }

    // Drops the breadcrumb entries above the given layer, then steps back one more layer.
    private fun popLayersTo(position: Int?) {
        // Only a layer strictly below the current one can be the target.
        if (isLoading || position == null || position >= selectedIndex) return
        // Example: breadcrumbs Home, A, B, C at index 3 and a target position of 1 set the index
        // to 2, the loop removes B, and `decreaseLayer` then selects A, removes C and fetches
        // items for A.
        selectedIndex = position + 1
        if (!categoryNames.isNullOrEmpty() && position < categoryNames!!.size) {
            for (i in categoryNames!!.size - 1 downTo selectedIndex + 1) {
                categoryNames!!.removeAt(i - 1)
            }
        }
        decreaseLayer()
    }

    /**
     * Returns the user's ukid as text, or null when it is not set.
     */
    fun getUserId(): String? {
        return if (user.ukid != null) user.ukid.toString()
        else null
    }

    fun getCollegeName(): String? {
        return user.collegeName
    }

    /**
     * Orders are always sent as cash, with the cart entries in insertion order and the current
     * instruction.
     */
    private fun buildOrderRequest(): WalletRequestBody {
        val requestBean = WalletRequestBody()
        requestBean.paymentMode = "CASH"
        requestBean.shopId = shopInfo?.shopId ?: -1
        requestBean.items = ArrayList(cartItineraryMap.values)
        requestBean.instruction = instruction
        return requestBean
    }

    /**
     * `orderPlaced` becomes true only on HTTP 200; any other code, a network failure or an
     * exception while building the call gives false.
     */
    fun placeOrder() {
        try {
            val call = apiInterface.placeOrder(Utils.getToken(getApplication()),
                    buildOrderRequest())
            call.enqueue(orderPlacedCallback)
        } catch (e: Exception) {
            orderPlaced.value = false
        }
    }

    /**
     * Example: A (id 1, top level) with child B (id 5) and a selected id of 5 give the path -1, 1,
     * 5, the index 2, breadcrumbs Home, A, B, A as the category and B as the subcategory.
     */
    fun prePopulateLayer() {
        val reverseList = arrayListOf<Int>()
        val reverseCategory = arrayListOf<MarketplaceShopCategory>()
        if (selectedCategoryId != null && categoryMap.isNotEmpty()) {
            findCategoryPath(categoryMap.keys.toList(), selectedCategoryId!!, 0, reverseList,
                    reverseCategory)
        }
        if (reverseList.isNotEmpty()) {
            var index = 0
            // The path is collected deepest first, so it is copied into `layerInfo` in reverse,
            // starting at slot 0.
            for (i in (reverseList.size - 1) downTo 0) {
                layerInfo[index] = reverseList[i]
                index++
            }
            selectedIndex = index - 1
        }
        if (reverseCategory.isNotEmpty()) {
            categoryNames = arrayListOf()
            categoryNames?.add(MarketplaceCategoryInfo(-1, "Home"))
            // The last collected category is the top level and becomes `category`; when the path
            // has more than one category, the first collected (deepest) becomes the subcategory.
            for (i in (reverseCategory.size - 1) downTo 0) {
                categoryNames?.add(
                        MarketplaceCategoryInfo(reverseCategory[i].categoryId, reverseCategory[i].name))
                if (reverseCategory.size > 1 && i == 0) {
                    categoryId = reverseCategory[i].categoryId
                    subCategoryName = reverseCategory[i].name
                } else {
                    category = reverseCategory[reverseCategory.size - 1]
                    categoryName = reverseCategory[reverseCategory.size - 1].name
                }
            }
        }
        fetchItems()
    }

    // Collects the path from the given category up to the root layer (-1), deepest first.
    private fun findCategoryPath(keys: List<Int>, layerId: Int, counter: Int, reverseList: ArrayList<Int>, reverseCategory: ArrayList<MarketplaceShopCategory>) {
        if (keys.isNullOrEmpty()) return
        else {
            // Scans every parent key for a child whose id matches the target, then recurses with
            // that parent as the new target, until the target is -1.
            loop@ for (id in keys) {
                val categories = categoryMap[id]
                if (categories.isNullOrEmpty()) continue@loop
                // Parents already on the path are skipped, which stops the search from revisiting
                // them.
                if (reverseList.contains(id)) continue@loop
                // Reaching -1 means a top-level category was matched, so the root marker is
                // recorded and this level of the search stops.
                if (layerId == -1) {
                    reverseList.add(layerId)
                    break@loop
                }
                categories.forEach {
                    if (it.categoryId != null && it.categoryId == layerId) {
                        reverseList.add(layerId)
                        reverseCategory.add(it)
                        findCategoryPath(keys, id, counter + 1, reverseList,
                                reverseCategory)
                    }
                }
            }
        }
    }
}
