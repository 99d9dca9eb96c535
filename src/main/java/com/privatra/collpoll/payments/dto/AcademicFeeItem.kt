/*
 * A named, typed amount with paid, due and minimum parts, all nullable.
 */
package com.privatra.collpoll.payments.dto

class AcademicFeeItem {
    var name: String? = null
    var amount: Double? = null
    var type: String? = null
    var paidAmount: Double? = null
    var dueAmount: Double? = null

    var minimumAmount: Double? = null
}
