/*
 * Pairs nullable lists of instalment entries and instalment component entries.
 */
package com.privatra.collpoll.paymentsv2.dto

data class StudentInstalments(
    val academicFeeInstalmentDto: List<AcademicFeeInstalmentDto>?,
    val academicFeeInstalmentComponentDto: List<AcademicFeeInstalmentComponentDto>?
)
