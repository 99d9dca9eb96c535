/*
 * Loads marketplace vendor categories and vendors from the API and turns them into per-tab lists
 * for a tabbed home screen. getVendorTypes fills vendorType with a built-in "ALL" entry (id -1)
 * followed by the server's types. fetchVendors stores vendors in masterData, groups them by typeId
 * into vendorMap, then signals isVendorsFetched. Grouping copies icons from vendorType, so types
 * should be loaded before vendors or vendor icons stay null. The tab helpers index vendorType by
 * tab position, where position 0 is ALL.
 */
package com.privatra.collpoll.marketplace.student.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.MarketplaceVendorType
import com.privatra.collpoll.network.ApiClient
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceStudentHomeViewModel(application: Application) : AndroidViewModel(application) {

    private val api = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
    var vendorType = MutableLiveData<ArrayList<MarketplaceVendorType>>()
    var masterData = ArrayList<MarketplaceVendor>()
    /**
     * LinkedHashMap keeps keys in order of each typeId's first appearance in masterData, so
     * ALL-tab sections follow the server's vendor order, not vendorType order.
     */
    var vendorMap = LinkedHashMap<Int, ArrayList<MarketplaceVendor>>()
    /**
     * True after any 200 response; false on a non-200 response, a network failure, or an exception
     * while starting the call.
     */
    var isVendorsFetched = MutableLiveData<Boolean>()
    var switchVendor = MutableLiveData<Boolean>()
    var selectedVendorName : String? = null
    var selectedVendor : ArrayList<MarketplaceVendor>? = ArrayList()
    /**
     * Counts vendorType entries including the ALL entry, so it is at least 1 once types have been
     * loaded or have failed.
     */
    var totalCount : Int? = 0

    fun fetchVendors() {
        try {
            // The call is asynchronous and its result arrives in vendorsCallback; the catch only
            // covers building or enqueuing the request.
            api.getVendors(Utils.getToken(getApplication()), null).enqueue(vendorsCallback)
        } catch (e: Exception) {
            isVendorsFetched.value = false
        }
    }

    fun generateVendorTypes(): ArrayList<MarketplaceVendorType> {
        val listVendors = ArrayList<MarketplaceVendorType>()
        if(vendorType.value!= null && vendorType.value?.isNotEmpty() == true){
            // Copies into a new list so callers can change the result without touching the
            // LiveData's list.
            listVendors.addAll(vendorType.value!!)
        }
        return listVendors
    }

    fun getDrawableForType(tabPosition: Int, selected : Boolean) : Drawable? {
        return if(vendorType.value != null && tabPosition > -1 &&
            tabPosition < vendorType.value!!.size &&
            !vendorType.value!![tabPosition].icon.isNullOrEmpty()){
            // Icons are matched case-insensitively with Locale.ROOT, so "Food" and "FOOD" both map
            // to the food drawables; any other icon falls to the info indicator.
            return when(vendorType.value!![tabPosition].icon?.lowercase(Locale.ROOT)){
                "food" -> if(selected) ContextCompat.getDrawable(getApplication(), R.drawable.ic_marketplace_food_selected) else ContextCompat.getDrawable(getApplication(), R.drawable.ic_marketplace_food_default)
                "all" -> if(selected) ContextCompat.getDrawable(getApplication(), R.drawable.ic_marketplace_all_selected) else ContextCompat.getDrawable(getApplication(), R.drawable.ic_marketplace_all_default)
                else -> if(selected) ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_info_selected) else ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_info_gray)
            }

        } else {
            if(selected) ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_info_selected) else ContextCompat.getDrawable(getApplication(), R.drawable.ic_indicator_info_gray)
        }
    }

    /**
     * Returns ArrayList<Any> because the ALL list mixes String headers with vendors. Example:
     * types [ALL(-1), Food(3)] and vendorMap {3:[v1,v2]} give position 0 → ["Food", v1, v2],
     * position 1 → [v1, v2], position 2 → null. The result is also null when vendorMap is empty or
     * the type has no vendors.
     */
    fun getVendorListForPosition(position: Int): ArrayList<Any>? {
        return if (vendorMap.isNotEmpty() && position > -1 && vendorType.value?.isNotEmpty() == true && position < vendorType.value!!.size && vendorType.value!![position].id != null) {
            // Id -1 is the built-in ALL entry added by updateVendorTypes.
            if(vendorType.value!![position].id!! == -1) {
                buildAllVendorList()
            } else if (vendorMap[vendorType.value!![position].id!!]?.isNotEmpty() == true) {
                val listTemp = ArrayList<Any>()
                // Copies into a new list so vendorMap's list is not handed out.
                listTemp.addAll(vendorMap[vendorType.value!![position].id!!]!!)
                listTemp
            } else {
                null
            }

        } else {
            null
        }

    }

    fun getVendorNamesForPosition(position: Int): MarketplaceVendorType? {
        return if(position > -1 && vendorType.value!=null &&
            position < vendorType.value!!.size){
            vendorType.value!![position]
        } else {
            null
        }
    }

    fun getVendorTypeNames(): ArrayList<String> {
        val listVendor = ArrayList<String>()
        if(vendorType.value != null && vendorType.value!!.isNotEmpty()){
            // Starts at index 1 to skip the ALL entry; empty names are dropped, so result indexes
            // can drift from tab positions.
            for(i in 1 until vendorType.value!!.size){
                if(vendorType.value!![i].name?.isNotEmpty() == true){
                    listVendor.add(vendorType.value!![i].name!!)
                }
            }
        }
        return listVendor
    }

    fun getVendorTypes() {
        try {
            // Both failure paths still call updateVendorTypes(null), so vendorType always ends
            // with at least the ALL entry.
            api.getVendorTypes(Utils.getToken(getApplication())).enqueue(vendorTypesCallback)
        } catch(e: Exception) {
            updateVendorTypes(null)
        }
    }

    fun selectVendor(position: Int?) {
        if(position != null && vendorType.value != null && vendorType.value!!.isNotEmpty() && position < vendorType.value!!.size){
            selectedVendorName = vendorType.value!![position].name
            // Null when the type has no id or no vendors in vendorMap; switchVendor is set true on
            // every valid selection so observers react even to repeats.
            selectedVendor = vendorType.value!![position].id?.let { vendorMap[it] }
            switchVendor.value = true
        }
    }

    private fun updateVendorTypes(list: java.util.ArrayList<MarketplaceVendorType>?) {
        val listVendorsTypes = ArrayList<MarketplaceVendorType>()
        // Prepended so tab position 0 is always ALL, which the position-based helpers rely on.
        val marketplaceVendorType = MarketplaceVendorType()
        marketplaceVendorType.id = -1
        marketplaceVendorType.name = "ALL"
        marketplaceVendorType.icon = "all"
        listVendorsTypes.add(marketplaceVendorType)
        if(list!= null && list.isNotEmpty()){
            listVendorsTypes.addAll(list)
        }
        totalCount = listVendorsTypes.size
        vendorType.value = listVendorsTypes
    }

    private fun groupVendorsByType() {
        // With empty masterData, vendorMap is left as it was, but success is still reported.
        if(masterData.isNotEmpty()){
            vendorMap.clear()
            for(vendor in masterData){
                // Icon comes from the matching loaded type; null if types are not loaded yet or
                // none matches.
                vendor.icon = getIconForType(vendor.typeId)
                // Vendors with a null typeId stay in masterData but never appear in any tab list.
                if(vendor.typeId!=null){
                    if(vendorMap.containsKey(vendor.typeId)){
                        val listTemp= vendorMap[vendor.typeId]?: ArrayList()
                        listTemp.add(vendor)
                        vendorMap[vendor.typeId!!] = listTemp
                    } else {
                        val listVendor = ArrayList<MarketplaceVendor>()
                        listVendor.add(vendor)
                        vendorMap[vendor.typeId!!] = listVendor
                    }
                }
            }
        }
        isVendorsFetched.value = true
    }

    private fun buildAllVendorList(): ArrayList<Any> {
        val listAllVendors = ArrayList<Any>()
        if(vendorMap.isNotEmpty()){
            for(key in vendorMap.keys){
                // Each group is preceded by its type name as a header; the name is "" when no
                // loaded type matches the key.
                listAllVendors.add(getNameForType(key))
                if(vendorMap[key]?.isNotEmpty() == true){
                    listAllVendors.addAll(vendorMap[key]!!)
                }
            }
        }
        return listAllVendors
    }

    private fun getIconForType(typeId: Int?): String? {
        return if(typeId!=null && vendorType.value!=null && vendorType.value!!.isNotEmpty()){
            vendorType.value!!.firstOrNull{
                it.id == typeId
            }?.icon
        } else {
            null
        }
    }

    private fun getNameForType(key: Any?): String {
        // The key > -1 check excludes the ALL id; any miss returns an empty string rather than
        // null.
        return if(key != null && key is Int && key > -1 &&
            vendorType.value!=null && vendorType.value!!.isNotEmpty()){
            for(vendor in vendorType.value!!){
                if(vendor.id == key){
                    return if(vendor.name!=null){
                        vendor.name!!
                    } else {
                        ""
                    }
                }
            }
            ""
        } else {
            ""
        }
    }

    fun isDataPresent(): Boolean {
        // True only after a successful fetch produced at least one vendor with a typeId.
        return vendorMap.isNotEmpty()
    }

    private val vendorTypesCallback = object: Callback<ArrayList<MarketplaceVendorType>> {
        override fun onResponse(
            call: Call<ArrayList<MarketplaceVendorType>>,
            response: Response<ArrayList<MarketplaceVendorType>>
        ) {
            // Only an exact 200 counts as success; any other code falls back to an ALL-only type
            // list.
            if(response.code() == 200){
                updateVendorTypes(response.body())
            } else {
                updateVendorTypes(null)
            }
        }

        override fun onFailure(call: Call<ArrayList<MarketplaceVendorType>>, t: Throwable) {
            updateVendorTypes(null)
        }

    }

    private val vendorsCallback = object : Callback<ArrayList<MarketplaceVendor>> {

        override fun onResponse(call: Call<ArrayList<MarketplaceVendor>>, response: Response<ArrayList<MarketplaceVendor>>) {
            // Any code other than 200 is reported as a failed fetch, leaving the previous
            // masterData and vendorMap untouched.
            if (response.code() == 200) {
                val list = response.body()
                // A 200 with an empty or null body clears the data and still reports success, so
                // observers can show the empty state.
                if(list!= null && list.isNotEmpty()){
                    masterData.clear()
                    masterData.addAll(list)
                    groupVendorsByType()
                } else {
                    masterData.clear()
                    vendorMap.clear()
                    isVendorsFetched.value = true
                }
            } else {
                isVendorsFetched.value = false
            }
        }

        override fun onFailure(call: Call<ArrayList<MarketplaceVendor>>, t: Throwable) {
            isVendorsFetched.value = false
        }
    }
}
