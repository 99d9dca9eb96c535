/*
 * Runs a multi-step "add asset" form. Three network fetches fill in-memory lists: vendors,
 * conditions and field mappings. When the last of the three finishes, mappingFetchStatus fires so
 * the caller can run generateDataSet, which builds the ordered clusters of form entries in
 * masterData. The UI then edits entries by cluster and field position through the update, media
 * and status methods, and each edit republishes that cluster's completeness through clusterStatus.
 * Validation and submission read the same masterData, with buildAddAssetRequestBody mapping
 * entries to DTOs by heading and title, and a 200 reply to addAsset sets flowComplete.
 */
package com.privatra.collpoll.assetmanagement.viewmodel

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.AssetManagementApiService
import com.privatra.collpoll.assetmanagement.dto.AddAssetRequestBody
import com.privatra.collpoll.assetmanagement.dto.AssetCondition
import com.privatra.collpoll.assetmanagement.dto.AssetDetailDTO
import com.privatra.collpoll.assetmanagement.dto.AssetDropdownEntry
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.assetmanagement.dto.AssetMappingDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMappingValuesDTO
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetOption
import com.privatra.collpoll.assetmanagement.dto.AssetServiceTypes
import com.privatra.collpoll.assetmanagement.dto.AssetVendors
import com.privatra.collpoll.assetmanagement.dto.AssetWarrantyTypes
import com.privatra.collpoll.assetmanagement.dto.InsuranceDetailsDTO
import com.privatra.collpoll.assetmanagement.dto.PurchaseDetailsDTO
import com.privatra.collpoll.assetmanagement.dto.ServiceDetailsDTO
import com.privatra.collpoll.assetmanagement.dto.WarrantyDetailsDTO
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.studentform.dto.StepInfo
import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel because several steps need the application context: reading the auth
 * token, reading a string resource while building the purchase cluster, and showing the error
 * toast after a failed submit.
 */
