/*
 * Holds the details of one offline payment as a mutable bean: a mode and an amount, then groups of
 * fields for cheque, demand draft, cash, NEFT, RTGS, IMPS, UPI, challan and POS payments, plus ids
 * and comments. Every property is nullable and starts as null, so any field that is never set
 * stays null.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

class OfflinePaymentBody {
    /**
     * This is a plain String, not a PaymentMode, so this class does not check that it names a
     * known mode.
     */
    var mode: String? = null

    var chequeNumber: String? = null

    /**
     * Dates here and in the other groups are Strings, and this class parses no date format.
     */
    var chequeDate: String? = null

    var chequeBank: String? = null

    var chequeMicrCode: String? = null

    var amount: Double? = null

    /**
     * Fields for demand draft
     * */
    var ddNumber: String? = null

    var ddDate: String? = null

    var ddBank: String? = null

    var ddMicrCode: String? = null

    /**
     * Fields for cash
     * */
    var cashDate: String? = null

    var receiver: String? = null

    /**
     * Fields for NEFT
     * */
    var neftAccountHolderName: String? = null

    var neftAccountHolderBank: String? = null

    var neftUtrId: String? = null

    var neftDate: String? = null

    /**
     * Fields for RTGS
     * */
    var rtgsAccountHolderName: String? = null

    var rtgsAccountHolderBank: String? = null

    var rtgsUtrId: String? = null

    var rtgsDate: String? = null

    /**
     * Fields for IMPS
     * */
    var impsAccountHolderName: String? = null

    var impsAccountHolderBank: String? = null

    var impsUtrId: String? = null

    var impsDate: String? = null

    /**
     * Fields for upi
     * */
    var upiUtrId: String? = null

    var upiDate: String? = null

    var upiAccountHolderName: String? = null

    /**
     * Other extra fields
     * */
    var paymentEntityId: Int? = null

    var entity: String? = null

    var comments: String? = null

    // Fields for challan
    var challanNumber: String? = null

    var challanBank: String? = null

    // Fields for pos
    var posBank: String? = null
    /**
     * These four POS fields have the same names as the fields of POSPaymentDetailsDTO.
     */
    var posCardNumber: String? = null
    var posCardType: String? = null
    var posDate: String? = null

    var additionalAttachment: Int? = null

    var externalPaymentGatewayId: Int? = null

    var mediaId: Int? = null
}
