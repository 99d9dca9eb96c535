/*
 * Carries one asset scrap record: like a sale record but with notes and no amount, buyer or
 * payment fields; every property defaults to null.
 */
package com.privatra.collpoll.assetmanagement.dto

import com.privatra.collpoll.common.dto.MediaDto

class AssetScrapDetails {
    var id: Int? = null
    var assetId: Int? = null
    var status: String? = null
    var date: String? = null
    var reason: String? = null
    var notes: String? = null
    var personIncharge: String? = null
    var phone: String? = null
    var inchargePhoto: String? = null
    var actionTakenBy: Int? = null
    var adminMediaId: Int? = null
    var mediaDetails: ArrayList<MediaDto>? = null
    var internalMember: Boolean? = null
}
