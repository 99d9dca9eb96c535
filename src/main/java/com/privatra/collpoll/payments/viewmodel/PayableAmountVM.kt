/*
 * Copies one PayableAmount's eight fields into nullable, mutable properties at construction, so
 * later reassignment of either object's fields does not change the other.
 */
package com.privatra.collpoll.payments.viewmodel

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.payments.dto.PayableAmount

/**
 * Takes CollPollApplication rather than plain Application, unlike the other view models here.
 */
class PayableAmountVM(payableAmount: PayableAmount, application: CollPollApplication) : AndroidViewModel(application) {
    var quantity: Int? = payableAmount.quantity
    var currency: String? = payableAmount.currency
    var currencyUnicode: String? = payableAmount.currencyUnicode
    var message: String? = payableAmount.message
    var formJson: String? = payableAmount.formJson
    var description: String? = payableAmount.description
    var amountPerUnit: Double? = payableAmount.amountPerUnit
    var amount: Double? = payableAmount.amount
}
