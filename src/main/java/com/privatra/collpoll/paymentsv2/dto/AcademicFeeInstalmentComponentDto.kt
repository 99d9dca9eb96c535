package com.privatra.collpoll.paymentsv2.dto

/**
 * A fee component split across a student's instalments, as the server lists it next to the
 * instalments themselves.
 */
class AcademicFeeInstalmentComponentDto
