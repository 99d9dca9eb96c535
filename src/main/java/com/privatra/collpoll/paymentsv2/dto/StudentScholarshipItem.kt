/*
 * Wraps the list of student scholarship detail entries referenced from AcademicFeeV2Item.
 */
package com.privatra.collpoll.paymentsv2.dto

class StudentScholarshipItem {
    var studentScholarshipDetailsDto: ArrayList<StudentScholarshipDetails>? = null
}
