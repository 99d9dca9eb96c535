/*
 * Holds a vendor's contact details, start date, GST number and type, all as nullable mutable
 * fields.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetVendorDetail(
        var id: Int?,
        var name: String?,
        var address: String?,
        var phone: String?,
        var startDate: String?,
        var gstNumber: String?,
        var type: String?
)
