/*
 * Holds an IMPS payment's UTR ID, account holder name, bank and date.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class IMPSPaymentDetailsDTO(
    var impsUtrId: String?,
    var impsAccountHolderName: String?,
    var impsAccountHolderBank: String?,
    var impsDate: String?
)
