/*
 * Holds a cheque's number, bank, date and MICR code, each nullable.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class ChequePaymentDetailsDTO(var chequeNumber: String?, var chequeBank: String?, var chequeDate: String?, var chequeMicrCode: String?)
