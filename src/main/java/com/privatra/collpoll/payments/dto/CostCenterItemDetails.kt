/*
 * Serializable details of one cost item, with pricing, currency, an attachment-required flag and
 * optional upload info.
 */
package com.privatra.collpoll.payments.dto

import com.privatra.collpoll.campushelpcenter.dto.UploadInfo

import java.io.Serializable

class CostCenterItemDetails : Serializable {
    var id: Long? = null
    var name: String? = null
    var amount: Double? = null
    var quantity: Int? = null
    var message: String? = null
    var amountPerUnit: Double? = null
    var currency: String? = null
    var currencyUnicode: String? = null
    /**
     * Defaults to false when not set.
     */
    var attachmentMandatory: Boolean = false
    var uploadInfo: UploadInfo? = null
}
