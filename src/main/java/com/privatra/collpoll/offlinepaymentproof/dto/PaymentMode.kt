/*
 * Lists eight offline payment modes, each with a display label that getName returns, e.g.
 * demand_draft gives "Demand Draft".
 */
package com.privatra.collpoll.offlinepaymentproof.dto

enum class PaymentMode(private val paymentModeName: String) {
    demand_draft("Demand Draft"),
    cheque("Cheque"),
    cash("Cash"),
    neft("NEFT"),
    rtgs("RTGS"),
    imps("IMPS"),
    pos("POS"),
    upi("UPI");

    fun getName(): String {
        return paymentModeName
    }
}
