/*
 * Describes one warranty: number, type, coverage amount with its currency, start and end dates as
 * strings, status and provider name.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetWarrantyDetail(
        var warrantyId : Int?,
        var warrantyNumber : String?,
        var type : String?,
        var coverage: Double?,
        var startDate : String?,
        var endDate : String?,
        var status: String?,
        var warrantyProviderName: String?,
        var currencyType: String?
)
