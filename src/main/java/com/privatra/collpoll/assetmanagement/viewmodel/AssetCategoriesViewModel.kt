/*
 * Loads asset categories, with their subcategories and products, from the API, then tracks the
 * user's category, subcategory and search text to publish a filtered product list.
 * getAssetCategoriesAndProducts fills masterData through categoryCallback and sets
 * autoPopulateCategory. updateCategory then picks a category, prefillSubCategory selects its first
 * subcategory, and updateProductList copies that subcategory's products into backupList before
 * performFiltering publishes the matches to productList. Each step reads state the step before it
 * set, so this order matters.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AssetCategoryProductDTO
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.AssetSubCategory
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.Locale

class AssetCategoriesViewModel(application: Application) : AndroidViewModel(application) {
    private val apiService = ApiClient.getClient().create(AssetManagementApiService::class.java)
    var masterData = ArrayList<AssetCategoryProductDTO>()
    var categoryPosition: Int? = null
    /**
     * Holds the unfiltered products of the selected subcategory. performFiltering reads only this
     * list, so updateProductList must refill it before any filtering.
     */
    var backupList = ArrayList<AssetProduct>()
    var selectedCategory: AssetCategoryProductDTO? = null
    var selectedSubCategory: AssetSubCategory? = null
    var query: String? = null

    var infoMessage = MutableLiveData<String>()
    var successMessage = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    var prefillSubCategory = MutableLiveData<String?>()
    var autoPopulateCategory = MutableLiveData<Boolean>()
    var productList = MutableLiveData<ArrayList<AssetProduct>>()

    fun getAssetCategoriesAndProducts() {
        try {
            infoMessage.value = "Getting asset categories. Please wait..."
            // The request runs asynchronously and its results arrive in categoryCallback. The
            // catch only covers exceptions thrown while building or enqueuing the call.
            apiService.getAssetCategoriesAndProducts(Utils.getToken(getApplication()))
                .enqueue(categoryCallback)
        } catch (e: Exception) {
            errorMessage.value = "No categories found. Please try again"
        }
    }

    private val categoryCallback = object : Callback<ArrayList<AssetCategoryProductDTO>> {
        override fun onResponse(
            call: Call<ArrayList<AssetCategoryProductDTO>>,
            response: Response<ArrayList<AssetCategoryProductDTO>>
        ) {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                // masterData is cleared only on HTTP 200, so a failed reload keeps the categories
                // that were already loaded.
                masterData.clear()
                if (!response.body().isNullOrEmpty()) {
                    masterData.addAll(response.body()!!)
                    autoPopulateCategory.value = true
                } else {
                    errorMessage.value = "No categories found. Please try again"
                }
            } else {
                var error: String? = null
                var status: Int? = null
                try {
                    // An absent error body becomes an empty string, which JSONObject rejects, so
                    // the message falls back to the default below.
                    val errorJson = JSONObject(
                        if (response.errorBody() != null) response.errorBody()!!
                            .string() else ""
                    )
                    // The error body is read as a JSON object with "message" and "status". If
                    // either key is missing, its getter throws and the catch sets error back to
                    // null, so the default message is shown even when only "status" is absent.
                    error = errorJson.getString("message")
                    status = errorJson.getInt("status")
                } catch (e: Exception) {
                    error = null
                }
                var finalStatus = response.code()
                if (status != null)
                    finalStatus = status
                var finalError = "No categories found. Please try again"
                if (error != null && error.isNotEmpty())
                    finalError = error
                errorMessage.value = finalError
            }
        }

        override fun onFailure(call: Call<ArrayList<AssetCategoryProductDTO>>, t: Throwable) {
            errorMessage.value = "No categories found. Please try again"
        }
    }

    fun getCategoryFromPosition(position: Int): AssetCategoryProductDTO? {
        // Returns null when the list is empty or the position is at or past the end. For example,
        // with 3 categories, position 3 gives null.
        if (masterData.isNotEmpty() && position < masterData.size)
            return masterData[position]
        return null
    }

    fun getSubCategories(): ArrayList<AssetSubCategory>? {
        return selectedCategory?.subCategory
    }

    fun getSubCategoryFromPosition(position: Int): AssetSubCategory? {
        // Returns null when no category is selected or the selected category has no subcategory
        // list.
        if (selectedCategory?.subCategory == null)
            return null
        else if (position < selectedCategory!!.subCategory!!.size)
            return selectedCategory!!.subCategory!![position]
        return null
    }

    fun performFiltering() {
        val filteredList = ArrayList<AssetProduct>()
        if (backupList.isNotEmpty()) {
            // Matching is a case-insensitive substring test on the name first, then on the code.
            // For example, the query "LAP" matches the name "Laptop". Because of the else-if, a
            // product matching both is added only once. A null or empty query publishes every
            // product in backupList.
            if (!query.isNullOrEmpty()) {
                backupList.forEach {
                    if (!it.name.isNullOrEmpty() && it.name!!.toLowerCase(Locale.ROOT)
                            .contains(query!!.toLowerCase(Locale.ROOT))
                    ) {
                        filteredList.add(it)
                    } else if (!it.code.isNullOrEmpty() && it.code!!.toLowerCase(Locale.ROOT)
                            .contains(query!!.toLowerCase(Locale.ROOT))
                    ) {
                        filteredList.add(it)
                    }
                }
            } else {
                filteredList.addAll(backupList)
            }
        }
        // Publishes a new list each time, which is empty when backupList is empty.
        productList.value = filteredList
    }


    fun prefillSubCategory() {
        val subCategories = getSubCategories()
        if (subCategories.isNullOrEmpty()) {
            selectedSubCategory = null
            prefillSubCategory.value = null
        } else {
            // Picks the first subcategory automatically. This must run after updateCategory,
            // because it reads selectedCategory.
            selectedSubCategory = getSubCategoryFromPosition(0)
            prefillSubCategory.value = selectedSubCategory?.name
        }
    }

    fun updateCategory(categoryPosition: Int) {
        this.categoryPosition = categoryPosition
        selectedCategory = getCategoryFromPosition(categoryPosition)
        // The previous subcategory belonged to the old category, so it is cleared until
        // prefillSubCategory or the user picks a new one.
        selectedSubCategory = null
    }

    fun updateProductList() {
        backupList.clear()
        if (selectedSubCategory?.products.isNullOrEmpty()) {
            // Publishes null rather than an empty list, so observers must handle null. The saved
            // query is kept and applied to the new products in the other branch.
            productList.value = null
        } else {
            backupList.addAll(selectedSubCategory!!.products!!)
            performFiltering()
        }
    }

}
