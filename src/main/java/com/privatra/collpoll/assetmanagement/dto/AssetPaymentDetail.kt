/*
 * Holds one asset payment record as mutable nullable properties: the PaymentMode, an optional
 * MediaDto with a separate mediaId, and string fields grouped by prefix (cash, cheque, dd, pos,
 * challan, neft, upi, rtgs, imps). Every property starts null, and nothing here enforces which
 * prefix group belongs to the chosen mode.
 */
package com.privatra.collpoll.assetmanagement.dto

import com.privatra.collpoll.common.dto.MediaDto
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentMode

class AssetPaymentDetail {
    var assetId: Int? = null
    var mode: PaymentMode? = null
    /**
     * media and mediaId are independent properties, and the class does not keep them consistent.
     */
    var media: MediaDto? = null
    var mediaId: Int? = null
    var message: String? = null
    var receiver: String? = null
    /**
     * All dates are plain Strings, and no format is parsed or checked in this class.
     */
    var cashDate: String? = null
    var chequeNumber: String? = null
    var chequeMicrCode: String? = null
    var chequeBank: String? = null
    var chequeDate: String? = null
    var ddMicrCode: String? = null
    var ddDate: String? = null
    var ddNumber: String? = null
    var ddBank: String? = null
    var posCardType: String? = null
    var posBank: String? = null
    var posCardNumber: String? = null
    var posDate: String? = null
    var challanNumber: String? = null
    var challanBank: String? = null
    var neftUtrId: String? = null
    var neftAccHolderName: String? = null
    var neftAccHolderBank: String? = null
    var neftDate: String? = null
    var upiAccHolderName: String? = null
    var upiUtrId: String? = null
    var id: Int? = null
    var rtgsUtrId: String? = null
    var rtgsAccHolderName: String? = null
    var rtgsAccHolderBank: String? = null
    var rtgsDate: String? = null
    var upiDate: String? = null
    var impsAccHolderBank: String? = null
    var impsUtrId: String? = null
    var impsAccHolderName: String? = null
    var impsDate: String? = null
}
