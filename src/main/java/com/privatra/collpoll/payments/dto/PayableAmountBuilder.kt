/*
 * Gathers payable-amount values as nullable properties that can be set in any order.
 * getPayableAmount then packs them into a new PayableAmount and wraps it in a PayableAmountVM tied
 * to the given application.
 */
package com.privatra.collpoll.payments.dto

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.payments.viewmodel.PayableAmountVM

class PayableAmountBuilder {
    var quantity: Int? = null
    var currency: String? = null
    var currencyUnicode: String? = null
    var message: String? = null
    var formJson: String? = null
    var description: String? = null
    var amountPerUnit: Double? = null
    var amount: Double? = null

    /**
     * Fields that were never set pass through as null. Each call builds fresh objects, so later
     * changes to the builder do not reach a VM already returned.
     */
    fun getPayableAmount(application: CollPollApplication): PayableAmountVM {
        return PayableAmountVM(
            PayableAmount(
                quantity = quantity,
                currency = currency,
                currencyUnicode = currencyUnicode,
                message = message,
                formJson = formJson,
                description = description,
                amountPerUnit = amountPerUnit,
                amount = amount
            ),
            application
        )
    }
}
