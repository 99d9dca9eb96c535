/*
 * Carries one asset sale as a mutable class whose properties all default to null, so it can be
 * built empty; equality is by identity, not content.
 */
package com.privatra.collpoll.assetmanagement.dto

import com.privatra.collpoll.common.dto.MediaDto

class AssetSaleDetails {
    var id: Int? = null
    var assetId: Int? = null
    var status: String? = null
    var amountPerAsset: Double? = null
    var date: String? = null
    var reason: String? = null
    var personIncharge: String? = null
    var phone: String? = null
    var inchargePhoto: String? = null
    var actionTakenBy: Int? = null
    var adminMediaId: Int? = null
    var mediaDetails: ArrayList<MediaDto>? = null
    var internalMember: Boolean? = null
    var buyerUkid: Int? = null
    var memberName: String? = null
    var memberPhone: String? = null
    /**
     * Holds the payment's id alongside the nested payment object below; nothing here keeps the two
     * in step.
     */
    var paymentDetailId: Int? = null
    var paymentDetails: AssetPaymentDetail? = null
}
