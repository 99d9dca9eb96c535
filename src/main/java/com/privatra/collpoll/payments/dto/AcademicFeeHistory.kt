/*
 * Groups payments under a fee plan name; the list may be null.
 */
package com.privatra.collpoll.payments.dto

class AcademicFeeHistory{
    var feePlanName: String? = null
    var payments: ArrayList<AcademicFeePayment>? = null
}
