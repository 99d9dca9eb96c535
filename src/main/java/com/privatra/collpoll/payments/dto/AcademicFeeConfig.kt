/*
 * Holds a college ID and two payment flags, both false unless set.
 */
package com.privatra.collpoll.payments.dto

class AcademicFeeConfig{
    var collegeId: Int? = null
    var allowPartialPayment: Boolean = false
    var allowExcessPayment: Boolean = false
}
