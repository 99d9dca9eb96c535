/*
 * Nullable UPI transfer details, compared by value across its three fields as a data class.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class UPIPaymentDetailsDTO(
    var upiUtrId: String?,
    var upiAccountHolderName: String?,
    var upiDate: String?
)
