/*
 * Holds a partial due's amount, description and dues id, each null until set.
 */
package com.privatra.collpoll.payments.dto

class PartialDueBody {
    var amount: Double? = null
    var description: String? = null
    var duesId: Int? = null
}