class AddAssetViewModel(
    application: Application
) : AndroidViewModel(application) {
    var subCategoryName: String? = null
    /**
     * Stays null until the vendors fetch returns 200 with a body. While it is null, the vendor,
     * insurer, service-provider and warranty-provider dropdown builders all return null.
     */
    var assetVendors: AssetVendors? = null
    /**
     * Cleared and refilled on every 200 response from the conditions fetch. An error or a failure
     * leaves the earlier contents in place.
     */
    var assetConditions: ArrayList<AssetCondition> = arrayListOf()
    /**
     * Each mapping becomes one entry of the "Field Values" cluster. When this list is empty, that
     * cluster is not created, and every later cluster moves down one position.
     */
    var assetMappings: ArrayList<AssetMappingDetail> = arrayListOf()
    /**
     * Built once per view model from the shared Retrofit client, and reused by all four requests.
     */
    private val assetService: AssetManagementApiService =
        ApiClient.getClient().create(AssetManagementApiService::class.java)
    private val gson: Gson = CollPollApplication.getInstance().gson

    /**
     * Each of the three fetch flags is set to true before its request is queued. It is set back to
     * false in every exit path: success, error, failure, or an exception thrown while queuing.
     * onFetchFinished publishes completion only when all three flags are false.
     */
    var fetchingVendors: Boolean = false
    var fetchingConditions: Boolean = false
    var fetchingMappings: Boolean = false
    /**
     * Guards addAsset so a second tap cannot queue a second request while one is in flight. It is
     * cleared when that request gets a response or fails.
     */
    var isLoading: Boolean = false

    /**
     * Passed to the asset-fields request, with -1 sent in its place when it is null.
     */
    var subCategoryId: Int? = null
    /**
     * Sent as productId.toString(), so a null value reaches the request as the text "null".
     */
    var productId: Int? = null
    /**
     * Insertion order fixes each cluster's step position. Asset Details is 0. Field Values is 1
     * when mappings exist. Then come Purchase, Warranty, Insurance and Service Details. For
     * example, Purchase Details sits at position 2 with mappings and at position 1 without them.
     */
    var masterData: LinkedHashMap<String, ArrayList<AssetFormEntry>> = linkedMapOf()
    /**
     * Set to true when a quantity above one forces the asset code back to auto-generate, so the
     * code field can be redrawn.
     */
    var refreshCode: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true when typing a manual asset code clears a quantity above one, so the quantity
     * field can be redrawn.
     */
    var refreshCount: MutableLiveData<Boolean> = MutableLiveData()
    var generateQrCode: Boolean = false

    /**
     * Receives true once all three fetches have finished, whether each one succeeded or not.
     */
    var mappingFetchStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written as a side effect of isClusterComplete. It therefore holds the last cluster checked,
     * which also covers checks made by getStepInfo and changeStepStatus.
     */
    var selectedClusterIndex: Int? = null
    var selectedCondition: AssetCondition? = null

    /**
     * Holds the completeness of the cluster most recently passed to changeStepStatus.
     */
    val clusterStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true only when the add-asset request returns HTTP 200.
     */
    val flowComplete: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A 200 reply with a null body keeps whatever vendors were stored before. Either way, the
     * vendor flag is cleared and the combined completion check runs.
     */
    private val vendorsCallback: Callback<AssetVendors> = object : Callback<AssetVendors> {
        override fun onResponse(call: Call<AssetVendors>, response: Response<AssetVendors>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    assetVendors = response.body()
                }
            } else {
                // The error body is read as JSON with "message" and "status" keys. A missing body,
                // a body that is not JSON, or a missing key makes JSONObject throw, and the
                // exception's own message is kept instead.
                var message: String? = ""
                var status: Int? = null
                try {
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!
                        .string()
                    else
                        ""
                    val jsonObject = JSONObject(errorBody)
                    message = jsonObject.getString("message")
                    status = jsonObject.getInt("status")
                } catch (ex: Exception) {
                    message = ex.message
                }
                // If status could not be parsed from the body, the HTTP code is used.
                status = status ?: response.code()
                if (!message.isNullOrEmpty()) {

                }
            }
            // Clearing the flag on the error path as well as on success lets the combined
            // completion fire even when this fetch was rejected.
            fetchingVendors = false
            onFetchFinished()
        }

        // A network failure also counts as finished. The vendor-based dropdowns then come out
        // null.
        override fun onFailure(call: Call<AssetVendors>, t: Throwable) {
            fetchingVendors = false
            onFetchFinished()
        }

    }

    /**
     * Same flow as the vendors callback, but it fills assetConditions.
     */
    private val conditionsCallback: Callback<ArrayList<AssetCondition>> =
        object : Callback<ArrayList<AssetCondition>> {
            override fun onResponse(
                call: Call<ArrayList<AssetCondition>>,
                response: Response<ArrayList<AssetCondition>>
            ) {
                if (response.code() == 200) {
                    // Clearing before adding keeps a repeated fetch from doubling the list. A 200
                    // reply with an empty body leaves the list empty, so buildConditionDropdown
                    // returns null.
                    assetConditions.clear()
                    if (response.body() != null && response.body()!!.isNotEmpty()) {
                        assetConditions.addAll(response.body()!!)
                    }
                } else {
                    var message: String? = ""
                    var status: Int? = null
                    try {
                        val errorBody = if (response.errorBody() != null) response.errorBody()!!
                            .string()
                        else
                            ""
                        val jsonObject = JSONObject(errorBody)
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (ex: Exception) {
                        message = ex.message
                    }
                    status = status ?: response.code()
                    if (!message.isNullOrEmpty()) {

                    }
                }
                // Reached on both 200 and error replies, so the combined completion is never
                // blocked by this fetch.
                fetchingConditions = false
                onFetchFinished()
            }

            override fun onFailure(call: Call<ArrayList<AssetCondition>>, t: Throwable) {
                fetchingConditions = false
                onFetchFinished()
            }

        }

    /**
     * Same flow as the other fetch callbacks, but it fills assetMappings. These decide whether
     * generateDataSet adds a "Field Values" cluster.
     */
    private val mappingsCallback: Callback<ArrayList<AssetMappingDetail>> =
        object : Callback<ArrayList<AssetMappingDetail>> {
            override fun onResponse(
                call: Call<ArrayList<AssetMappingDetail>>,
                response: Response<ArrayList<AssetMappingDetail>>
            ) {
                if (response.code() == 200) {
                    // Cleared first so that fields from an earlier subcategory fetch do not remain
                    // alongside the new ones.
                    assetMappings.clear()
                    if (response.body() != null && response.body()!!.isNotEmpty()) {
                        assetMappings.addAll(response.body()!!)
                    }
                } else {
                    var message: String? = ""
                    var status: Int? = null
                    try {
                        val errorBody = if (response.errorBody() != null) response.errorBody()!!
                            .string()
                        else
                            ""
                        val jsonObject = JSONObject(errorBody)
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (ex: Exception) {
                        message = ex.message
                    }
                    status = status ?: response.code()
                    if (!message.isNullOrEmpty()) {

                    }
                }
                fetchingMappings = false
                onFetchFinished()
            }

            override fun onFailure(call: Call<ArrayList<AssetMappingDetail>>, t: Throwable) {
                fetchingMappings = false
                onFetchFinished()
            }

        }

    /**
     * Handles the submit response. Success means exactly HTTP 200. Any other code, even another
     * 2xx, takes the toast branch.
     */
    private val addAssetCallback: Callback<Void> =
        object : Callback<Void> {
            override fun onResponse(
                call: Call<Void>,
                response: Response<Void>
            ) {
                if (response.code() == 200) {
                    flowComplete.value = true
                } else {
                    var message: String? = ""
                    var status: Int? = null
                    try {
                        val errorBody =
                            if (response.errorBody() != null) response.errorBody()!!.string() else ""
                        val jsonObject = JSONObject(errorBody)
                        message = jsonObject.getString("message")
                        status = jsonObject.getInt("status")
                    } catch (ex: Exception) {
                        message = ex.message
                    }
                    status = status ?: response.code()
                    // If the body is JSON without a "message" key, getString throws. The
                    // exception's text, for example "No value for message", then becomes the
                    // toast. Only a null or empty message falls back to the fixed sentence.
                    val toastMessage = if (message.isNullOrEmpty()) {
                        "Unable to add asset. Please try again"
                    } else {
                        message
                    }
                    Toast.makeText(getApplication<Application>(), toastMessage, Toast.LENGTH_SHORT).show()
                }
                // Cleared in both branches so the user can submit again after an error.
                isLoading = false
            }

            // On a network failure only the loading flag is reset. No toast is shown and
            // flowComplete is left unchanged.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                isLoading = false
            }

        }

    /**
     * Every fetch callback and every fetch exception path calls this. The three requests can
     * finish in any order, so only the call that finds all three flags false publishes. For
     * example, with vendors and conditions done and mappings still pending, nothing is posted; the
     * mappings reply then posts true. A fetch that was never started leaves its flag false and
     * does not hold completion back.
     */
    private fun onFetchFinished() {
        if (!fetchingVendors && !fetchingConditions && !fetchingMappings) {
            mappingFetchStatus.value = true
        }
    }

    //Building Dropdowns for lists
    private fun buildVendorDropdown(): AssetDropdownEntry? {
        // Returns null when vendors were never fetched, or when the seller list is null or empty.
        // The Vendor entry is then built with no list. Each option carries the supplier's id and
        // name and starts unselected.
        assetVendors?.let { vendors ->
            vendors.seller?.let { suppliers ->
                if (suppliers.isNotEmpty()) {
                    val options = arrayListOf<AssetOption>()
                    suppliers.forEach { supplier ->
                        val option = AssetOption(supplier.id, supplier.name, false)
                        options += option
                    }
                    return AssetDropdownEntry("Select Vendor", options)
                }
            }
        }
        return null
    }

    /**
     * Fixed choices with id -1. The request later sends the chosen name as the status text, not an
     * id.
     */
    private fun buildInsuranceStatusDropdown(): AssetDropdownEntry {
        val options = arrayListOf<AssetOption>()
        options += AssetOption(-1, "ACTIVE", false)
        options += AssetOption(-1, "EXPIRED", false)
        return AssetDropdownEntry("Select Insurance Status", options)
    }

    private fun buildInsurerDropdown(): AssetDropdownEntry? {
        // Same shape as the vendor dropdown, built from the insuranceProvider list instead of
        // seller.
        assetVendors?.let { vendors ->
            vendors.insuranceProvider?.let { suppliers ->
                if (suppliers.isNotEmpty()) {
                    val options = arrayListOf<AssetOption>()
                    suppliers.forEach { supplier ->
                        val option = AssetOption(supplier.id, supplier.name, false)
                        options += option
                    }
                    return AssetDropdownEntry("Select Insurer", options)
                }
            }
        }
        return null
    }

    private fun buildServiceProviderDropdown(): AssetDropdownEntry? {
        // Same shape as the vendor dropdown, built from the serviceProvider list.
        assetVendors?.let { vendors ->
            vendors.serviceProvider?.let { suppliers ->
                if (suppliers.isNotEmpty()) {
                    val options = arrayListOf<AssetOption>()
                    suppliers.forEach { supplier ->
                        val option = AssetOption(supplier.id, supplier.name, false)
                        options += option
                    }
                    return AssetDropdownEntry("Select Service Provider", options)
                }
            }
        }
        return null
    }

    private fun buildServiceStatusDropdown(): AssetDropdownEntry {
        // Fixed choices. The id is -1 because buildAddAssetRequestBody sends the selected name
        // itself.
        val options = arrayListOf<AssetOption>()
        options += AssetOption(-1, "SCHEDULED", false)
        options += AssetOption(-1, "COMPLETED", false)
        options += AssetOption(-1, "CANCELLED", false)
        return AssetDropdownEntry("Select Service Status", options)
    }

    private fun buildServiceTypeDropdown(): AssetDropdownEntry {
        // Shown names come from the enum's type text. On submit they are trimmed and spaces become
        // underscores, so a value "A B" is sent as "A_B".
        val options = arrayListOf<AssetOption>()
        options += AssetOption(-1, AssetServiceTypes.PREVENTIVE_MAINTENANCE.type, false)
        options += AssetOption(-1, AssetServiceTypes.EMERGENCY_MAINTENANCE.type, false)
        return AssetDropdownEntry("Select Service Type", options)
    }

    private fun buildConditionDropdown(): AssetDropdownEntry? {
        // Returns null when no conditions were fetched. The Condition entry is then built without
        // a list.
        if (assetConditions.isNotEmpty()) {
            val options = arrayListOf<AssetOption>()
            assetConditions.forEach { condition ->
                options += AssetOption(condition.id, condition.name, false)
            }
            return AssetDropdownEntry("Select Condition", options)
        }
        return null
    }

    private fun buildWarrantyProviderDropdown(): AssetDropdownEntry? {
        // Same shape as the vendor dropdown, built from the warrantyProvider list.
        assetVendors?.let { vendors ->
            vendors.warrantyProvider?.let { suppliers ->
                if (suppliers.isNotEmpty()) {
                    val options = arrayListOf<AssetOption>()
                    suppliers.forEach { supplier ->
                        val option = AssetOption(supplier.id, supplier.name, false)
                        options += option
                    }
                    return AssetDropdownEntry("Select Warranty Provider", options)
                }
            }
        }
        return null
    }

    private fun buildWarrantyTypeDropdown(): AssetDropdownEntry {
        // Four fixed types taken from the enum. Like service types, they are sent with spaces
        // replaced by underscores.
        val options = arrayListOf<AssetOption>()
        options += AssetOption(-1, AssetWarrantyTypes.ORIGINAL_COMPLETE_ASSET.type, false)
        options += AssetOption(-1, AssetWarrantyTypes.EXTENDED_COMPLETE_ASSET.type, false)
        options += AssetOption(-1, AssetWarrantyTypes.ORIGINAL_COMPONENT.type, false)
        options += AssetOption(-1, AssetWarrantyTypes.EXTENDED_COMPONENT.type, false)
        return AssetDropdownEntry("Select Warranty Type", options)
    }

    private fun buildWarrantyStatusDropdown(): AssetDropdownEntry {
        // Fixed ACTIVE and EXPIRED choices, whose names are sent as the status text.
        val options = arrayListOf<AssetOption>()
        options += AssetOption(-1, "ACTIVE", false)
        options += AssetOption(-1, "EXPIRED", false)
        return AssetDropdownEntry("Select Warranty Status", options)
    }

    /**
     * Produces a JSON array of accepted MIME types, which generateDataSet stores in the entry's
     * info. Only the exact text "image" narrows it to images. Null, empty, "document" or anything
     * else allows both images and PDF. For example, "image" gives one element and "document" gives
     * two.
     */
    private fun buildAcceptedMimeTypesJson(type: String?): String {
        if (!type.isNullOrEmpty()) {
            if (type == "image") {
                return gson.toJson(arrayListOf("image/*"))
            }
        }
        return gson.toJson(arrayListOf("image/*", "application/pdf"))
    }

    /**
     * Walks masterData in insertion order, matching lower-cased headings and titles against fixed
     * strings. Renaming a title in generateDataSet therefore drops that field from the request
     * without any error. Dropdown entries hold the selected option's name, which is mapped back to
     * an id by searching the options. Each optional section yields a DTO only when its cluster has
     * something filled.
     */
    private fun buildAddAssetRequestBody(): AddAssetRequestBody {
        val requestBody = AddAssetRequestBody()
        val assetDTO = AssetDetailDTO()
        val mappingValues = arrayListOf<AssetMappingValuesDTO>()
        val serviceDetails = arrayListOf<ServiceDetailsDTO>()
        val insuranceDetails = arrayListOf<InsuranceDetailsDTO>()
        var purchaseDetails: PurchaseDetailsDTO? = null
        val warrantyDetails = arrayListOf<WarrantyDetailsDTO>()
        requestBody.productId = productId.toString()
        // This snapshot of the keys is also used for the indexOf lookups below. Each lookup finds
        // its key because that branch only runs while iterating the same key, inserted with that
        // exact casing.
        val keys = masterData.keys.toList()
        for (key in keys) {
            val cluster = masterData[key]
            if (!cluster.isNullOrEmpty()) {
                // Lower-casing both sides makes heading matches ignore case. Field titles are
                // treated the same way below.
                val heading = key.lowercase()
                when (heading) {
                    "asset details" -> {
                        for (field in cluster) {
                            if (!field.title.isNullOrEmpty()) {
                                val label = field.title!!.lowercase()
                                when (label) {
                                    "asset name" -> {
                                        assetDTO.name = field.value
                                    }
                                    "asset code" -> {
                                        // When auto-generation is on, the typed code is dropped
                                        // and the server is asked to generate one.
                                        if (field.autoGenerate == true) {
                                            assetDTO.code = null
                                            requestBody.isAutogenerateCode = true
                                        } else {
                                            assetDTO.code = field.value
                                            requestBody.isAutogenerateCode = false
                                        }
                                    }
                                    "generate qr code" -> {
                                        // The QR switch keeps its on/off state in autoGenerate,
                                        // not in value.
                                        requestBody.generateQRCode = field.autoGenerate == true
                                    }
                                    "description" -> {
                                        assetDTO.description = field.value
                                    }

                                    "vendor" -> {
                                        // value holds the chosen vendor's name, and the first
                                        // option with that name supplies vendorId. If two vendors
                                        // share a name, the first one's id is sent.
                                        field.list?.let { list ->
                                            if (!field.value.isNullOrEmpty() && !list.options.isNullOrEmpty()) {
                                                val filtered =
                                                    list.options!!.filter { it.name == field.value }
                                                if (filtered.isNotEmpty()) {
                                                    val vendorId = filtered[0].id
                                                    requestBody.vendorId = vendorId
                                                }
                                            }
                                        }
                                    }
                                    "condition" -> {
                                        field.list?.let { list ->
                                            if (!field.value.isNullOrEmpty() && !list.options.isNullOrEmpty()) {
                                                val filtered =
                                                    list.options!!.filter { it.name == field.value }
                                                if (filtered.isNotEmpty()) {
                                                    val conditionId = filtered[0].id
                                                    requestBody.condition = conditionId
                                                }
                                            }
                                        }
                                    }
                                    "asset images" -> {
                                        // Every attached image is sent in attach order. An image
                                        // whose mediaId is null is sent as -1.
                                        if (!field.mediaInfo.isNullOrEmpty()) {
                                            val mediaIds = arrayListOf<Int>()
                                            for (media in field.mediaInfo!!) {
                                                mediaIds += media.mediaId ?: -1
                                            }
                                            requestBody.mediaIds = mediaIds
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "field values" -> {
                        // Only answered mapping fields are sent. info holds the fieldMappingId as
                        // text, written by generateDataSet, and toInt turns it back into a number.
                        for (field in cluster) {
                            if (!field.value.isNullOrEmpty()) {
                                val mappingValuesDTO = AssetMappingValuesDTO()
                                mappingValuesDTO.fieldMappingId =
                                    if (!field.info.isNullOrEmpty()) field.info!!.toInt() else null
                                mappingValuesDTO.value = field.value
                                mappingValues += mappingValuesDTO
                            }
                        }
                    }
                    "service details" -> {
                        // A single service DTO is created and all fields write into index 0.
                        // Nothing is added when the cluster is untouched, so the list stays empty.
                        if (hasFilledFields(keys.indexOf("Service Details"))) {
                            if (serviceDetails.isEmpty()) {
                                serviceDetails += ServiceDetailsDTO()
                            }
                            for (field in cluster) {
                                if (!field.title.isNullOrEmpty()) {
                                    val label = field.title!!.lowercase()
                                    when (label) {
                                        "service/invoice receipt" -> {
                                            if (!field.mediaInfo.isNullOrEmpty()) {
                                                // Only the first attached receipt's id is sent.
                                                serviceDetails[0].serviceMediaId =
                                                    field.mediaInfo!![0].mediaId
                                            }
                                        }
                                        "service provider" -> {
                                            field.list?.let { list ->
                                                if (!field.value.isNullOrEmpty() && !list.options.isNullOrEmpty()) {
                                                    val filtered =
                                                        list.options!!.filter { it.name == field.value }
                                                    if (filtered.isNotEmpty()) {
                                                        val servicerId = filtered[0].id
                                                        serviceDetails[0].servicedBy = servicerId
                                                    }
                                                }
                                            }
                                        }
                                        "service type" -> {
                                            // Trimmed, then each space replaced by an underscore.
                                            // For example, " A B " becomes "A_B".
                                            serviceDetails[0].serviceType =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.trim()
                                                    .replace(" ", "_")
                                        }
                                        "service date" -> {
                                            serviceDetails[0].serviceDate = field.value
                                        }
                                        "description" -> {
                                            serviceDetails[0].description = field.value
                                        }
                                        "receipt no" -> {
                                            serviceDetails[0].invoiceNo = field.value
                                        }
                                        "status" -> {
                                            serviceDetails[0].status = field.value
                                        }

                                    }
                                }
                            }
                        }
                    }
                    "insurance details" -> {
                        // Same single-DTO pattern as service details. It is skipped entirely when
                        // the cluster has nothing filled.
                        if (hasFilledFields(keys.indexOf("Insurance Details"))) {
                            if (insuranceDetails.isEmpty()) {
                                insuranceDetails += InsuranceDetailsDTO()
                            }
                            for (field in cluster) {
                                if (!field.title.isNullOrEmpty()) {
                                    val label = field.title!!.lowercase()
                                    when (label) {
                                        "insurance receipt" -> {
                                            if (!field.mediaInfo.isNullOrEmpty()) {
                                                insuranceDetails[0].insuranceMediaId =
                                                    field.mediaInfo!![0].mediaId
                                            }
                                        }
                                        "insurer" -> {
                                            field.list?.let { list ->
                                                if (!field.value.isNullOrEmpty() && !list.options.isNullOrEmpty()) {
                                                    val filtered =
                                                        list.options!!.filter { it.name == field.value }
                                                    if (filtered.isNotEmpty()) {
                                                        val insurerId = filtered[0].id
                                                        insuranceDetails[0].insurerId = insurerId
                                                    }
                                                }
                                            }
                                        }
                                        "insured value" -> {
                                            insuranceDetails[0].insuredValue =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.toDouble()
                                        }
                                        "policy no" -> {
                                            insuranceDetails[0].policyNumber = field.value
                                        }
                                        "status" -> {
                                            insuranceDetails[0].status = field.value
                                        }
                                        "insurance date - from" -> {
                                            insuranceDetails[0].startDate = field.value
                                        }
                                        "insurance date - to" -> {
                                            insuranceDetails[0].endDate = field.value
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "purchase details" -> {
                        if (hasFilledFields(keys.indexOf("Purchase Details"))) {
                            // Purchase details are one nullable object, not a list. They stay
                            // null, and are sent as null, when the cluster is untouched.
                            purchaseDetails = PurchaseDetailsDTO()
                            for (field in cluster) {
                                if (!field.title.isNullOrEmpty()) {
                                    val label = field.title!!.lowercase()
                                    when (label) {
                                        "purchase invoice/receipt" -> {
                                            if (!field.mediaInfo.isNullOrEmpty()) {
                                                purchaseDetails?.receiptId =
                                                    field.mediaInfo!![0].mediaId
                                            }
                                        }
                                        "purchase order id" -> {
                                            // The purchase reuses the asset's vendorId. That id is
                                            // already set here only because Asset Details is
                                            // inserted first in masterData and so is processed
                                            // first.
                                            purchaseDetails?.orderId = field.value
                                            purchaseDetails?.vendorId = requestBody.vendorId
                                        }
                                        "purchase value" -> {
                                            purchaseDetails?.amount =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.toDouble()
                                        }
                                        "quantity purchased" -> {
                                            // The quantity is written both to the purchase DTO and
                                            // to the top-level request. The check below may still
                                            // override the top-level copy.
                                            purchaseDetails?.purchaseQuanity =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.toInt()
                                            requestBody.purchaseQuantity =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.toInt()
                                        }
                                        "date of purchase" -> {
                                            purchaseDetails?.date = field.value
                                        }
                                        "receipt no" -> {
                                            purchaseDetails?.receiptNo = field.value
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "warranty details" -> {
                        // Same single-DTO pattern again. Both type and status are sent as their
                        // shown names, with spaces changed to underscores for type.
                        if (hasFilledFields(keys.indexOf("Warranty Details"))) {
                            if (warrantyDetails.isEmpty()) {
                                warrantyDetails += WarrantyDetailsDTO()
                            }
                            for (field in cluster) {
                                if (!field.title.isNullOrEmpty()) {
                                    val label = field.title!!.lowercase()
                                    when (label) {
                                        "status" -> {
                                            warrantyDetails[0].status = field.value
                                        }
                                        "warranty coverage value" -> {
                                            warrantyDetails[0].coverage =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.toDouble()
                                        }
                                        "warranty date - from" -> {
                                            warrantyDetails[0].startDate = field.value
                                        }
                                        "warranty date - to" -> {
                                            warrantyDetails[0].endDate = field.value
                                        }
                                        "warranty number" -> {
                                            warrantyDetails[0].warrantyNumber = field.value
                                        }
                                        "warranty provider" -> {
                                            field.list?.let { list ->
                                                if (!field.value.isNullOrEmpty() && !list.options.isNullOrEmpty()) {
                                                    val filtered =
                                                        list.options!!.filter { it.name == field.value }
                                                    if (filtered.isNotEmpty()) {
                                                        val providerId = filtered[0].id
                                                        warrantyDetails[0].warrantyProviderId =
                                                            providerId
                                                    }
                                                }
                                            }
                                        }
                                        "warranty receipt" -> {
                                            if (!field.mediaInfo.isNullOrEmpty()) {
                                                warrantyDetails[0].warrantyMediaId =
                                                    field.mediaInfo!![0].mediaId
                                            }
                                        }
                                        "warranty type" -> {
                                            warrantyDetails[0].type =
                                                if (field.value.isNullOrEmpty()) null else field.value!!.trim()
                                                    .replace(" ", "_")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At least one unit is requested when no positive quantity was entered
        val purchasedQuantity = purchaseDetails?.purchaseQuanity
        // For example, a quantity of 0 sends 1 at the top level while the purchase DTO keeps 0. A
        // quantity of 3 keeps the 3 set above. An untouched purchase cluster, or an empty
        // quantity, leaves purchaseQuanity null, and the request gets 1.
        if (purchasedQuantity != null) {
            if (purchasedQuantity <= 0) {
                requestBody.purchaseQuantity = 1
            }
        } else {
            requestBody.purchaseQuantity = 1
        }
        // The lists are attached even when empty, while purchaseDetails may be null.
        assetDTO.assetMappingValues = mappingValues
        assetDTO.serviceDetails = serviceDetails
        assetDTO.insuranceDetails = insuranceDetails
        assetDTO.purchaseDetails = purchaseDetails
        assetDTO.warrantyDetails = warrantyDetails
        requestBody.assetDetails = assetDTO
        return requestBody
    }

    /**
     * Rebuilds every cluster from scratch, so any values already entered are discarded. Dropdown
     * options are read from the fetched lists at this moment, so it should run after
     * mappingFetchStatus fires. The order of insertion below defines the step positions used
     * everywhere else.
     */
    fun generateDataSet() {
        masterData.clear()
        //Generate Asset Details
        val assetCluster: ArrayList<AssetFormEntry> = arrayListOf()
        assetCluster += AssetFormEntry("Asset Name", "textField", true, "Name")
        // Asset Code must remain the second entry of this cluster, because resetAutoGeneratedCode
        // reaches it by index 1.
        assetCluster += AssetFormEntry(
            "Asset Code",
            "toggle",
            true,
            "Code",
            autoGenerate = false
        )
        // The QR switch starts off, and its state lives in autoGenerate.
        assetCluster += AssetFormEntry("Generate QR Code", "switch", false, autoGenerate = false)
        assetCluster += AssetFormEntry("Description", "textArea", false, "Description")
        // list is null when no vendors were fetched. The entry is still added, carrying its "No
        // vendors found" text.
        assetCluster += AssetFormEntry(
            "Vendor",
            "list",
            true,
            "Select",
            "No vendors found",
            list = buildVendorDropdown()
        )
        assetCluster += AssetFormEntry(
            "Condition",
            "list",
            true,
            "Select",
            "No conditions found",
            list = buildConditionDropdown()
        )
        // Asset images accept images only, while the receipt entries below accept PDFs as well.
        val multipleImageMime = buildAcceptedMimeTypesJson("image")
        assetCluster += AssetFormEntry(
            "Asset Images",
            "document",
            false,
            "multiple",
            multipleImageMime
        )
        // Inserted first, so Asset Details is always position 0. Other methods rely on this.
        masterData["Asset Details"] = assetCluster

        //Generate Mappings
        if (assetMappings.isNotEmpty()) {
            // Built only when mappings were fetched. Its presence moves the purchase cluster from
            // position 1 to position 2.
            val mappingCluster: ArrayList<AssetFormEntry> = arrayListOf()
            for (mapping in assetMappings) {
                // The mapping id is kept as text in info so that buildAddAssetRequestBody can
                // attach each answer to its mapping.
                val info: String? = mapping.fieldMappingId?.toString()
                // A mapping without an element type is shown as a plain text field.
                mappingCluster += AssetFormEntry(
                    mapping.label,
                    mapping.element ?: "textField",
                    mapping.isMandatory,
                    info = info
                )
            }
            masterData["Field Values"] = mappingCluster
        }

        //Generate Purchase Details
        val purchaseCluster: ArrayList<AssetFormEntry> = arrayListOf()
        // A "number" entry with non-empty info is how updateText recognises the quantity field, so
        // this info must stay non-empty.
        val quantityInfo = getApplication<Application>().getString(R.string.add_asset_quantity_info)
        purchaseCluster += AssetFormEntry("Purchase Order Id", "textField", true, "Purchase Order Id")
        purchaseCluster += AssetFormEntry("Date of Purchase", "date", true, "Date")
        purchaseCluster += AssetFormEntry("Purchase Value", "amount", true, "Purchase Value")
        // Quantity Purchased must remain the fourth entry, because resetQuantityIfExceeded reads
        // purchaseCluster[3].
        purchaseCluster += AssetFormEntry(
            "Quantity Purchased",
            "number",
            true,
            "Quantity Purchased",
            info = quantityInfo
        )
        purchaseCluster += AssetFormEntry("Receipt No", "textField", false, "Receipt No")
        val mime = buildAcceptedMimeTypesJson("document")
        // Single-file document entry. buildAddAssetRequestBody sends only the first attached
        // media's id.
        purchaseCluster += AssetFormEntry(
            "Purchase Invoice/Receipt",
            "document",
            false,
            "single",
            info = mime
        )
        // Key casing must match the indexOf lookups in buildAddAssetRequestBody exactly.
        masterData["Purchase Details"] = purchaseCluster

        //Generate Warranty Details
        val warrantyCluster: ArrayList<AssetFormEntry> = arrayListOf()
        buildWarrantyTypeDropdown()?.let {
            warrantyCluster += AssetFormEntry("Warranty Type", "list", true, "Select", list = it)
        }
        warrantyCluster += AssetFormEntry("Warranty Number", "textField", true, "Warranty Number")
        warrantyCluster += AssetFormEntry(
            "Warranty Provider",
            "list",
            true,
            "Select",
            list = buildWarrantyProviderDropdown()
        )
        warrantyCluster += AssetFormEntry(
            "Warranty Coverage Value",
            "amount",
            true,
            "Warranty Coverage Value"
        )
        warrantyCluster += AssetFormEntry("Warranty Date - From", "date", true, "From")
        // info names the matching start-date entry's title, so getStartDateFromInfo can fetch the
        // chosen start date from the same cluster.
        warrantyCluster += AssetFormEntry(
            "Warranty Date - To",
            "date",
            true,
            "To",
            info = "Warranty Date - From"
        )
        buildWarrantyStatusDropdown()?.let {
            warrantyCluster += AssetFormEntry("Status", "list", true, "Select", list = it)
        }
        val warrantyMime = buildAcceptedMimeTypesJson("document")
        warrantyCluster += AssetFormEntry(
            "Warranty Receipt",
            "document",
            false,
            "single",
            info = warrantyMime
        )
        // Warranty Details is inserted after Purchase Details, so its position is one higher.
        masterData["Warranty Details"] = warrantyCluster

        //Generate Insurance Details
        val insuranceCluster: ArrayList<AssetFormEntry> = arrayListOf()
        insuranceCluster += AssetFormEntry("Policy No", "textField", true, "Policy No")
        insuranceCluster += AssetFormEntry(
            "Insurer",
            "list",
            true,
            "Select",
            list = buildInsurerDropdown()
        )
        insuranceCluster += AssetFormEntry("Insurance Date - From", "date", true, "From")
        // Like the warranty end date, info points back to the start-date entry by its exact title.
        insuranceCluster += AssetFormEntry(
            "Insurance Date - To",
            "date",
            true,
            "To",
            info = "Insurance Date - From"
        )
        insuranceCluster += AssetFormEntry("Insured Value", "amount", true, "Insured Value")
        buildInsuranceStatusDropdown()?.let {
            insuranceCluster += AssetFormEntry("Status", "list", true, "Select", list = it)
        }
        val insuranceMime = buildAcceptedMimeTypesJson("document")
        insuranceCluster += AssetFormEntry(
            "Insurance Receipt",
            "document",
            false,
            "single",
            info = insuranceMime
        )
        // Insurance Details sits between Warranty and Service in step order.
        masterData["Insurance Details"] = insuranceCluster

        //Generate Service Details
        val serviceCluster: ArrayList<AssetFormEntry> = arrayListOf()
        buildServiceTypeDropdown()?.let {
            serviceCluster += AssetFormEntry("Service Type", "list", true, "Select", list = it)
        }
        serviceCluster += AssetFormEntry(
            "Service Provider",
            "list",
            true,
            "Select",
            list = buildServiceProviderDropdown()
        )
        serviceCluster += AssetFormEntry("Description", "textArea", false, "Description")
        serviceCluster += AssetFormEntry("Service Date", "date", true, "Date")
        buildServiceStatusDropdown()?.let {
            serviceCluster += AssetFormEntry("Status", "list", true, "Select", list = it)
        }
        serviceCluster += AssetFormEntry("Receipt No", "textField", false, "Invoice/Receipt No")
        val serviceMime = buildAcceptedMimeTypesJson("document")
        serviceCluster += AssetFormEntry(
            "Service/Invoice Receipt",
            "document",
            false,
            "single",
            info = serviceMime
        )


        // Service Details is inserted last, so it is the final step.
        masterData["Service Details"] = serviceCluster
    }

    /**
     * Sets the mappings flag before queuing. If building the token or the call throws, the flag is
     * reset and completion is rechecked, so mappingFetchStatus can still fire.
     */
    fun getAssetFields() {
        try {
            fetchingMappings = true
            val token = Utils.getToken(getApplication<Application>())
            assetService.getAssetFields(token, subCategoryId ?: -1)
                .enqueue(mappingsCallback)
        } catch (e: Exception) {
            fetchingMappings = false
            onFetchFinished()
        }
    }

    /**
     * Same pattern for vendors: an exception before queuing counts as a finished fetch.
     */
    fun getVendors() {
        try {
            fetchingVendors = true
            val token = Utils.getToken(getApplication<Application>())
            assetService.getAssetVendors(token)
                .enqueue(vendorsCallback)
        } catch (e: Exception) {
            fetchingVendors = false
            onFetchFinished()
        }
    }

    /**
     * Same pattern for conditions, with the same recovery when queuing throws.
     */
    fun getConditions() {
        try {
            fetchingConditions = true
            assetService.getAssetConditions(Utils.getToken(getApplication<Application>()))
                .enqueue(conditionsCallback)
        } catch (e: Exception) {
            fetchingConditions = false
            onFetchFinished()
        }
    }

    /**
     * Maps a step position to its cluster using masterData's insertion order. Only the upper bound
     * is checked, so callers must pass a non-negative position. Positions at or past the end
     * return null.
     */
    fun getFormFieldsFromPosition(position: Int): ArrayList<AssetFormEntry>? {
        val keys = masterData.keys.toList()
        if (position < keys.size) {
            val key = keys[position]
            return masterData[key]
        }
        return null
    }

    /**
     * Returns the value of the first entry whose title equals info exactly, case included. For
     * example, the Warranty cluster with "Warranty Date - From" returns that date. It returns null
     * when the cluster is missing or has no such title.
     */
    fun getStartDateFromInfo(clusterPosition: Int, info: String): String? {
        val dataSet = getFormFieldsFromPosition(clusterPosition)
        if (!dataSet.isNullOrEmpty()) {
            for (child in dataSet) {
                if (!child.title.isNullOrEmpty() && child.title.equals(info)) {
                    return child.value
                }
            }
        }
        return null
    }

    /**
     * True as soon as one entry has any sign of input: a non-null media list, auto-generation on,
     * or a non-empty value. A media list emptied by removeMediaInfo is still non-null, so it still
     * counts.
     */
    private fun hasFilledFields(position: Int): Boolean {
        val dataSet = getFormFieldsFromPosition(position)
        if (!dataSet.isNullOrEmpty()) {
            for (entry in dataSet) {
                if (entry.mediaInfo != null) {
                    return true
                } else if (entry.autoGenerate == true) {
                    return true
                } else if (!entry.value.isNullOrEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True as soon as any single mandatory entry is filled, not all of them. For example, typing
     * only a Warranty Number returns true, and isClusterValid then checks the whole cluster.
     */
    private fun areMandatoryFieldsFilled(position: Int): Boolean {
        val dataSet = getFormFieldsFromPosition(position)
        if (!dataSet.isNullOrEmpty()) {
            for (entry in dataSet) {
                if (entry.isMandatory == true) {
                    if (entry.mediaInfo != null) {
                        return true
                    } else if (entry.autoGenerate == true) {
                        return true
                    } else if (!entry.value.isNullOrEmpty()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Stricter than the checks above: every entry, mandatory or not, must be filled. Here an empty
     * media list counts as unfilled. It also records the position in selectedClusterIndex. An
     * empty or missing cluster is reported incomplete.
     */
    private fun isClusterComplete(position: Int): Boolean {
        val dataSet = getFormFieldsFromPosition(position)
        selectedClusterIndex = position
        if (!dataSet.isNullOrEmpty()) {
            for (entry in dataSet) {
                if (entry.mediaInfo.isNullOrEmpty() && entry.autoGenerate != true && entry.value.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Pairs the cluster heading with its completeness for the step indicator. It returns null past
     * the last step.
     */
    fun getStepInfo(position: Int): StepInfo? {
        val keys = masterData.keys.toList()
        if (position < keys.size) {
            val info = StepInfo(keys[position], isClusterComplete(position))
            return info
        }
        return null
    }

    /**
     * Each media item records its cluster and field positions so removeMediaInfo can find the
     * entry later. Items are appended, never replaced. Positions that are out of range add
     * nothing, yet step status is still republished.
     */
    fun addMediaInfo(
        mediaId: Int?,
        mediaName: String?,
        mediaType: String?,
        selectedCluster: Int?,
        selectedField: Int?
    ) {
        selectedCluster?.let { parentIndex ->
            val dataSet = getFormFieldsFromPosition(parentIndex)
            if (!dataSet.isNullOrEmpty() && selectedField != null && selectedField < dataSet.size) {
                val media = AssetMedia()
                media.mediaId = mediaId
                media.mediaName = mediaName
                media.mediaType = mediaType
                media.groupPosition = parentIndex
                media.childPosition = selectedField
                val entry = dataSet[selectedField]
                if (entry.mediaInfo.isNullOrEmpty()) {
                    val mediaInfo = arrayListOf<AssetMedia>()
                    mediaInfo += media
                    entry.mediaInfo = mediaInfo
                } else {
                    entry.mediaInfo?.add(media)
                }
            }
            changeStepStatus(parentIndex)
        }
    }

    /**
     * Recomputes the cluster's completeness and posts it. Callers run on the main thread because
     * it assigns value directly.
     */
    fun changeStepStatus(clusterPosition: Int) {
        val result = isClusterComplete(clusterPosition)
        clusterStatus.value = result
    }

    fun hasUserAttempted(): Boolean {
        val keys = masterData.keys.toList()
        for (i in keys.indices) {
            if (hasFilledFields(i)) {
                return true
            }
        }
        return false
    }

    /**
     * Every cluster must pass isClusterValid. With no clusters, for example before generateDataSet
     * runs, the loop is skipped and it returns true.
     */
    fun isFormValid(): Boolean {
        val keys = masterData.keys.toList()
        for (i in keys.indices) {
            if (!isClusterValid(i)) {
                return false
            }
        }
        return true
    }

    /**
     * Asset Details and Field Values must have every mandatory entry filled. The four optional
     * sections are validated only once a mandatory entry in them is filled. When validated, the
     * quantity must be a number above zero whether or not it is marked mandatory. For example, a
     * purchase with an order id and quantity "0" fails. Any empty cluster falls through to false.
     */
    private fun isClusterValid(position: Int): Boolean {
        val keys = masterData.keys.toList()
        val dataSet = getFormFieldsFromPosition(position)
        val key = keys[position].lowercase()
        when (key) {
            "purchase details",
            "warranty details",
            "insurance details",
            "service details" -> {
                // Optional clusters are only validated once any mandatory field has been filled
                val required = areMandatoryFieldsFilled(position)
                // An untouched optional section is accepted without checking its entries.
                if (!required) {
                    return true
                }
                if (!dataSet.isNullOrEmpty()) {
                    for (entry in dataSet) {
                        if (!entry.title.isNullOrEmpty()) {
                            val title = entry.title!!.lowercase()
                            if (title.equals("quantity purchased")) {
                                if (entry.value.isNullOrEmpty() || entry.value!!.toInt() <= 0) {
                                    return false
                                }
                                continue
                            }
                        }
                        if (entry.isMandatory == true) {
                            // A non-null media list counts as filled even if it is empty. This
                            // differs from isClusterComplete.
                            if (entry.mediaInfo == null) {
                                if (entry.autoGenerate != true) {
                                    if (entry.value.isNullOrEmpty()) {
                                        return false
                                    }
                                }
                            }
                        }
                    }
                    return true
                }
            }
            else -> {
                // The same mandatory-entry rule, applied to the clusters that are always required.
                if (!dataSet.isNullOrEmpty()) {
                    for (entry in dataSet) {
                        if (entry.isMandatory == true) {
                            if (entry.mediaInfo == null) {
                                if (entry.autoGenerate != true) {
                                    if (entry.value.isNullOrEmpty()) {
                                        return false
                                    }
                                }
                            }
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stores typed text for the entry at the given positions. A quantity above one forces the
     * asset code back to auto-generate before the value is saved. For example, "3" clears the code
     * and fires refreshCode, while "1" changes nothing else. The edited cluster's status is posted
     * last, so clusterStatus ends on it.
     */
    fun updateText(clusterPosition: Int?, fieldPosition: Int?, content: String?) {
        clusterPosition?.let { parentIndex ->
            val dataSet = getFormFieldsFromPosition(parentIndex)
            if (!dataSet.isNullOrEmpty()) {
                if (fieldPosition != null && fieldPosition < dataSet.size) {
                    val entry = dataSet[fieldPosition]
                    if (entry.type == "number" && !entry.info.isNullOrEmpty()) {
                        if (!content.isNullOrEmpty()) {
                            // The text is parsed with toInt, so the quantity field is expected to
                            // hold digits only.
                            if (content.toInt() > 1) {
                                resetAutoGeneratedCode()
                            }
                        }
                    }
                    entry.value = content
                }
            }
            changeStepStatus(parentIndex)
        }
    }

    /**
     * Assumes Asset Details is position 0 and Asset Code is its second entry. It clears the typed
     * code, turns auto-generation on, and posts the code cluster's status.
     */
    private fun resetAutoGeneratedCode() {
        val assetDetailsCluster = getFormFieldsFromPosition(0)
        if (!assetDetailsCluster.isNullOrEmpty()) {
            val assetCodeEntry = assetDetailsCluster[1]
            assetCodeEntry.value = null
            assetCodeEntry.autoGenerate = true
            refreshCode.value = true
        }
        changeStepStatus(0)
    }

    /**
     * Finds the purchase cluster at position 2 when Field Values exists and at 1 otherwise. It
     * reads Quantity Purchased as entry 3. A count above one is cleared and refreshCount fires.
     * For example, "4" becomes null, while "1" is kept.
     */
    private fun resetQuantityIfExceeded() {
        val purchaseClusterIndex = if (masterData.containsKey("Field Values")) 2 else 1
        val purchaseCluster = getFormFieldsFromPosition(purchaseClusterIndex)
        if (!purchaseCluster.isNullOrEmpty()) {
            val countEntry = purchaseCluster[3]
            if (countEntry.type == "number") {
                val value = countEntry.value
                if (!value.isNullOrEmpty()) {
                    val count = value.toInt()
                    if (count > 1) {
                        countEntry.value = null
                        refreshCount.value = true
                    }
                }
            }
        }
        changeStepStatus(purchaseClusterIndex)
    }

    /**
     * Stores the asset code and its auto-generate choice. Choosing a manual code clears any
     * quantity above one, mirroring the rule in updateText. The purchase cluster's status is
     * posted first and the edited cluster's status last.
     */
    fun updateCode(clusterPosition: Int?, fieldPosition: Int?, content: String?, autoGenerate: Boolean) {
        clusterPosition?.let { parentIndex ->
            val dataSet = getFormFieldsFromPosition(parentIndex)
            if (!dataSet.isNullOrEmpty()) {
                if (fieldPosition != null && fieldPosition < dataSet.size) {
                    val entry = dataSet[fieldPosition]
                    entry.value = content
                    entry.autoGenerate = autoGenerate
                }
            }
            if (!autoGenerate) {
                resetQuantityIfExceeded()
            }
            changeStepStatus(parentIndex)
        }
    }

    /**
     * The switch state is stored in autoGenerate, which the request reads for generateQRCode.
     */
    fun updateQRStatus(clusterPosition: Int?, fieldPosition: Int?, autoGenerate: Boolean) {
        clusterPosition?.let { parentIndex ->
            val dataSet = getFormFieldsFromPosition(parentIndex)
            if (!dataSet.isNullOrEmpty()) {
                if (fieldPosition != null && fieldPosition < dataSet.size) {
                    val entry = dataSet[fieldPosition]
                    entry.autoGenerate = autoGenerate
                }
            }
            changeStepStatus(parentIndex)
        }
    }

    /**
     * The request body is built before the loading check, then sent only if no submit is already
     * in flight. The token or call setup throwing resets isLoading so the user can try again.
     */
    fun addAsset() {
        val requestBody = buildAddAssetRequestBody()
        try {
            if (!isLoading) {
                isLoading = true
                assetService.addSingleAsset(Utils.getToken(getApplication<Application>()), requestBody)
                    .enqueue(addAssetCallback)
            }
        } catch (e: Exception) {
            isLoading = false
        }
    }

    /**
     * Finds the entry through the positions stored in the media item by addMediaInfo. The item is
     * removed by equality with the object passed in. The emptied list stays non-null, and the
     * group's status is posted afterward.
     */
    fun removeMediaInfo(assetMedia: AssetMedia?) {
        assetMedia?.let {
            it.groupPosition?.let { groupPosition ->
                val dataSet = getFormFieldsFromPosition(groupPosition)
                if (!dataSet.isNullOrEmpty()) {
                    if (it.childPosition != null && it.childPosition!! < dataSet.size) {
                        val entry = dataSet[it.childPosition!!]
                        if (!entry.mediaInfo.isNullOrEmpty()) {
                            entry.mediaInfo!!.remove(it)
                        }
                    }
                }
                changeStepStatus(groupPosition)
            }
        }
    }
}
