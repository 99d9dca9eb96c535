/*
 * Holds a NEFT payment's UTR id, account holder name, bank and date, all as nullable mutable
 * strings.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class NEFTPaymentDetailsDTO(
    var neftUtrId: String?,
    var neftAccountHolderName: String?,
    var neftAccountHolderBank: String?,
    var neftDate: String?
)
