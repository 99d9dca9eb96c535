/*
 * Holds a subset of AssetDetail's fields, with nested details typed by separate DTO classes.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

/**
 * This is a plain class, not a data class, so it gets no generated equals or copy, and every field
 * starts as null.
 */
class AssetDetailDTO {
    var assetMappingValues: ArrayList<AssetMappingValuesDTO>? = null
    var code: String? = null
    var description: String? = null
    var insuranceDetails: ArrayList<InsuranceDetailsDTO>? = null
    var name: String? = null
    var purchaseDetails: PurchaseDetailsDTO? = null
    var serviceDetails: ArrayList<ServiceDetailsDTO>? = null
    var warrantyDetails: ArrayList<WarrantyDetailsDTO>? = null
}
