/*
 * Holds a demand draft's number, bank, date and MICR code, all nullable.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class DemandDraftPaymentDetailsDTO(
    var ddNumber: String?,
    var ddBank: String?,
    var ddDate: String?,
    var ddMicrCode: String?
)
