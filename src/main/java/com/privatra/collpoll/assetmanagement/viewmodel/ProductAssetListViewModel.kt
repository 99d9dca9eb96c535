/*
 * Loads one product's details, then the first page of its assets, and flattens both into one mixed
 * list for display. A 200 reply to getProductDetails stores productInfo and then, only when that
 * body is non-null, starts getProductAssets for that product's id. The assets reply rebuilds
 * masterData and sets infoMessage to true, or sets errorMessage when nothing could be shown.
 * Non-200 replies are read as JSON, and the server's "message" is used when present; otherwise a
 * generic text is shown.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AssetBanner
import com.privatra.collpoll.assetmanagement.dto.AssetDescription
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.BannerType
import com.privatra.collpoll.assetmanagement.dto.ProductAssetDTO
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductAssetListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One Retrofit service built from the shared client, used by both fetch methods.
     */
    private val apiService: AssetManagementApiService = ApiClient.getClient().create(AssetManagementApiService::class.java)
    var subCategoryId: Int? = null
    var subCategoryName: String? = null
    var productId: Int? = null
    var productInfo: AssetProduct? = null
    var isLoading: Boolean? = false

    /**
     * Holds rows of mixed types in display order: AssetBanner headers, the AssetProduct, an
     * AssetDescription, the asset entries, and a trailing Int. It is cleared and refilled by
     * populateMasterData on each successful assets reply.
     */
    var masterData = ArrayList<Any>()
    /**
     * Set to true only after masterData has been rebuilt with at least one row, so observers can
     * read masterData at that point.
     */
    var infoMessage = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    /**
     * Uses productInfo's id, so productInfo should be loaded first; if it is null, a null id is
     * sent. An exception while getting the token or enqueuing is turned into the generic
     * errorMessage.
     */
    fun getProductAssets() {
        try {
            val token: String = Utils.getToken(getApplication())
            // first page of 10 assets
            apiService.getProductAssets(token, productInfo?.id, 1, 10, null).enqueue(productAssetsCallback)
        } catch (e: Exception) {
            errorMessage.setValue("No data found. Please try again")
        }
    }

    fun getProductDetails() {
        try {
            val token: String = Utils.getToken(getApplication())
            // A missing productId is sent as -1.
            apiService.getProductDetails(token, id = productId ?: -1).enqueue(productDetailsCallback)
        } catch (e: Exception) {
            errorMessage.setValue("No data found. Please try again")
        }
    }

    private val productDetailsCallback: Callback<AssetProduct> = object : Callback<AssetProduct> {
        override fun onResponse(call: Call<AssetProduct>, response: Response<AssetProduct>) {
            if (response.code() == 200) {
                productInfo = response.body()
                productInfo?.let { getProductAssets() }
            } else {
                // This local shadows the LiveData of the same name, which is why the assignment
                // below names the outer class.
                var errorMessage: String? = ""
                var errorCode: Int? = null

                try {
                    // An absent error body becomes "", which JSONObject rejects; the generic text
                    // below is then shown.
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    // Expects a body such as {"message": "...", "status": 400}. If the body is not
                    // JSON or lacks either key, the message is reset to null.
                    val jObjError = JSONObject(errorBody)
                    errorMessage = jObjError.getString("message")
                    errorCode = jObjError.getInt("status")
                } catch (e: Exception) {
                    errorMessage = null
                }

                if (errorCode == null) {
                    errorCode = response.code()
                }

                // Both a null and an empty message fall back, so {"message": ""} also shows the
                // generic text.
                this@ProductAssetListViewModel.errorMessage.value =
                        if (errorMessage.isNullOrEmpty()) "No data found. Please try again" else errorMessage
            }
        }

        override fun onFailure(call: Call<AssetProduct>, t: Throwable) {
            errorMessage.value = "No data found. Please try again"
        }

    }

    private val productAssetsCallback: Callback<ProductAssetDTO> = object : Callback<ProductAssetDTO> {
        override fun onResponse(call: Call<ProductAssetDTO>, response: Response<ProductAssetDTO>) {
            if (response.code() == 200) {
                // Any other status goes through the same JSON error handling as the details
                // callback.
                populateMasterData(response.body()!!)
            } else {
                var errorMessage: String? = ""
                var errorCode: Int? = null

                try {
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val jObjError = JSONObject(errorBody)
                    errorMessage = jObjError.getString("message")
                    errorCode = jObjError.getInt("status")
                } catch (e: Exception) {
                    errorMessage = null
                }

                if (errorCode == null) {
                    errorCode = response.code()
                }

                this@ProductAssetListViewModel.errorMessage.value =
                        if (errorMessage.isNullOrEmpty()) "No data found. Please try again" else errorMessage
            }
        }

        override fun onFailure(call: Call<ProductAssetDTO>, t: Throwable) {
            errorMessage.value = "No data found. Please try again"
        }

    }

    /**
     * Example: a product with a description, totalItems 25 and 10 asset details gives 16 rows.
     * These are a "Product Details" header, the product, a "Description" header, the description,
     * a "25 Assets" search header, the 10 assets and the Int 15.
     */
    private fun populateMasterData(masterData: ProductAssetDTO) {
        this.masterData.clear()
        if (productInfo != null) {
            this.masterData.add(AssetBanner(BannerType.HEADER, "Product Details"))
            this.masterData.add(productInfo!!)
        }
        // A non-empty description implies productInfo is non-null, so the !! on the next line
        // holds.
        if (!productInfo?.description.isNullOrEmpty()) {
            this.masterData.add(AssetBanner(BannerType.HEADER, "Description"))
            this.masterData.add(AssetDescription(productInfo!!.description, 2))
        }
        // The asset section needs both a positive count and a non-empty list. A totalItems of 0
        // leaves only the product sections.
        if (masterData.totalItems != null && masterData.totalItems!! > 0 && !masterData.assetDetails.isNullOrEmpty()) {
            this.masterData.add(AssetBanner(BannerType.HEADER_WITH_SEARCH, formatAssetCountText(masterData.totalItems!!)))
            this.masterData.addAll(masterData.assetDetails!!)
            // count of assets beyond the first page
            when {
                // For example, 12 total adds 2. Exactly 10 adds nothing.
                masterData.totalItems!! > 10 -> this.masterData.add(masterData.totalItems!! - 10)
            }
        }
        when {
            // The list can only be empty when productInfo is null and no assets were returned.
            this.masterData.isEmpty() -> errorMessage.value = "No data found. Please try again"
            else -> infoMessage.value = true
        }
    }

    private fun formatAssetCountText(totalItems: Int): String {
        return when {
            // Only called with a positive count, so 1 gives "1 Asset" and 2 gives "2 Assets".
            totalItems > 1 -> "$totalItems Assets"
            else -> "$totalItems Asset"
        }
    }
}
