/*
 * Holds the state behind an add-product form: it loads categories, measurement units and vendors
 * from the asset API, remembers which category, sub-category, unit and vendor the user picked, and
 * submits new products or units. Loads run asynchronously through Retrofit enqueue, and their
 * callbacks fill the shared lists. The getX methods turn those lists into SingleSelectionEntry
 * rows with the current pick flagged, and the matching getXPosition methods return that pick's
 * index. A picker reports a chosen position through saveSelection, which stores the entry at that
 * index from the same list. Outcomes of the two write calls are posted to uomStatus and
 * productStatus, and attached media ids are kept in mediaList.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AssetCategoryProductDTO
import com.privatra.collpoll.assetmanagement.dto.AssetFromFieldType
import com.privatra.collpoll.assetmanagement.dto.AssetMeasurementUnit
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetProductBody
import com.privatra.collpoll.assetmanagement.dto.AssetSubCategory
import com.privatra.collpoll.assetmanagement.dto.AssetVendorDetail
import com.privatra.collpoll.assetmanagement.dto.AssetVendors
import com.privatra.collpoll.assetmanagement.dto.MeasurementUnitBody
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.network.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class AddProductViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The four selected fields are set only through saveSelection and its select helpers; the list
     * builders and position lookups match them against list entries by id, not by reference.
     */
    var selectedCategory: AssetCategoryProductDTO? = null
    var selectedSubCategory: AssetSubCategory? = null
    var selectedUnit: AssetMeasurementUnit? = null
    var selectedVendor: AssetVendorDetail? = null
    /**
     * Replaced only when the vendor load returns 200 with a non-null body, so an empty or failed
     * reload keeps the previous vendors; its seller list backs the vendor picker.
     */
    var assetVendors: AssetVendors? = null
    /**
     * Guards product submission: addAssetProduct sets it before enqueueing, and productCallback
     * clears it on every response and failure, so at most one product request is in flight.
     */
    var isLoading: Boolean = false
    private val apiService: AssetManagementApiService =
        ApiClient.getClient().create(AssetManagementApiService::class.java)
    /**
     * Set through value, so it must be written on the main thread; Retrofit on Android delivers
     * callbacks there, and the catch blocks run on the caller's thread.
     */
    var uomStatus: MutableLiveData<Boolean> = MutableLiveData()
    var productStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Positions passed to saveSelection index into these lists, so a reload that clears and
     * refills them can shift what a stored position refers to.
     */
    var assetCategories: ArrayList<AssetCategoryProductDTO> = arrayListOf()
    var measurementUnits: ArrayList<AssetMeasurementUnit> = arrayListOf()
    var mediaList: ArrayList<AssetMedia> = arrayListOf()

    /**
     * The endpoint takes a list, so the single unit is sent as a one-element list; any exception
     * while building the call reports false on uomStatus at once.
     */
    fun addMeasurementUnit(name: String?, code: String?) {
        try {
            val units = ArrayList<MeasurementUnitBody>()
            units.add(MeasurementUnitBody(name, code))
            apiService.addAssetMeasurementUnits(Utils.getToken(getApplication()), units)
                .enqueue(uomCallback)
        } catch (e: Exception) {
            uomStatus.value = false
        }
    }

    /**
     * Also called by uomCallback after a unit is added, so the new unit appears in the picker;
     * exceptions while building the call are swallowed.
     */
    fun getAssetMeasurementUnits() {
        try {
            apiService.getAssetMeasurementUnits(Utils.getToken(getApplication()))
                .enqueue(measurementUnitsCallback)
        } catch (e: Exception) {
        }
    }

    /**
     * isLoading is raised before enqueue so a second tap is ignored; if building or enqueueing the
     * call throws, the flag is dropped again so the user can retry.
     */
    fun addAssetProduct(products: ArrayList<AssetProductBody>) {
        try {
            // Ignore repeated submissions while a request is still running
            if (!isLoading) {
                isLoading = true
                apiService.addAssetProducts(Utils.getToken(getApplication()), products)
                    .enqueue(productCallback)
            }
        } catch (e: Exception) {
            isLoading = false
            productStatus.value = false
        }
    }

    fun getAssetCategoriesAndProducts() {
        try {
            apiService.getAssetCategoriesAndProducts(Utils.getToken(getApplication()))
                .enqueue(categoriesCallback)
        } catch (e: Exception) {
        }
    }

    fun getVendors() {
        try {
            apiService.getAssetVendors(Utils.getToken(getApplication())).enqueue(vendorsCallback)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null rather than an empty list when no vendors are loaded. A row is flagged only
     * when both ids are non-null and equal, e.g. sellers with ids 3, 5, 7 and a selected id of 5
     * give rows false, true, false.
     */
    fun getAssetVendorList(): java.util.ArrayList<SingleSelectionEntry>? {
        if (assetVendors != null && assetVendors!!.seller != null && assetVendors!!.seller!!.isNotEmpty()) {
            val names: ArrayList<SingleSelectionEntry> =
                java.util.ArrayList<SingleSelectionEntry>()
            for (vendor in assetVendors!!.seller!!) {
                val selected =
                    selectedVendor != null && selectedVendor?.id != null && vendor.id != null && selectedVendor?.id?.equals(
                        vendor.id
                    )!!
                names.add(SingleSelectionEntry(vendor.name, selected, true))
            }
            return names
        }
        return null
    }

    /**
     * Returns the index of the first seller whose id equals the selected vendor's id, or null when
     * nothing is selected, no sellers are loaded, or no id matches.
     */
    fun getVendorPosition(): Int? {
        if (assetVendors != null && assetVendors!!.seller != null && assetVendors!!.seller!!
                .isNotEmpty() && selectedVendor != null
        ) {
            for (x in assetVendors!!.seller!!.indices) {
                if (assetVendors!!.seller!![x].id == selectedVendor!!.id) {
                    return x
                }
            }
        }
        return null
    }

    /**
     * Labels each row with the unit's unit text; a unit is flagged only when both ids are non-null
     * and equal, and null is returned when no units are loaded.
     */
    fun getAssetUnits(): java.util.ArrayList<SingleSelectionEntry>? {
        if (measurementUnits.isNotEmpty()) {
            val units: ArrayList<SingleSelectionEntry> =
                java.util.ArrayList<SingleSelectionEntry>()
            for (unit in measurementUnits) {
                val selected =
                    selectedUnit != null && selectedUnit?.id != null && unit.id != null && selectedUnit?.id?.equals(
                        unit.id
                    )!!
                units.add(SingleSelectionEntry(unit.unit, selected, true))
            }
            return units
        }
        return null
    }

    fun getUnitPosition(): Int? {
        if (measurementUnits.isNotEmpty() && selectedUnit != null) {
            for (x in measurementUnits.indices) {
                if (measurementUnits[x].id == selectedUnit!!.id) {
                    return x
                }
            }
        }
        return null
    }

    /**
     * Same pattern as the vendor list, using category names; an empty assetCategories gives null.
     */
    fun getCategories(): java.util.ArrayList<SingleSelectionEntry>? {
        return if (assetCategories.isNotEmpty()) {
            val categories: ArrayList<SingleSelectionEntry> =
                java.util.ArrayList<SingleSelectionEntry>()
            for (category in assetCategories) {
                val selected =
                    selectedCategory != null && selectedCategory?.id != null && category.id != null && selectedCategory?.id?.equals(
                        category.id
                    )!!
                categories.add(SingleSelectionEntry(category.name, selected, true))
            }
            categories
        } else {
            null
        }
    }

    /**
     * Sub-categories come from the currently selected category, so this stays null until a
     * category is chosen and after it is replaced by one without sub-categories.
     */
    fun getSubCategories(): java.util.ArrayList<SingleSelectionEntry>? {
        if (selectedCategory != null && selectedCategory?.subCategory != null && selectedCategory?.subCategory?.isNotEmpty()!!) {
            val subCategories: ArrayList<SingleSelectionEntry> =
                java.util.ArrayList<SingleSelectionEntry>()
            for (subCategory in selectedCategory?.subCategory!!) {
                val selected =
                    selectedSubCategory != null && selectedSubCategory?.id != null && subCategory.id != null && selectedSubCategory?.id?.equals(
                        subCategory.id
                    )!!
                subCategories.add(SingleSelectionEntry(subCategory.name, selected, true))
            }
            return subCategories
        }
        return null
    }

    /**
     * Vendor errors are shown as a toast; the server's JSON message is used when the error body
     * parses and has a message, otherwise the fixed text.
     */
    private val vendorsCallback = object : retrofit2.Callback<AssetVendors?> {
        override fun onResponse(call: Call<AssetVendors?>, response: Response<AssetVendors?>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    assetVendors = response.body()
                }
            } else {
                var code: Int? = null
                var error: String? = null
                try {
                    // A missing error body becomes an empty string, which JSONObject rejects; the
                    // catch then leaves error null so the fixed text is used.
                    val obj = JSONObject(response.errorBody()?.string() ?: "")
                    error = obj.getString("message")
                    code = obj.getInt("status")
                } catch (e: Exception) {
                    error = null
                }

                if (code == null) {
                    response.code()
                }

                if (error.isNullOrEmpty()) {
                    error = "Unable to load vendors"
                }
                Toast.makeText(getApplication(), error, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onFailure(call: Call<AssetVendors?>, t: Throwable) {
            Toast.makeText(getApplication(), "Unable to load vendors", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On 200 the list is cleared before refilling, so a null or empty body leaves it empty and
     * getCategories returns null; other status codes show no toast, and only a network failure
     * does.
     */
    private val categoriesCallback =
        object : retrofit2.Callback<java.util.ArrayList<AssetCategoryProductDTO>?> {
            override fun onResponse(
                call: Call<ArrayList<AssetCategoryProductDTO>?>,
                response: Response<ArrayList<AssetCategoryProductDTO>?>
            ) {
                if (response.code() == 200) {
                    assetCategories.clear()
                    if (response.body() != null && response.body()?.isNotEmpty()!!) {
                        assetCategories.addAll(response.body()!!)
                    }
                } else {
                    var code: Int? = null
                    try {
                        val obj = JSONObject(response.errorBody()?.string() ?: "")
                        obj.getString("message")
                        code = obj.getInt("status")
                    } catch (e: Exception) {
                        e.message
                    }

                    if (code == null) {
                        response.code()
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<AssetCategoryProductDTO>?>, t: Throwable) {
                Toast.makeText(getApplication(), "Unable to load categories", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * Works like the category callback: a 200 replaces measurementUnits, and only onFailure tells
     * the user.
     */
    private val measurementUnitsCallback =
        object : retrofit2.Callback<java.util.ArrayList<AssetMeasurementUnit>?> {
            override fun onResponse(
                call: Call<ArrayList<AssetMeasurementUnit>?>,
                response: Response<ArrayList<AssetMeasurementUnit>?>
            ) {
                if (response.code() == 200) {
                    measurementUnits.clear()
                    if (response.body() != null && response.body()?.isNotEmpty()!!) {
                        measurementUnits.addAll(response.body()!!)
                    }
                } else {
                    var code: Int? = null
                    try {
                        val obj = JSONObject(response.errorBody()?.string() ?: "")
                        obj.getString("message")
                        code = obj.getInt("status")
                    } catch (e: Exception) {
                        e.message
                    }

                    if (code == null) {
                        response.code()
                    }
                }
            }

            override fun onFailure(
                call: Call<java.util.ArrayList<AssetMeasurementUnit>?>,
                t: Throwable
            ) {
                Toast.makeText(getApplication(), "Unable to load units", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    /**
     * Only status 200 counts as success; any other code, including other 2xx codes, takes the
     * error branch and posts false.
     */
    private val productCallback = object : retrofit2.Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() == 200) {
                Toast.makeText(getApplication(), "Product added successfully", Toast.LENGTH_SHORT)
                    .show()
                productStatus.value = true
            } else {
                var code: Int? = null
                var error: String? = null
                try {
                    // The server's "message" is shown when the error body is JSON; otherwise the
                    // fixed text below is shown.
                    val obj = JSONObject(response.errorBody()?.string() ?: "")
                    error = obj.getString("message")
                    code = obj.getInt("status")
                } catch (e: Exception) {
                    error = null
                }

                if (code == null) {
                    code = response.code()
                }

                if (error.isNullOrEmpty()) {
                    error = "Unable to add product. Please try again"
                }

                Toast.makeText(getApplication(), error, Toast.LENGTH_SHORT).show()
                productStatus.value = false
            }
            // Runs after both branches, so the next submission is accepted whether this one
            // succeeded or not.
            isLoading = false
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isLoading = false
            productStatus.value = false
        }
    }
    /**
     * Does not touch isLoading, so unit additions are not guarded against repeats the way product
     * submissions are.
     */
    private val uomCallback = object : retrofit2.Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() == 200) {
                // Reloads the unit list so the newly added unit can be picked; the reload finishes
                // later, after uomStatus is already true.
                getAssetMeasurementUnits()
                Toast.makeText(
                    getApplication(),
                    "Unit of Measurement added successfully",
                    Toast.LENGTH_SHORT
                ).show()
                uomStatus.value = true
            } else {
                var code: Int? = null
                var error: String? = null
                try {
                    val obj = JSONObject(response.errorBody()?.string() ?: "")
                    error = obj.getString("message")
                    code = obj.getInt("status")
                } catch (e: Exception) {
                    error = null
                }

                if (code == null) {
                    code = response.code()
                }

                if (error.isNullOrEmpty()) {
                    error = "Unable to add new Unit of Measurement"
                }

                Toast.makeText(getApplication(), error, Toast.LENGTH_SHORT).show()
                uomStatus.value = false
            }
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            uomStatus.value = false
        }
    }

    /**
     * A position at or past the end of the selected category's sub-categories is ignored, keeping
     * the previous pick; nothing happens when no category is selected.
     */
    private fun selectSubCategory(position: Int) {
        if (selectedCategory != null && selectedCategory?.subCategory != null) {
            if (selectedCategory?.subCategory!!.isNotEmpty() && position < selectedCategory?.subCategory!!.size) {
                selectedSubCategory = selectedCategory?.subCategory!![position]
            }
        }
    }

    /**
     * A null type or any other field type is ignored. Picking a category clears the sub-category,
     * but picking a unit or vendor leaves the other choices as they are.
     */
    fun saveSelection(type: AssetFromFieldType?, position: Int) {
        when (type) {
            AssetFromFieldType.uom -> selectUnit(position)
            AssetFromFieldType.category -> {
                selectCategory(position)
                // A new category invalidates the previously chosen sub-category
                selectedSubCategory = null
            }
            AssetFromFieldType.subcategory -> selectSubCategory(position)
            AssetFromFieldType.company -> selectVendor(position)
            else -> {
            }
        }
    }

    /**
     * Returns ids in insertion order; an entry without an id is sent as -1, e.g. ids 4, null, 9
     * give 4, -1, 9.
     */
    fun getProductMedias(): ArrayList<Int> {
        val medias: ArrayList<Int> = arrayListOf()
        for (media in mediaList) {
            medias.add(media.mediaId ?: -1)
        }
        return medias
    }

    /**
     * Returns the index of the first category whose id equals the selected category's id, or null
     * when none matches or nothing is selected.
     */
    fun getCategoryPosition(): Int? {
        if (assetCategories.isNotEmpty() && selectedCategory != null) {
            for (x in assetCategories.indices) {
                if (assetCategories[x].id == selectedCategory!!.id) {
                    return x
                }
            }
        }
        return null
    }

    /**
     * Appends without checking for duplicates, so adding the same id twice lists it twice in
     * getProductMedias.
     */
    fun addMediaInfo(id: Int?, name: String?) {
        val media: AssetMedia = AssetMedia()
        media.mediaId = id
        media.mediaName = name
        mediaList.add(media)
    }

    /**
     * Removes every entry with the given id, not only the first; passing null removes nothing,
     * because entries with a null id are skipped.
     */
    fun removeMediaInfo(id: Int?) {
        val iterator = mediaList.iterator()
        while (iterator.hasNext()) {
            val media = iterator.next()
            if (media.mediaId != null && media.mediaId == id) {
                iterator.remove()
            }
        }
    }

    /**
     * Needs both a selected category with sub-categories and a selected sub-category with a
     * non-null id; otherwise, or when no id matches, it returns null.
     */
    fun getSubCategoryPosition(): Int? {
        if (selectedCategory != null && selectedCategory?.subCategory != null && selectedCategory?.subCategory?.isNotEmpty()!!) {
            if (selectedSubCategory != null && selectedSubCategory?.id != null) {
                for (x in selectedCategory?.subCategory!!.indices) {
                    if (selectedCategory?.subCategory!![x].id == selectedSubCategory!!.id) {
                        return x
                    }
                }
            }
        }
        return null
    }

    /**
     * A null position, an empty list or a position at or past the end leaves the current category
     * unchanged.
     */
    private fun selectCategory(position: Int?) {
        if (assetCategories.isNotEmpty() && position != null) {
            if (position < assetCategories.size) {
                selectedCategory = assetCategories[position]
            }
        }
    }

    /**
     * A null position, no loaded units or a position at or past the end leaves the current unit
     * unchanged.
     */
    private fun selectUnit(position: Int?) {
        if (measurementUnits.isNotEmpty() && position != null) {
            if (position < measurementUnits.size) {
                selectedUnit = measurementUnits[position]
            }
        }
    }

    /**
     * Only name, code, unit name, sub-category code and company name are checked, each for being
     * non-null and non-empty; no other field of the body is checked.
     */
    fun isValid(body: AssetProductBody): Boolean {
        return !body.name.isNullOrEmpty() && !body.code.isNullOrEmpty() && !body.unitName.isNullOrEmpty()
                && !body.subCategoryCode.isNullOrEmpty() && !body.companyName.isNullOrEmpty()
    }

    /**
     * A missing vendor payload, no sellers, a null position or a position at or past the end
     * leaves the current vendor unchanged.
     */
    private fun selectVendor(position: Int?) {
        if (assetVendors != null && assetVendors!!.seller != null && assetVendors!!.seller!!
                .isNotEmpty() && position != null
        ) {
            if (position < assetVendors!!.seller!!.size) {
                selectedVendor = assetVendors!!.seller!![position]
            }
        }
    }
}
