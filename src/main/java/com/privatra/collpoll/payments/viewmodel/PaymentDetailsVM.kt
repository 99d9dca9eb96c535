/*
 * Copies one PaymentDetails record into display-ready properties, capitalising the status and
 * reformatting the timestamp during construction.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.PaymentDetails

import org.apache.commons.lang3.StringUtils
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class PaymentDetailsVM(paymentDetails: PaymentDetails, application: Application): AndroidViewModel(application) {
    var id: Long? = paymentDetails.id
    var costItem: String? = paymentDetails.costItem
    var costCenter: String? = paymentDetails.costCenter
    var quantity: Int? = paymentDetails.quantity
    var currency: String? = paymentDetails.currency
    var currencyUnicode: String? = paymentDetails.currencyUnicode
    var amount: Double? = paymentDetails.amount
    /**
     * capitalize changes only the first character, so "success" becomes "Success", and a null
     * status stays null.
     */
    var status: String? = StringUtils.capitalize(paymentDetails.status)
    var mode: String? = paymentDetails.mode
    var message: String? = paymentDetails.message
    var gateway: String? = paymentDetails.gateway
    var gatewayTransactionId: String? = paymentDetails.gatewayTransactionId
    var time: String? = formatTime(paymentDetails.time)

    /**
     * Reads 24-hour "yyyy-MM-dd HH:mm:ss" text and writes 12-hour time before day, short month and
     * year, so 14:05:00 becomes "02:05 PM" ahead of the date; non-matching text throws during
     * construction.
     */
    private fun formatTime(time: String?): String {
        return LocalDateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("hh:mm a dd MMM yyyy"));
    }
}
