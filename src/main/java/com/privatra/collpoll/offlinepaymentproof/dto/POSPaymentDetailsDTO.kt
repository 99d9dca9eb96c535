/*
 * Groups the four nullable POS card details, named as OfflinePaymentBody's pos fields.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class POSPaymentDetailsDTO(
    var posBank: String?,
    var posCardNumber: String?,
    var posCardType: String?,
    var posDate: String?
)
