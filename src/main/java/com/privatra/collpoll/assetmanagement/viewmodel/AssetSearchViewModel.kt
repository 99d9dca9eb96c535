/*
 * Searches one of several asset-management lists (assets, departments, hostel locations or member
 * cards, picked by type) and exposes the result to a screen through LiveData flags. fetchData
 * sends one Retrofit request for the current type, and isLoading ensures only one runs at a time.
 * The matching callback clears or extends backupData, then applyDetails appends the parsed items
 * and calls performFiltering. performFiltering rebuilds masterData from backupData and query and
 * raises emptyMessage or infoMessage, while a failed or non-200 call raises errorMessage. Set
 * type, and any query, productInfo or selectedId, before calling fetchData.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.AssetSearchType
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartment
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartmentDTO
import com.privatra.collpoll.assetmanagement.dto.ProductAssetDTO
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.dto.HostelOption

import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetSearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once per view model; each request also passes a token read from Utils.getToken at the
     * moment it is sent.
     */
    private val apiService = ApiClient.getClient().create(AssetManagementApiService::class.java)
    /**
     * Read at construction; only the department request uses it, for its collegeId.
     */
    private val user = CollPollApplication.getInstance().user
    /**
     * Every item received for the current search, accumulated across asset pages and replaced on
     * each successful non-asset response; masterData is derived from it.
     */
    var backupData: ArrayList<Any> = ArrayList()

    var query: String? = null
    var productInfo: AssetProduct? = null
    var subCategoryName: String? = null
    var type: AssetSearchType? = null
    var shouldPaginate: Boolean? = false
    var isLoading: Boolean = false
    /**
     * Asset page number last requested, starting at 1; a response while this is 1 replaces
     * backupData instead of appending to it.
     */
    var page: Int? = null
    /**
     * Number of items in backupData after the last non-empty asset page, which fetchData uses to
     * pick the next page.
     */
    var count: Int? = null
    /**
     * True when the last asset page came back with exactly 20 items, meaning another page may
     * exist.
     */
    var isMoreAvailable: Boolean = false
    /**
     * Id of the department or hostel to mark as selected when its list arrives; asset and member
     * lists ignore it.
     */
    var selectedId: Int? = null

    /**
     * Items from the latest asset page only; with a non-empty query these are shown instead of the
     * whole of backupData.
     */
    var newEntries: ArrayList<AssetDetail> = ArrayList()
    /**
     * The list to display, rebuilt from backupData on every performFiltering call.
     */
    var masterData: ArrayList<Any> = ArrayList()
    /**
     * These three flags are only ever set to true, so an observer tells them apart by which one
     * fired. Retrofit delivers enqueue callbacks on the Android main thread, which allows setting
     * value directly from them.
     */
    var infoMessage: MutableLiveData<Boolean> = MutableLiveData()
    var emptyMessage: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Handles asset pages; unlike the other callbacks it keeps backupData for pages after the
     * first, so the list grows as the user pages.
     */
    private val productAssetCallback = object : Callback<ProductAssetDTO> {
        override fun onFailure(call: Call<ProductAssetDTO>, t: Throwable) {
            isLoading = false

            errorMessage.value = true
        }

        override fun onResponse(call: Call<ProductAssetDTO>, response: Response<ProductAssetDTO>) {
            isLoading = false
            // Only status 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.code() == 200) {
                if (page == 1) {
                    backupData.clear()
                }
                applyDetails(response.body()!!)
            } else {
                var message: String? = null
                var status: Int? = null
                try {
                    // The error body is read as JSON with message and status fields; a missing
                    // body becomes an empty string, which JSONObject rejects, so control lands in
                    // the catch.
                    val error = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(error)
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (e: Exception) {
                    message = e.message
                }
                if (status == null) {
                    response.code()
                }
                if (message != null && message.isEmpty()) {

                }

                // Whatever was parsed, the screen receives only the error flag.
                errorMessage.value = true
            }
        }
    }
    /**
     * The department, hostel and member callbacks share one shape: a 200 replaces backupData
     * completely because those lists are fetched whole, and anything else raises errorMessage.
     */
    private val departmentCallback = object : Callback<CollegeDepartmentDTO> {
        override fun onFailure(call: Call<CollegeDepartmentDTO>, t: Throwable) {
            isLoading = false
            errorMessage.value = true
        }

        override fun onResponse(call: Call<CollegeDepartmentDTO>, response: Response<CollegeDepartmentDTO>) {
            isLoading = false
            if (response.code() == 200) {
                backupData.clear()
                applyDetails(response.body()!!)
            } else {
                var message: String? = null
                var status: Int? = null
                try {
                    val error = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(error)
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (e: Exception) {
                    message = e.message
                }
                if (status == null) {
                    response.code()
                }
                if (message != null && message.isEmpty()) {

                }

                errorMessage.value = true
            }
        }
    }
    private val hostelCallback = object : Callback<ArrayList<HostelOption>> {
        override fun onFailure(call: Call<ArrayList<HostelOption>>, t: Throwable) {
            isLoading = false
            errorMessage.value = true
        }

        override fun onResponse(call: Call<ArrayList<HostelOption>>, response: Response<ArrayList<HostelOption>>) {
            isLoading = false
            if (response.code() == 200) {
                backupData.clear()
                applyDetails(response.body()!!)
            } else {
                var message: String? = null
                var status: Int? = null
                try {
                    val error = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(error)
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (e: Exception) {
                    message = e.message
                }
                if (status == null) {
                    response.code()
                }
                if (message != null && message.isEmpty()) {

                }
                errorMessage.value = true
            }
        }
    }
    private val userCardCallback = object : Callback<ArrayList<UserCard>> {
        override fun onFailure(call: Call<ArrayList<UserCard>>, t: Throwable) {
            isLoading = false
            errorMessage.value = true
        }

        override fun onResponse(call: Call<ArrayList<UserCard>>, response: Response<ArrayList<UserCard>>) {
            isLoading = false
            if (response.code() == 200) {
                backupData.clear()
                applyDetails(response.body()!!)
            } else {
                var message: String? = null
                var status: Int? = null
                try {
                    val error = response.errorBody()?.string() ?: ""
                    val jsonObject = JSONObject(error)
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (e: Exception) {
                    message = e.message
                }
                if (status == null) {
                    response.code()
                }
                if (message != null && message.isEmpty()) {

                }
                errorMessage.value = true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyDetails(body: Any) {
        // Dispatches on type rather than on the body's class, so a body that does not match the
        // current type adds nothing. When type is null nothing is added, but filtering still runs
        // and reports the list as empty or not.
        type?.let {
            when (it) {
                AssetSearchType.DEPARTMENT -> {
                    if (body is CollegeDepartmentDTO) {
                        // A null or empty department list leaves backupData empty, because the
                        // callback has already cleared it.
                        if (body.res != null && body.res.isNotEmpty()) {
                            // The department whose id equals selectedId gets isSelected set before
                            // it is stored, so the list shows the current choice; if nothing
                            // matches, all stay unselected.
                            selectedId?.let { departmentId ->
                                body.res.find { dept -> dept.id == departmentId }?.isSelected = true
                            }
                            backupData.addAll(body.res)
                        }
                    }
                }

                AssetSearchType.ASSET -> {
                    if (body is ProductAssetDTO) {
                        if (body.assetDetails != null && body.assetDetails.isNotEmpty()) {
                            backupData.addAll(body.assetDetails)
                            // A full page suggests more may exist: 20 items gives true, 13 gives
                            // false, and an empty page also sets it to false below.
                            isMoreAvailable = body.assetDetails.size == 20
                            // A running total, for example 20 after page 1 and 40 after page 2,
                            // which fetchData turns into the next page number.
                            count = backupData.size
                            newEntries = body.assetDetails
                        } else {
                            isMoreAvailable = false
                            newEntries.clear()
                        }
                    } else {
                        isMoreAvailable = false
                        newEntries.clear()
                    }
                }

                AssetSearchType.LOCATION -> {
                    // Hostel options arrive as an untyped list, so the selected one is found with
                    // an is-check before isSelected is set.
                    if (body is ArrayList<*> && body.isNotEmpty()) {
                        selectedId?.let { hostelId ->
                            (body.find { location -> location is HostelOption && location.id == hostelId } as? HostelOption)?.isSelected = true
                        }
                        backupData.addAll(body as ArrayList<Any>)
                    }
                }

                else -> {
                    // Member cards and any other type are stored as received, without selection
                    // marking.
                    if (body is ArrayList<*> && body.isNotEmpty()) {
                        backupData.addAll(body as ArrayList<Any>)
                    }
                }
            }
        }
        performFiltering()
    }

    /**
     * shouldReset only affects asset searches, where it restarts at page 1; the other types always
     * refetch their whole list. Nothing is sent when type is null or when a request is already in
     * flight.
     */
    fun fetchData(shouldReset: Boolean) {
        type?.let { searchType ->
            if (!isLoading) {
                // Set before the request so that a second call is ignored until a callback clears
                // it, on success or on failure.
                isLoading = true
                when (searchType) {
                    AssetSearchType.ASSET -> {
                        isLoading = true
                        // Pages hold 20 items; continue after the ones already loaded
                        page =
                                if (shouldReset) 1 else {
                                    // Worked values using integer division: count null or below 10
                                    // gives page 1; count 20 gives 1 + 20/20 = 2; count 35 gives 1
                                    // + 1 = 2; count 40 gives 3.
                                    var pageCount = 1
                                    count?.let {
                                        if (it >= 10) {
                                            pageCount = 1 + (it / 20)
                                        }
                                    }
                                    pageCount
                                }
                        val token = Utils.getToken(getApplication())

                        // A null productInfo sends a null product id. The query goes out with the
                        // request, and the page size of 20 matches the fullness check in
                        // applyDetails.
                        apiService.getProductAssets(token, productInfo?.id, page ?: 1, 20, query)
                            .enqueue(productAssetCallback)
                    }

                    AssetSearchType.DEPARTMENT -> {
                        isLoading = true
                        val token = Utils.getToken(getApplication())

                        apiService.getDepartments(token, user.collegeId)
                            .enqueue(departmentCallback)
                    }

                    AssetSearchType.LOCATION -> {
                        isLoading = true
                        val token = Utils.getToken(getApplication())

                        apiService.getHostels(token)
                            .enqueue(hostelCallback)
                    }

                    else -> {
                        isLoading = true
                        val token = Utils.getToken(getApplication())

                        // Members are requested as one batch of at most 20 from offset 0, with the
                        // query and the strings faculty and administrator as further arguments,
                        // then filtered again by name on the device.
                        apiService.getMembers(token, 20, 0, query, "faculty", "administrator")
                            .enqueue(userCardCallback)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun performFiltering() {
        // Cleared first so stale results never survive; with an empty backupData or a null type it
        // stays empty and emptyMessage fires.
        masterData.clear()
        if (backupData.isNotEmpty()) {
            type?.let { searchType ->
                if (query != null && query!!.isNotEmpty()) {
                    when (searchType) {
                        // Assets are not filtered on the device: the query was already sent with
                        // the asset request, so the latest page is shown as received.
                        AssetSearchType.ASSET -> {
                            masterData.clear()
                            masterData.addAll(newEntries)
                        }
                        AssetSearchType.DEPARTMENT -> {
                            (backupData as ArrayList<CollegeDepartment>).forEach { item ->
                                item.name?.let {
                                    if (it.isNotEmpty()) {
                                        // A case-insensitive substring match that uses Locale.ROOT
                                        // so the result does not depend on the device language;
                                        // for example, query lab matches Chem Lab. Items with a
                                        // null or empty name are skipped.
                                        if (it.lowercase(Locale.ROOT).contains(query!!.lowercase(Locale.ROOT))) {
                                            masterData.add(item)
                                        }
                                    }
                                }
                            }
                        }
                        AssetSearchType.LOCATION -> {
                            (backupData as ArrayList<HostelOption>).forEach { item ->
                                item.name?.let {
                                    if (it.isNotEmpty()) {
                                        if (it.lowercase(Locale.ROOT).contains(query!!.lowercase(Locale.ROOT))) {
                                            masterData.add(item)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            (backupData as ArrayList<UserCard>).forEach { item ->
                                item.name?.let {
                                    if (it.isNotEmpty()) {
                                        if (it.lowercase(Locale.ROOT).contains(query!!.lowercase(Locale.ROOT))) {
                                            masterData.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A null or empty query shows everything held, including all loaded asset
                    // pages.
                    masterData.addAll(backupData)
                }
            }
        }
        // Each call raises exactly one of emptyMessage or infoMessage.
        if (masterData.isEmpty()) {
            emptyMessage.value = true
        } else {
            infoMessage.value = true
        }
    }
}
