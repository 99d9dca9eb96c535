/*
 * Runs marketplace searches for shops, items, or both through the API and turns each successful
 * reply into one flat list for display. performFiltering picks the endpoint and enqueues
 * searchCallback. The callback stores the reply in backupData, refreshes backupShops only on
 * combined searches, and calls buildMasterData, which fills masterData. isVendorsFetched is set to
 * true after a reply, a failure or a thrown request error, so it signals completion, not success.
 */
package com.privatra.collpoll.marketplace.student.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.MarketplaceSearchResult
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceVendorSearchViewModel(application: Application) : AndroidViewModel(application) {

    private val apiInterface =
        ApiClient.getClient().create(MarketplaceApiInterface::class.java)

    var selectedFilter: String? = "ALL"
    var query: String? = null
    var selectedItem: Int? = null
    /**
     * Shops from the last combined search; shop-only and item-only searches leave them as they
     * are, so items can still be matched to their shop.
     */
    var backupShops = ArrayList<MarketplaceVendor>()
    var isVendorsFetched = MutableLiveData<Boolean>()
    var backupData: MarketplaceSearchResult? = null
    var masterData = ArrayList<Any>()
    var shopOnly = false
    var itemOnly = false

    fun performFiltering() {
        try {
            // shopOnly takes precedence when both flags are set.
            if (shopOnly || itemOnly) {
                if (shopOnly) {
                    apiInterface.getShopListings(Utils.getToken(getApplication()), query ?: "", "true").enqueue(searchCallback)
                } else {
                    apiInterface.getItemListings(Utils.getToken(getApplication()), query ?: "", "true").enqueue(searchCallback)
                }
            } else {
                apiInterface.getMarketPlaceListings(
                    Utils.getToken(getApplication()),
                    query ?: ""
                ).enqueue(searchCallback)
            }
        } catch (e: Exception) {
            // The flag is still set so observers stop waiting when the request cannot be built or
            // sent.
            isVendorsFetched.value = true
        }
    }

    /**
     * For example, 2 shops and 3 items give "Shops (2)", the two shops, "Items (3)", then the
     * three items. A null or empty list adds no header. A null backupData leaves masterData
     * unchanged.
     */
    private fun buildMasterData() {
        backupData?.let {
            masterData.clear()

            it.shops?.let {
                if (it.isNotEmpty()) {
                    masterData.add("Shops (${it.size})")
                    masterData.addAll(it)
                }
            }

            it.items?.let {
                if (it.isNotEmpty()) {
                    masterData.add("Items (${it.size})")

                    // Each item's shopInfo becomes null when no cached shop has its shopId.
                    it.forEach { item: VendorShopItem ->
                        item.shopInfo = findVendorByShopId(item.shopId)
                    }

                    masterData.addAll(it)
                }
            }
        }

    }

    /**
     * Linear scan that returns the first cached vendor whose shopId equals the argument.
     */
    private fun findVendorByShopId(shopId: Int?): MarketplaceVendor? {
        backupShops.let {
            if (it.isNotEmpty()) {
                it.forEach { vendor ->
                    if (vendor.shopId == shopId) {
                        return vendor
                    }
                }
            }
        }

        return null
    }

    private val searchCallback = object : Callback<MarketplaceSearchResult> {
        override fun onFailure(call: Call<MarketplaceSearchResult>, t: Throwable) {
            isVendorsFetched.value = true
        }

        override fun onResponse(
            call: Call<MarketplaceSearchResult>,
            response: Response<MarketplaceSearchResult>
        ) {
            // Other status codes leave masterData and backupData as they were.
            if (response.code() == 200) {
                // Cleared before the body check, so a 200 reply with no body leaves an empty list.
                masterData.clear()
                response.body()?.let {
                    backupData = it

                    if (!itemOnly && !shopOnly) {
                        response.body()!!.shops?.let {
                            if (it.isNotEmpty()) {
                                // Replaced only when the new reply has shops, so an empty shop
                                // list keeps the earlier shops for lookup.
                                backupShops.clear()
                                backupShops.addAll(it)
                            }
                        }
                    }

                    buildMasterData()
                }
            }

            isVendorsFetched.value = true
        }

    }
}
