/*
 * Holds one scholarship entry with amount, text fields, type and linked student scholarship
 * details.
 */
package com.privatra.collpoll.paymentsv2.dto

class AcademicFeeV2Item {
    var amount: Double? = null
    var description: String? = null
    var name: String? = null
    var studentScholarshipDetails: StudentScholarshipItem? = null
    var type: String? = null
}
