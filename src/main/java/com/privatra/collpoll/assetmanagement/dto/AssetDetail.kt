/*
 * Carries one asset's complete record: identifiers, names, audit fields, status, QR flag, age, and
 * nested purchase, warranty, insurance, mapping, allotment, service, media, sale and scrap
 * details.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

/**
 * Every property is a nullable var with no default, so a caller must pass all of them, even as
 * null.
 */
data class AssetDetail(
    var code: String?, var description: String?, var name: String?,
    var productId: Int?, var vendorName: String?, var id: Int?,
    var createdByName: String?, var lastEditedByName: String?, var createdOn: String?,
    var status: String?, var isQRGenerated: Boolean?, var purchaseDetails: AssetPurchaseDetail?,
    var warrantyDetails: ArrayList<AssetWarrantyDetail>?,
    var insuranceDetails: ArrayList<AssetInsuranceDetail>?,
    var assetMappingValues: ArrayList<AssetMappingDetail>?,
    var allotmentDetails: ArrayList<AssetAllotmentDetail>?,
    var serviceDetails: ArrayList<AssetServiceDetail>?,
    var currentAllotment: AssetAllotmentDetail?,
    var mediaDetails: ArrayList<AssetMedia>?,
    var saleDetails: AssetSaleDetails?,
    var scrapDetails: AssetScrapDetails?,
    var ageOfAsset: String?
)
