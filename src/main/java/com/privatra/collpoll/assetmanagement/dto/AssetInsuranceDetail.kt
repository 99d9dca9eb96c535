/*
 * Nullable holder for policy number, insured value, status, insurer, currency and start and end
 * dates kept as strings.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetInsuranceDetail(
    var insuranceId : Int?,
    var policyNumber: String?,
    var insuredValue: Double?,
    var startDate: String?,
    var endDate: String?,
    var status: String?,
    var insurerName: String?,
    var currencyType: String?
)
