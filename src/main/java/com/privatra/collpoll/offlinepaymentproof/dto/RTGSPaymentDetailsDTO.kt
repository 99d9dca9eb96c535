/*
 * Nullable RTGS transfer details; a data class, so equals and copy() cover all four fields.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class RTGSPaymentDetailsDTO(
    var rtgsUtrId: String?,
    var rtgsAccountHolderName: String?,
    var rtgsAccountHolderBank: String?,
    var rtgsDate: String?
)
