/*
 * Holds a cash payment's challan number, bank and date, each nullable.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class CashPaymentDetailsDTO(var challanNumber: String?, var challanBank: String?, var cashDate: String?)
