/*
 * Holds a count, an amount and a currency, each nullable.
 */
package com.privatra.collpoll.marketplace.dto

data class PaymentInfo(var count:Int?, var amount:Double?, var currency: String?)
